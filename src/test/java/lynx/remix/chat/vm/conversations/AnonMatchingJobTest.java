package lynx.remix.chat.vm.conversations;

import static lynx.remix.chat.SignedInUser.onScreen;
import static lynx.remix.chat.SignedInUser.viewOfType;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.selrenix.ecosystem.Kin;
import com.selrenix.ecosystem.common.Observer;
import com.selrenix.ecosystem.common.model.Balance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import chatserver.ChatServer;
import kik.core.datatypes.Jid;
import kik.core.datatypes.Message;
import kik.core.net.incoming.IncomingChatMessage;
import kik.core.net.incoming.IncomingXmppStanzaBase;
import kik.core.net.messageExtensions.AnonymousChatInfoAttachment;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.net.outgoing.OutgoingMessageStanza;
import kik.core.xiphias.XiphiasAnonymousMatchingService;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.ChatActivity;
import lynx.remix.chat.activity.ConversationsActivity;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.IntroActivity;
import lynx.remix.chat.fragment.AnonymousInterestFilterFragment;
import lynx.remix.net.communicator.AndroidCommunicator;
import lynx.remix.widget.AnonymousMatchBarView;
import rx.Single;

/**
 * Anonymous matching against the chat server stand-in: a signed-in user's quick chat search and another user's
 * (on his own client) are matched into an anonymous chat, which opens; each sees only the other's alias, messages go
 * both ways, the chat is rated, and when both add each other the chat turns into one with the real user. In the
 * Kin variant (the server's experiment setting), a user with no chats left gets the server's chat packs with their
 * prices in the buy chats dialog, and buys one with Kin. From the conversations list, the match bar opens the anonymous chat introduction,
 * whose Join goes on to matching.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class AnonMatchingJobTest {

    private ChatServer server;
    private ExecutorService executor;
    private AndroidCommunicator bobClient;
    private String bob;
    private final BlockingQueue<IncomingXmppStanzaBase> bobInbox = new LinkedBlockingQueue<>();

    @Before
    public void startServer() throws Exception {
        server = SignedInUser.startServer();
        executor = Executors.newCachedThreadPool();
    }

    @After
    public void stop() {
        System.clearProperty("chatserver.experiments");
        ReflectionHelpers.setStaticField(Kin.class, "balance", BigDecimal.ZERO);
        if (bobClient != null) {
            bobClient.teardown();
        }
        server.close();
        executor.shutdownNow();
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static <T> T result(Single<T> call) throws InterruptedException {
        List<Object> out = new ArrayList<>();
        call.subscribe(out::add, out::add);
        waitFor("an answer", () -> !out.isEmpty());
        assertFalse("failed: " + out.get(0), out.get(0) instanceof Throwable);
        @SuppressWarnings("unchecked") T value = (T) out.get(0);
        return value;
    }

    /** ann signed in on the app; bob logged in on a client of his own, which keeps what reaches him. */
    private XiphiasAnonymousMatchingService annAndBob() throws Exception {
        bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "bobpass");
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        ((KikApplication) RuntimeEnvironment.getApplication()).startKikCommunicator();
        bobClient = SignedInUser.client(server, executor, bob, "bob", "bobpass", bobInbox);
        return new XiphiasAnonymousMatchingService(bobClient);
    }

    private static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    private Message nextMessageToBob() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            IncomingXmppStanzaBase next = bobInbox.poll(50, TimeUnit.MILLISECONDS);
            if (next instanceof IncomingChatMessage) {
                return ((IncomingChatMessage) next).getMessage();
            }
        }
        return null;
    }

    /** The last screen of that type started, as soon as one is. */
    private static Intent started(Class<? extends Activity> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " started", () -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * By touch at the display's size: ann taps the list's match bar, joins from the introduction, sees her chats
     * left and opens her interest filter from the matching screen (back and Done on its one top bar); bob searches and ann taps Quick Chat: the
     * anonymous chat opens, messages go both ways, ann asks to be friends; bob ends the chat and ann rates it from its
     * footer; when bob adds her too the chat turns into one with him.
     */
    @Test
    public void twoUsersWhoTapQuickChatAreMatchedChatRateTheChatAndBecomeFriends() throws Exception {
        XiphiasAnonymousMatchingService bobMatching = annAndBob();
        KikApplication app = (KikApplication) RuntimeEnvironment.getApplication();
        OneToOneMatchingViewModel ann = new OneToOneMatchingViewModel();
        app.getCoreComponent().inject(ann);
        OnePageAnonymousIntroViewModel experiments = new OnePageAnonymousIntroViewModel();
        app.getCoreComponent().inject(experiments);
        IntroActivity launcher = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ConversationsActivity list = Robolectric.buildActivity(ConversationsActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        View bar = viewOfType(list.getWindow().getDecorView(), AnonymousMatchBarView.class);
        // the list shows the match bar once her experiments arrive, putting her in the experiment
        System.setProperty("chatserver.experiments", "anonymous_matching_v3=show_quickchat_interest");
        ((kik.core.abtesting.AbManager) experiments.abManager).forceFetchAbData();
        shownOnScreen("the match bar shown", bar);
        FragmentWrapperActivity introduction = SignedInUser.opens(() -> SignedInUser.tap(bar));
        // its cards show their pictures
        for (int picture : new int[]{R.id.chat_anonymously_image, R.id.make_friends_image, R.id.be_nice_image}) {
            assertTrue(introduction.findViewById(picture).getHeight() > 0);
        }
        FragmentWrapperActivity matching = SignedInUser.opens(() -> tapWords(introduction, string(R.string.anon_intro_join)));
        assertTrue(introduction.isFinishing());
        View screen = matching.getWindow().getDecorView();
        waitFor("the chats left", () -> onScreen(screen, string(R.string.anon_matching_chats_remaining, 3)) != null);
        SignedInUser.tap(screen, string(R.string.anon_matching_filter));
        Intent filter = started(FragmentWrapperActivity.class);
        assertEquals(AnonymousInterestFilterFragment.class.getName(), filter.getStringExtra("lynx.remix.util.FragmentBundle.FragmentClass"));
        // the filter's title and Done read in words
        View filterScreen = Robolectric.buildActivity(FragmentWrapperActivity.class, filter).setup().get().getWindow().getDecorView();
        SignedInUser.laidOut(filterScreen, string(R.string.anon_matching_filter));
        SignedInUser.laidOut(filterScreen, string(R.string.title_done));
        // one top bar: the back arrow at its start, Done at its end
        View back = filterScreen.findViewById(R.id.back_button_image);
        View done = onScreen(filterScreen, string(R.string.title_done));
        int[] backAt = new int[2];
        int[] doneAt = new int[2];
        back.getLocationOnScreen(backAt);
        done.getLocationOnScreen(doneAt);
        assertTrue("back at the start", backAt[0] + back.getWidth() < filterScreen.getWidth() / 2);
        assertTrue("Done at the end", doneAt[0] > filterScreen.getWidth() / 2);
        assertTrue("on one bar", doneAt[1] < backAt[1] + back.getHeight() && backAt[1] < doneAt[1] + done.getHeight());

        // bob searches first, in the same queue (the experiment's variant)
        result(bobMatching.findChatPartner(null, "show_quickchat_interest"));
        SignedInUser.tap(screen, string(R.string.anon_matching_quick_chat));
        Intent opened = started(ChatActivity.class);
        String bobAlias = opened.getStringExtra("KikChatFragment.jid");
        assertTrue(BareJid.fromString(bobAlias).isAnonymousMatch());
        waitFor("one chat used", () -> onScreen(screen, string(R.string.anon_matching_chats_remaining, 2)) != null);
        Message start = nextMessageToBob();
        AnonymousChatInfoAttachment session = MessageAttachment.getAttachment(start, AnonymousChatInfoAttachment.class);
        assertTrue(session.isStartMatchingMessage());
        assertTrue(session.getSessionEndTime() > System.currentTimeMillis());
        String annAlias = start.getCorrespondentId();
        assertTrue(BareJid.fromString(annAlias).isAnonymousMatch());

        // ann's message reaches bob from her alias, his answer reaches her
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, opened).setup().get();
        // its timer bar counts down the session's ten minutes
        android.widget.TextView timer = chat.findViewById(R.id.time);
        waitFor("the session's timer", () -> timer.getText().toString().matches("(09:[0-5]\\d|10:00)"));
        // the open chat does not keep asking for its conversation's profile (its theme)
        long open = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < open) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(server.getXiphiasCallCount("mobile.entity.v1.Entity/GetConvos") < 5);
        // its title is the alias's name as the server gives it, not bob's
        android.widget.TextView title = chat.findViewById(R.id.label_chat_title);
        waitFor("the alias's name", () -> title.length() > 0);
        assertFalse(title.getText().toString().contains("bob"));
        ((EditText) chat.findViewById(R.id.txt_new_message)).setText("hi stranger");
        SignedInUser.tap(chat.findViewById(R.id.button_send_message));
        Message hi = nextMessageToBob();
        while (hi != null && hi.getString() == null) {
            hi = nextMessageToBob();
        }
        assertNotNull("bob got nothing", hi);
        assertEquals("hi stranger", hi.getString());
        assertEquals(annAlias, hi.getCorrespondentId());
        bobClient.sendStanza(OutgoingMessageStanza.createMessage(Message.outgoingTextMessage("hello", annAlias), null));
        waitFor("bob's answer in ann's chat", () -> new ArrayList<>(ann._convoManager.getConversation(bobAlias).getDialogue()).stream()
                .anyMatch(m -> "hello".equals(m.getString())));

        // ann adds bob from the chat's timer bar (its button reads Add friend) and confirms
        List<Jid> upgraded = new ArrayList<>();
        ann._convoManager.anonMatchingChatUpgrading().subscribe(upgraded::add);
        SignedInUser.tap(chat.getWindow().getDecorView(), string(R.string.title_add_friend));
        waitFor("the add friend dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue("its picture", viewOfType(ShadowDialog.getLatestDialog().findViewById(R.id.custom), android.widget.ImageView.class).getHeight() > 0);
        SignedInUser.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("ann's request taken", () -> ann._convoManager.getConversation(bobAlias).getMetaInfo().hasAnonFriendingInitiated());
        // bob ends the chat: ann's timer runs out at its next tick and stays there, and the rate footer shows; its
        // smiley's tap sends her rating
        result(bobMatching.endChatSession(BareJid.fromString(annAlias)));
        View smiley = chat.findViewById(R.id.great_smiley);
        shownOnScreen("the rate footer", smiley);
        waitFor("the timer run out", () -> "00:00".contentEquals(timer.getText()));
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:00", timer.getText().toString());
        SignedInUser.tap(smiley);
        waitFor("the chat rated", () -> ann._convoManager.getConversation(bobAlias).getMetaInfo().hasAnonChatBeenRated());
        // bob adds her: ann's chat turns into one with bob
        result(bobMatching.initiateFriending(BareJid.fromString(annAlias)));
        waitFor("ann's chat now with bob", () -> !upgraded.isEmpty());
        assertTrue(upgraded.get(0).toString(), upgraded.get(0).toString().startsWith(bob.substring(0, bob.indexOf('@') + 1)));
        // the chat with bob opens in its place, under his name
        waitFor("the anonymous chat closed", chat::isFinishing);
        ChatActivity friend = Robolectric.buildActivity(ChatActivity.class, SignedInUser.startedScreen(ChatActivity.class)).setup().get();
        android.widget.TextView friendTitle = friend.findViewById(R.id.label_chat_title);
        waitFor("bob's name", () -> "bob".contentEquals(friendTitle.getText()));
    }

    private static void tapWords(Activity screen, String words) {
        try {
            SignedInUser.tap(screen.getWindow().getDecorView(), words);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * In the Kin variant (the server's experiment setting), by touch at the display's size: ann joins matching from
     * the list's match bar (her balance opens the challenges screen, no Kin on its way) and uses her three chats with bob (she ends the last from its menu); then Quick Chat opens the buy chats dialog with the
     * server's chat packs and their prices, its title and headings, the countdown until the free chats come back and Cancel in words;
     * her empty wallet cannot pay; with 200 Kin the test put in, Buy is for the
     * first pack; a tap on the third, beside it, chooses it, and Buy spends its 100 Kin and gives her its 30 chats.
     */
    @Test
    public void withNoChatsLeftTheKinVariantSellsTheServersChatPacks() throws Exception {
        XiphiasAnonymousMatchingService bobMatching = annAndBob();
        OnePageAnonymousIntroViewModel experiments = new OnePageAnonymousIntroViewModel();
        ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent().inject(experiments);
        IntroActivity launcher = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ConversationsActivity list = Robolectric.buildActivity(ConversationsActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        View bar = viewOfType(list.getWindow().getDecorView(), AnonymousMatchBarView.class);
        System.setProperty("chatserver.experiments", "anonymous_matching_v4=show_v4_15chats_spend");
        ((kik.core.abtesting.AbManager) experiments.abManager).forceFetchAbData();
        shownOnScreen("the match bar shown", bar);
        FragmentWrapperActivity introduction = SignedInUser.opens(() -> SignedInUser.tap(bar));
        FragmentWrapperActivity matching = SignedInUser.opens(() -> tapWords(introduction, string(R.string.anon_intro_join)));
        View screen = matching.getWindow().getDecorView();
        // her balance opens the challenges screen, its picture shown and no Kin on its way while none is pending
        View challenges = SignedInUser.opens(() -> SignedInUser.tap(matching.findViewById(R.id.kin_balance_layout))).getWindow().getDecorView();
        SignedInUser.laidOut(challenges, string(R.string.anon_challenges_balance));
        assertTrue(challenges.findViewById(R.id.rewards_image).getHeight() > 0);
        assertNull(onScreen(challenges, string(R.string.anon_matching_pending_transaction)));
        Intent last = null;
        for (int left = 2; left >= 0; left--) {
            result(bobMatching.findChatPartner(null, "show_v4_15chats_spend"));
            SignedInUser.tap(screen, string(R.string.anon_matching_quick_chat));
            last = started(ChatActivity.class);
            int shown = left;
            waitFor(left + " chats left", () -> onScreen(screen, string(R.string.anon_matching_chats_remaining, shown)) != null);
        }
        // the last chat's menu (its top bar) opens by touch, and its End chat ends the chat: the rate footer shows
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, last).setup().get();
        View menu = chat.findViewById(R.id.dot_button);
        waitFor("the menu", () -> menu.isShown() && menu.getHeight() > 0);
        SignedInUser.tap(menu);
        SignedInUser.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), string(R.string.title_end_chat));
        shownOnScreen("the rate footer", chat.findViewById(R.id.great_smiley));

        SignedInUser.tap(screen, string(R.string.anon_matching_quick_chat));
        waitFor("the buy chats dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        SignedInUser.laidOut(dialog, string(R.string.anon_matching_not_enough_kin));
        assertFalse("no Kin, no buying", dialog.findViewById(R.id.buy_button).isEnabled());
        for (String shown : new String[]{"5", string(R.string.anon_matching_chats), string(R.string.anon_matching_kin_amount, 25)}) {
            assertNotNull(shown, onScreen(dialog, shown));
        }
        // it reads its title and headings, the countdown until the free chats come back and its cancel button's label
        for (int words : new int[]{R.string.anon_matching_out_of_chats, R.string.anon_matching_wait_for_free_chats,
                R.string.anon_matching_skip_the_wait, R.string.anon_challenges_balance}) {
            SignedInUser.laidOut(dialog, string(words));
        }
        String backIn = string(R.string.anon_matching_chats_back_in, "(\\d\\d:){2}\\d\\d");
        android.widget.TextView countdown = dialog.findViewById(R.id.temp_ban_countdown);
        waitFor("the countdown", () -> countdown.getText().toString().matches(backIn) && onScreen(dialog, countdown.getText().toString()) != null);
        SignedInUser.scrolledTo(dialog, string(R.string.title_cancel));
        ReflectionHelpers.setStaticField(Kin.class, "balance", BigDecimal.valueOf(200));
        for (Observer<Balance> wallet : ReflectionHelpers.<List<Observer<Balance>>>getStaticField(Kin.class, "balanceObservers")) {
            wallet.onChanged(new Balance(BigDecimal.valueOf(200)));
        }
        SignedInUser.laidOut(dialog, string(R.string.anon_matching_buy_chats_button, 25));
        // the third pack is on the dialog beside the others: a tap chooses it and Buy buys it
        SignedInUser.scrolledTo(dialog, string(R.string.anon_matching_kin_amount, 100));
        SignedInUser.tap(dialog, string(R.string.anon_matching_kin_amount, 100));
        SignedInUser.scrolledTo(dialog, string(R.string.anon_matching_buy_chats_button, 100));
        SignedInUser.tap(dialog, string(R.string.anon_matching_buy_chats_button, 100));
        waitFor("the pack's chats", () -> onScreen(screen, string(R.string.anon_matching_chats_remaining, 30)) != null);
        assertEquals(0, BigDecimal.valueOf(100).compareTo(Kin.getCachedBalance().getAmount()));
    }

    /**
     * By touch: ann taps Quick Chat and then Stop Searching before the server answers her search, which it does
     * late; later she searches again and leaves by the back arrow before the answer, then, answered on time, by the
     * device's Back key. Each search ends on the server too, so bob, who searches next, is left waiting instead of matched with her.
     */
    @Test
    public void searchesStoppedBeforeTheServerAnswersEndOnTheServer() throws Exception {
        XiphiasAnonymousMatchingService bobMatching = annAndBob();
        OnePageAnonymousIntroViewModel experiments = new OnePageAnonymousIntroViewModel();
        ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent().inject(experiments);
        IntroActivity launcher = Robolectric.buildActivity(IntroActivity.class).setup().get();
        View bar = viewOfType(Robolectric.buildActivity(ConversationsActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get().getWindow().getDecorView(), AnonymousMatchBarView.class);
        System.setProperty("chatserver.experiments", "anonymous_matching_v3=show_quickchat_interest");
        ((kik.core.abtesting.AbManager) experiments.abManager).forceFetchAbData();
        shownOnScreen("the match bar shown", bar);
        tapWords(SignedInUser.opens(() -> SignedInUser.tap(bar)), string(R.string.anon_intro_join));
        ActivityController<FragmentWrapperActivity> matching = Robolectric.buildActivity(FragmentWrapperActivity.class,
                started(FragmentWrapperActivity.class)).setup();
        View screen = matching.get().getWindow().getDecorView();
        String cancels = "mobile.matching.v1.AnonMatching/CancelFindChatPartner";
        server.answerLate("mobile.matching.v1.AnonMatching/FindChatPartner", 4000);
        SignedInUser.tap(screen, string(R.string.anon_matching_quick_chat));
        SignedInUser.tap(screen, string(R.string.anon_matching_stop_searching));
        SignedInUser.laidOut(screen, string(R.string.anon_matching_quick_chat));
        assertEquals(0, server.getXiphiasCallCount(cancels));
        waitFor("her search cancelled once answered", () -> server.getXiphiasCallCount(cancels) == 1);
        // the back arrow closes the screen while she searches again
        SignedInUser.tap(screen, string(R.string.anon_matching_quick_chat));
        SignedInUser.laidOut(screen, string(R.string.anon_matching_stop_searching));
        SignedInUser.tap(((android.view.ViewGroup) screen.findViewById(R.id.top_bar)).getChildAt(0));
        assertTrue(matching.get().isFinishing());
        matching.pause().stop().destroy();
        waitFor("her second search cancelled once answered", () -> server.getXiphiasCallCount(cancels) == 2);
        // answered on time, she opens it again from the match bar and, searching, leaves by the device's Back key
        server.answerLate("mobile.matching.v1.AnonMatching/FindChatPartner", 0);
        SignedInUser.tap(bar);
        ActivityController<FragmentWrapperActivity> again = Robolectric.buildActivity(FragmentWrapperActivity.class,
                started(FragmentWrapperActivity.class)).setup();
        SignedInUser.tap(again.get().getWindow().getDecorView(), string(R.string.anon_matching_quick_chat));
        waitFor("her third search", () -> server.getXiphiasCallCount("mobile.matching.v1.AnonMatching/FindChatPartner") == 3);
        Thread.sleep(500);
        for (int action : new int[]{android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
            again.get().getWindow().getDecorView().dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
        }
        assertTrue(again.get().isFinishing());
        again.pause().stop().destroy();
        waitFor("her third search cancelled", () -> server.getXiphiasCallCount(cancels) == 3);
        result(bobMatching.findChatPartner(null, "show_quickchat_interest"));
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; ) {
            assertFalse("bob matched with her", bobInbox.poll(50, TimeUnit.MILLISECONDS) instanceof IncomingChatMessage);
        }
    }

    /** Waits, the clock running so that the window lays out what came, until the view shows with a height. */
    private static void shownOnScreen(String what, View view) throws InterruptedException {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return view.isShown() && view.getHeight() > 0;
        });
    }
}
