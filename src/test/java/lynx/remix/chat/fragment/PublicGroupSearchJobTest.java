package lynx.remix.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static lynx.remix.chat.SignedInUser.onScreen;
import static lynx.remix.chat.SignedInUser.tap;
import static lynx.remix.chat.SignedInUser.viewWithText;
import static lynx.remix.chat.SignedInUser.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.fenterex.events.Promise;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.net.outgoing.ChangeMemberAdminStatusRequest;
import kik.core.profile.GroupManager;
import kik.core.xiphias.XiphiasUserJWTAuthService;
import kik.core.datatypes.KikContact;
import kik.core.interfaces.IStorage;
import kik.core.net.outgoing.GroupCreationRequest;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.util.KikGroupUtils;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.ChatActivity;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.IntroActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.vm.tipping.IGroupTippingButtonViewModel;
import lynx.remix.databinding.KinTipButtonBinding;
import lynx.remix.net.communicator.AndroidCommunicator;

/**
 * Another user starts a public group (#climbers) on his own client; the public group search screen, searching
 * "climb", gets it from the chat server stand-in's group search as a related group, and the signed-in user opens it
 * (its profile counts its members out of the groups' maximum) and joins it; the group takes Kin tips, and its chat
 * shows the Kin tip button, which, tapped with no Kin in the wallet, takes its no-Kin state; with Kin, the K+ of
 * bob's message opens its tipping strip, whose Tip sends bob 1 Kin, and the tip button opens the tipping screen: of the
 * group's two admins (Kin users) ann picks carl, who has not written, and tips him, and the chat's button shows the
 * tip with its checkmark; the back arrows of the search screen, the tipping screen and the chat go back. The search's first
 * row shows below its field, and with the server gone a search reads as searching, then as timed out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class PublicGroupSearchJobTest {

    private ChatServer server;
    private ExecutorService executor;

    @Before
    public void startServer() throws Exception {
        server = SignedInUser.startServer();
        executor = Executors.newCachedThreadPool();
    }

    @After
    public void stop() {
        ReflectionHelpers.setStaticField(Kin.class, "balance", BigDecimal.ZERO);
        server.close();
        executor.shutdownNow();
    }

    private static IStorage appStorage() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).create().get();
        Field storage = IntroActivity.class.getDeclaredField("_storage");
        storage.setAccessible(true);
        return (IStorage) storage.get(intro);
    }

    @Test
    public void aPublicGroupIsFoundByPartOfItsHashtag() throws Exception {
        String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "secret123");
        String carl = SignedInUser.register(server, executor, "carl", "carl@example.com", "secret123");
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        String ann = CredentialData.getPersistedCredentials(appStorage()).getJid().getIdentifier();

        // bob starts the public group #climbers, one whose admins and messages take Kin tips, with carl, whom he makes
        // an admin, on his own client; their wallets log in on their own clients, which makes them Kin users
        AndroidCommunicator bobClient = SignedInUser.client(server, executor, bob, "bob", "secret123", null);
        AndroidCommunicator carlClient = SignedInUser.client(server, executor, carl, "carl", "secret123", null);
        System.setProperty("chatserver.kinGroups", "#climbers");
        Promise<OutgoingXmppStanza> made = bobClient.sendStanza(new GroupCreationRequest(null, "Climbers", "#climbers", null,
                Collections.singletonList(carl)));
        try {
            waitFor("the group made", () -> made.isDone() || made.getFailureReason() != null);
        } finally {
            System.clearProperty("chatserver.kinGroups");
        }
        String group = ((GroupCreationRequest) made.getResult()).getGroup().getIdentifier();
        Promise<OutgoingXmppStanza> promoted = bobClient.sendStanza(new ChangeMemberAdminStatusRequest(null, carl, group,
                GroupManager.PermissionChange.PROMOTE));
        waitFor("carl an admin", promoted::isDone);
        for (String user : new String[]{bob, carl}) {
            AndroidCommunicator client = user.equals(bob) ? bobClient : carlClient;
            List<Object> token = new java.util.ArrayList<>();
            new XiphiasUserJWTAuthService(client).generateUserJWT(Jid.fromString(user)).subscribe(token::add, token::add);
            waitFor("the wallet's login token", () -> token.size() == 1);
            client.teardown();
        }

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // the search screen's back arrow leaves it
        KActivityLauncher.makeDescriptor(new PublicGroupSearchFragment.FragmentBundle(), list).startForResult();
        FragmentWrapperActivity left = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        tap(left.findViewById(R.id.back_button));
        assertTrue("the search screen's back arrow", left.isFinishing());

        KActivityLauncher.makeDescriptor(new PublicGroupSearchFragment.FragmentBundle().setSearch("climb"), list)
                .startForResult();
        FragmentWrapperActivity search = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(search.getCurrentFragment() instanceof PublicGroupSearchFragment);
        RecyclerView results = search.findViewById(R.id.public_groups_recycler);
        // the searched row, the "related" header and #climbers
        waitFor("the search's answer", () -> results.getAdapter() != null && results.getAdapter().getItemCount() == 3);
        View field = search.findViewById(R.id.floating_search_bar);
        assertTrue("the first row below the search field", SignedInUser.screenY(results.getChildAt(0), false)
                >= SignedInUser.screenY(field, true));
        // the navbar's title and back button; a tap into the search field hides them
        assertEquals(search.getString(R.string.public_groups_title),
                ((android.widget.TextView) search.findViewById(R.id.title_view)).getText().toString());
        View back = search.findViewById(R.id.back_button);
        ((lynx.remix.chat.view.TransitionableSearchBarViewImpl) search.findViewById(R.id.floating_search_bar)).getSearchField().requestFocus();
        waitFor("the back button disabled", () -> !back.isEnabled());

        // ann taps the group: its profile loads with its members and offers Join, which takes her into it on the
        // server and opens its chat, where the join shows as a status line
        tap(search.getWindow().getDecorView(), "Climbers");
        waitFor("the group's profile opens", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        FragmentWrapperActivity profile = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        String join = profile.getString(R.string.join_public_groups_title);
        waitFor("Join on the screen", () -> onScreen(profile, join) != null);
        // its two members out of the groups' maximum (the server's, 50)
        assertNotNull(viewWithText(profile.findViewById(android.R.id.content), profile.getString(R.string.group_members_of_max, 2, 50)));
        tap(onScreen(profile, join));
        waitFor("ann in the group on the server", () -> serverMembers(group).contains(ann));
        Intent[] toChat = new Intent[1];
        waitFor("the group's chat opens", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && ChatActivity.class.getName().equals(next.getComponent().getClassName())) {
                toChat[0] = next;
            }
            return toChat[0] != null;
        });
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, toChat[0]).setup().get();
        waitFor("the join on the screen", () -> onScreen(chat, "ann has joined the chat") != null);
        // bob, a Kin user, writes in the group (carl has not written)
        AndroidCommunicator bobAgain = SignedInUser.client(server, executor, bob, "bob", "secret123", null);
        bobAgain.sendStanza(kik.core.net.outgoing.OutgoingMessageStanza.createGroupMessage(
                kik.core.datatypes.Message.outgoingTextMessage("hi all", group), null));
        SignedInUser.laidOut(chat.getWindow().getDecorView(), "hi all");
        bobAgain.teardown();

        // the group takes Kin tips, and its chat shows the Kin tip button
        View tip = chat.findViewById(R.id.kin_tip_button);
        waitFor("the tip button", () -> tip.getVisibility() == View.VISIBLE);
        tap(tip);
        // the first-commit button looks the same in its no-Kin state, so the state is read from its binding
        IGroupTippingButtonViewModel button = ((KinTipButtonBinding) tip.getTag(R.id.dataBinding)).getModel();
        waitFor("no Kin to tip", () -> button.getTipButtonState().toBlocking().first() == IGroupTippingButtonViewModel.TipButtonState.NO_KIN_ERROR);

        // with 200 Kin in the wallet (the stand-in wallet is never credited, so it is put there)
        ReflectionHelpers.setStaticField(Kin.class, "balance", BigDecimal.valueOf(200));
        for (Observer<Balance> wallet : ReflectionHelpers.<List<Observer<Balance>>>getStaticField(Kin.class, "balanceObservers")) {
            wallet.onChanged(new Balance(BigDecimal.valueOf(200)));
        }
        // the K+ of bob's message opens the tipping strip under it, whose Tip sends him 1 Kin
        tap(chat.getWindow().getDecorView(), chat.getString(R.string.message_tipping_k_plus));
        SignedInUser.laidOut(chat.getWindow().getDecorView(), chat.getString(R.string.group_tipping_confirm_button));
        tap(chat.getWindow().getDecorView(), chat.getString(R.string.group_tipping_confirm_button));
        waitFor("bob tipped", () -> BigDecimal.ONE.equals(server.getKinReceived(bob)));
        // the tip button opens the tipping screen: its admin list shows bob and carl, who can be chosen though he has
        // not written; a tap picks carl and closes it; 5 Kin typed in, Tip and its dialog's Tip
        // send them to him: the screen closes, the balance falls by them and the chat's tip button shows the tip
        FragmentWrapperActivity tipping = SignedInUser.opens(() -> tap(tip));
        View screen = tipping.getWindow().getDecorView();
        SignedInUser.laidOut(screen, tipping.getString(R.string.group_tipping_confirm_button));
        RecyclerView admins = tipping.findViewById(R.id.tipping_users_list);
        tap(tipping.findViewById(R.id.change_admin));
        waitFor("both admins listed, carl not dimmed", () -> admins.getChildCount() == 2 && onScreen(tipping, "carl") != null
                && ((View) onScreen(tipping, "carl").getParent()).getAlpha() == 1f);
        tap(screen, "carl");
        waitFor("carl picked, the list closed", () -> admins.getChildCount() == 0
                && "carl".contentEquals(((TextView) tipping.findViewById(R.id.selected_name)).getText()));
        assertTrue("carl's picture", tipping.findViewById(R.id.admin_profile_pic_holder).getHeight() > 0);
        TextView amount = tipping.findViewById(R.id.validateable_text_view);
        tap(amount);
        amount.setText("5");
        waitFor("Tip on", () -> tipping.findViewById(R.id.tip_button).isEnabled());
        tap(tipping.findViewById(R.id.tip_button));
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        waitFor("the tipping screen closed", tipping::isFinishing);
        waitFor("carl tipped", () -> BigDecimal.valueOf(5).equals(server.getKinReceived(carl)));
        assertEquals(0, BigDecimal.valueOf(194).compareTo(Kin.getCachedBalance().getAmount()));
        waitFor("the tip shown", () -> chat.findViewById(R.id.progress_bar).isShown() && button.getProgressModel()
                .getProgressState().toBlocking().first() == lynx.remix.chat.vm.IGroupTippingProgressViewModel.ProgressState.COMPLETE);
        // its ring stops and its checkmark shows
        waitFor("the checkmark", () -> chat.findViewById(R.id.tipping_loading_icon).getWidth() > 0
                && !((android.widget.ProgressBar) chat.findViewById(R.id.tipping_progress_bar)).isIndeterminate());
        // the tipping screen's back arrow goes back (a tap on its top bar beside the arrow leaves it open)
        FragmentWrapperActivity closed = SignedInUser.opens(() -> tap(tip));
        tap(closed.findViewById(R.id.topbar));
        assertTrue("the tipping screen open", !closed.isFinishing());
        tap(closed.findViewById(R.id.topbar_back_button));
        assertTrue("the tipping screen's back arrow", closed.isFinishing());
        tap(chat.findViewById(R.id.back_button_layout));
        assertTrue("the chat's back arrow", chat.isFinishing());

        // with the server gone, a new search's first row reads that it is searching, then that it timed out
        server.close();
        ((lynx.remix.chat.view.TransitionableSearchBarViewImpl) field).getSearchField().setText("hiking");
        SignedInUser.laidOut(search.getWindow().getDecorView(), search.getString(R.string.public_group_searching));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        SignedInUser.laidOut(search.getWindow().getDecorView(), search.getString(R.string.public_group_search_timed_out));
        assertTrue("the retry icon", search.findViewById(R.id.retry_icon).getHeight() > 0);
    }

    /** A wallet that holds part of a Kin opens the tipping screen, which shows its whole Kin. */
    @Test
    public void theTippingScreenShowsAWalletHoldingPartOfAKin() throws Exception {
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        ReflectionHelpers.setStaticField(Kin.class, "balance", new BigDecimal("12.5"));
        FragmentWrapperActivity tipping = Robolectric.buildActivity(FragmentWrapperActivity.class, KActivityLauncher
                .makeDescriptor(new GroupTippingFragment.GroupTippingFragmentBundle().setGroupJid(
                        com.fenterex.core.network.xmpp.jid.BareJid.fromString("1100_g@groups.chat.example")), RuntimeEnvironment.getApplication())
                .toIntent()).setup().get();
        TextView balance = tipping.findViewById(R.id.kin_balance_text_view);
        waitFor("the whole Kin shown", () -> "12".contentEquals(balance.getText()));
    }

    @Test
    public void theEmptySearchSuggestsThePublicGroupsAndATapOnOneSearchesIt() throws Exception {
        String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "secret123");
        AndroidCommunicator bobClient = SignedInUser.client(server, executor, bob, "bob", "secret123", null);
        Promise<OutgoingXmppStanza> made = bobClient.sendStanza(new GroupCreationRequest(null, "Cats", "#cats", null,
                Collections.emptyList()));
        waitFor("the group made", () -> made.isDone() || made.getFailureReason() != null);
        bobClient.teardown();
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");

        // on the first visit after install, the list's plus menu, Public Groups: nothing typed, #cats is suggested
        lynx.remix.chat.activity.ConversationsActivity list = SignedInUser.openList();
        tap(((com.github.clans.fab.FloatingActionMenu) list.findViewById(R.id.floating_action_button_menu)).getMenuIconView());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        String label = list.getString(R.string.fab_label_search_public_groups);
        waitFor(label + " on the screen", () -> onScreen(list, label) != null);
        FragmentWrapperActivity search = SignedInUser.opens(() -> tap(onScreen(list, label)));
        SignedInUser.laidOut(search.getWindow().getDecorView(), "#cats");
        // a tap on it searches it there: its group shows
        tap(onScreen(search, "#cats"));
        SignedInUser.laidOut(search.getWindow().getDecorView(), "Cats");
        // a term typed shows the search bar's clear button; a tap on it clears the term and its results, and the
        // field stays ready for a new one
        lynx.remix.chat.view.TransitionableSearchBarViewImpl bar = search.findViewById(R.id.floating_search_bar);
        View results = search.findViewById(R.id.public_groups_recycler);
        tap(bar.getSearchField());
        bar.getSearchField().setText("dogs");
        waitFor("the term's results", results::isShown);
        tap(bar.findViewById(R.id.search_bar_clear_search));
        assertEquals("", bar.getSearchField().getText().toString());
        assertTrue("its results gone, the field focused", !results.isShown() && bar.getSearchField().isFocused());
    }

    /** The members of the group as the chat server stand-in holds them. */
    @SuppressWarnings("unchecked")
    private Set<String> serverMembers(String groupJid) {
        try {
            Field groups = ChatServer.class.getDeclaredField("groups");
            groups.setAccessible(true);
            Object g = ((Map<String, ?>) groups.get(server)).get(groupJid);
            Field members = g.getClass().getDeclaredField("members");
            members.setAccessible(true);
            return (Set<String>) members.get(g);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
