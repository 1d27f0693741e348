package lynx.remix.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenterex.messagepath.model.CoreMessage;
import com.fenterex.messagepath.model.Keyboards;


import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import botstore.BotStore;
import chatserver.ChatServer;
import stickerserver.StickerServer;
import kik.core.manager.BotSearchProviderModule;
import kik.core.datatypes.Jid;
import kik.core.net.outgoing.RegisterRequest;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.net.incoming.IncomingChatMessage;
import kik.core.net.incoming.IncomingXmppStanzaBase;
import lynx.remix.internal.platform.PlatformHelper;
import lynx.remix.net.communicator.AndroidCommunicator;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.AndroidCoreFactory;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.activity.ChatActivity;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.vm.contacts.ContactListItemViewModel;
import lynx.remix.config.Configuration;
import lynx.remix.config.KikConfigurations;
import lynx.remix.config.StringConfiguration;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.view.InlineBotListView;

/**
 * The chat screen of a signed-in user: typing '@' in the message box opens the list of bots to mention,
 * a bot's suggested replies show over the box and the one tapped is sent, and each message shows in the chat (the
 * message list hands them to the tray without failing); a @username tapped in a message opens the user's profile,
 * looked up on the chat server stand-in. A bot of the bot store stand-in is found by name in the new-chat list and
 * opens; '@' and its name list it as an inline bot, whose keyboard shows when it is tapped, its replies side by side,
 * and a reply tapped goes to the bot as a reply to its mention. "New messages" shows only while a new one is out of view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class UsernameMentionJobTest {

    private static BotStore botStore;
    private ChatServer server;
    private ExecutorService executor;

    /** The app's bot store setting; the store is pointed at before the app starts, which fetches the inline bots. */
    @SuppressWarnings("unchecked")
    private static Configuration<String> botStoreSetting() {
        KikConfigurations.getInstance().addConfiguration(new StringConfiguration(BotSearchProviderModule.CONFIG_STORE_URL,
                BotSearchProviderModule.DEFAULT_STORE_URL, null, null, false, null));
        return KikConfigurations.getInstance().getConfiguration(BotSearchProviderModule.CONFIG_STORE_URL);
    }

    @BeforeClass
    public static void startBotStore() throws Exception {
        botStore = BotStore.start(0);
        botStoreSetting().setValue(botStore.getApiUrl());
    }

    @AfterClass
    public static void stopBotStore() {
        botStoreSetting().setValue(null);
        botStore.close();
    }

    @Before
    public void startServer() throws Exception {
        server = SignedInUser.startServer();
        executor = Executors.newCachedThreadPool();
    }

    @After
    public void stop() {
        server.close();
        executor.shutdownNow();
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private String register(String username, String password) throws Exception {
        return SignedInUser.register(server, executor, new RegisterRequest(null, username, sha1(password), null, username, null, null));
    }

    private static String sha1(String s) {
        return new AndroidCoreFactory(RuntimeEnvironment.getApplication()).createSha1Provider().getSHA1Digest(s);
    }

    /** Alice, signed in, opens her chat with her friend bob as the navigator opens a chat. */
    private ChatActivity aliceOpensChatWith(String bob) throws Exception {
        SignedInUser.signIn(server, executor, "alice", "alice@example.com", "alicepass");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        KikCodeFragment screen = new KikCodeFragment();
        ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent().inject(screen);
        com.fenterex.events.Promise<KikContact> added = screen._profile.requestAddContact(Jid.fromString(bob));
        waitFor("bob added", () -> added.isDone() || added.getFailureReason() != null);
        KActivityLauncher.makeDescriptor(new KikChatFragment.FragmentBundle().setJid(bob), list).startForResult();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(chat.getCurrentFragment() instanceof KikChatFragment);
        return chat;
    }

    /** The link over text in the views under view, as a tap finds it. */
    private static ClickableSpan link(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned shown = (Spanned) ((TextView) view).getText();
            for (ClickableSpan span : shown.getSpans(0, shown.length(), ClickableSpan.class)) {
                if (text.contentEquals(shown.subSequence(shown.getSpanStart(span), shown.getSpanEnd(span)))) {
                    return span;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ClickableSpan found = link(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the middle of the link over that text in the text view, as a finger on the screen does. */
    private static void tapLink(TextView view, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        Spanned shown = (Spanned) view.getText();
        ClickableSpan span = link(view, text);
        int at = (shown.getSpanStart(span) + shown.getSpanEnd(span)) / 2;
        android.text.Layout layout = view.getLayout();
        int line = layout.getLineForOffset(at);
        int[] origin = new int[2];
        view.getLocationInWindow(origin);
        float x = origin[0] + view.getTotalPaddingLeft() - view.getScrollX() + layout.getPrimaryHorizontal(at);
        float y = origin[1] + view.getTotalPaddingTop() - view.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        View root = view.getRootView();
        assertTrue(text + " is not on the screen", view.isShown() && x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mentionTappedInAMessageOpensTheUsersProfile() throws Exception {
        String bob = register("bob", "bobpass");
        register("carol", "carolpass");
        ChatActivity chat = aliceOpensChatWith(bob);
        // bob's message reaches the chat as the conversation takes a received message
        ((KikChatFragment) chat.getCurrentFragment())._conversation.addMessageToConversation(
                Message.incomingTextMessage("ask @carol", bob, bob, UUID.randomUUID().toString(), System.currentTimeMillis()));
        RecyclerView messages = chat.findViewById(R.id.messages_list);
        waitFor("bob's message shown", () -> SignedInUser.onScreen(chat, "ask @carol") != null);
        ClickableSpan mention = link(messages, "@carol");
        assertNotNull("the mention is a link", mention);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before the tap
        }
        // carol is no friend of alice: she is looked up on the server and her profile opens
        tapLink((TextView) SignedInUser.onScreen(chat, "ask @carol"), "@carol");
        waitFor("carol's profile opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MvvmFragment.class.getName(), profile.getStringExtra("lynx.remix.util.FragmentBundle.FragmentClass"));
        assertNotNull(((KikChatFragment) chat.getCurrentFragment())._profile.getContactByUsername("carol"));

        // a mention of nobody known to the server tells so
        ((KikChatFragment) chat.getCurrentFragment())._conversation.addMessageToConversation(
                Message.incomingTextMessage("ask @nobody", bob, bob, UUID.randomUUID().toString(), System.currentTimeMillis()));
        waitFor("the second message shown", () -> SignedInUser.onScreen(chat, "ask @nobody") != null);
        tapLink((TextView) SignedInUser.onScreen(chat, "ask @nobody"), "@nobody");
        waitFor("not found told", () -> SignedInUser.latestDialog() != null
                && SignedInUser.viewWithText(SignedInUser.latestDialog().getWindow().getDecorView(), "No one was found with the username nobody.") != null);
    }

    @Test
    public void chatScreenListsBotsOnAtSignSendsABotsSuggestedReplyAndShowsEachMessage() throws Exception {
        String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "bobpass");
        java.util.concurrent.BlockingQueue<IncomingXmppStanzaBase> bobInbox = new java.util.concurrent.LinkedBlockingQueue<>();
        AndroidCommunicator bobClient = SignedInUser.client(server, executor, bob, "bob", "bobpass", bobInbox);
        ChatActivity chat = aliceOpensChatWith(bob);

        InlineBotListView bots = chat.findViewById(R.id.inline_bot_suggestion_list);
        assertFalse(bots.isVisible());
        EditText box = chat.findViewById(R.id.txt_new_message);
        box.setText("@");
        waitFor("the bot list opens", bots::isVisible);
        assertNotNull(bots.getAdapter());

        box.setText("");

        // a bot's message offers its replies over the box (as the conversation takes a received message:
        // the chat server's messages carry no keyboard to this client yet); the one tapped is sent
        Keyboards.SuggestedResponseKeyboard.Builder replies = Keyboards.SuggestedResponseKeyboard.newBuilder();
        for (String reply : new String[]{"yes", "no"}) {
            replies.addResponses(Keyboards.SuggestedResponseItem.newBuilder()
                    .setTextResponse(Keyboards.TextSuggestedResponse.newBuilder().setBody(reply)));
        }
        // and a picture, from an image host (the sticker store stand-in's)
        StickerServer images = StickerServer.start(0);
        String picture = images.getBaseUrl() + "stickers/images/cat-wave.png";
        replies.addResponses(Keyboards.SuggestedResponseItem.newBuilder()
                .setPictureResponse(Keyboards.PictureSuggestedResponse.newBuilder().setPictureUrl(picture).setThumbnailUrl(picture)));
        Message question = Message.incomingTextMessage("coming?", bob, bob, UUID.randomUUID().toString(), System.currentTimeMillis());
        question.setCoreMessageProtoBytes(CoreMessage.newBuilder().setKeyboardAttachment(Keyboards.KeyboardAttachment.newBuilder()
                .addKeyboards(Keyboards.Keyboard.newBuilder().setSuggestedResponseKeyboard(replies))).build().toByteArray());
        KikChatFragment chatScreen = (KikChatFragment) chat.getCurrentFragment();
        chatScreen._conversation.addMessageToConversation(question);
        RecyclerView suggested = chat.findViewById(R.id.suggested_response_list_view);
        waitFor("the bot's replies shown", () -> suggested.getVisibility() == View.VISIBLE && suggested.getAdapter().getItemCount() == 3);
        // the picture reply is as wide as its picture
        BooleanSupplier pictureDrawn = () -> {
            RecyclerView.ViewHolder reply = suggested.findViewHolderForAdapterPosition(2);
            android.widget.ImageView shown = reply == null ? null : reply.itemView.findViewById(R.id.photo_sr_iv);
            return shown != null && shown.getDrawable() != null && shown.getWidth() > 0 && reply.itemView.getWidth() == shown.getWidth();
        };
        waitFor("the picture reply drawn", pictureDrawn);
        // the bot's question, the newest message, shows whole above its replies
        waitFor("the question above the replies", () -> {
            View shown = SignedInUser.onScreen(chat, "coming?");
            return shown != null && SignedInUser.screenY(shown, true) <= SignedInUser.screenY(suggested, false);
        });
        SignedInUser.tap(chat.getWindow().getDecorView(), "yes");
        waitFor("the reply sent", () -> {
            Message last = chatScreen._conversation.getConversation(bob).getLastMessage();
            return last.isOutgoing() && "yes".equals(last.getString());
        });
        assertEquals(View.GONE, suggested.getVisibility());

        box.setText("hello bob");
        SignedInUser.tap(chat.findViewById(R.id.button_send_message));
        RecyclerView messages = chat.findViewById(R.id.messages_list);
        waitFor("the bot's message and both replies shown", () -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 3);

        // "New messages" shows only while a new message is out of view: not for bob's lines that come on the screen,
        // but for one that comes while alice reads above them; its tap takes her down to it
        View page = chat.getWindow().getDecorView();
        for (String line : new String[] {"one", "two", "three", "four", "five", "six", "seven", "eight"}) {
            chatScreen._conversation.addMessageToConversation(Message.incomingTextMessage(line, bob, bob, UUID.randomUUID().toString(), System.currentTimeMillis()));
            SignedInUser.laidOut(page, line);
            assertNull(SignedInUser.onScreen(page, "New messages"));
        }
        // a finger drags the messages down, to the lines above
        SignedInUser.drag(chat.findViewById(R.id.messages_list), 0, 200, 200);
        chatScreen._conversation.addMessageToConversation(Message.incomingTextMessage("nine", bob, bob, UUID.randomUUID().toString(), System.currentTimeMillis()));
        SignedInUser.tap(page, "New messages");
        SignedInUser.laidOut(page, "nine");

        // bob asks again; alice taps the picture: it shows in the chat at once as her photo, and goes to bob as one
        // (its file on the content host)
        Message again = Message.incomingTextMessage("and now?", bob, bob, UUID.randomUUID().toString(), System.currentTimeMillis());
        again.setCoreMessageProtoBytes(question.getCoreMessageProtoBytes());
        chatScreen._conversation.addMessageToConversation(again);
        waitFor("the picture reply drawn again", pictureDrawn);
        images.close();
        SignedInUser.tap(suggested.findViewHolderForAdapterPosition(2).itemView);
        waitFor("the picture in the chat", () -> {
            RecyclerView.ViewHolder newest = messages.findViewHolderForAdapterPosition(messages.getAdapter().getItemCount() - 1);
            View photo = newest == null ? null : newest.itemView.findViewById(R.id.content_image_view);
            return photo != null && photo.isShown() && ((android.widget.ImageView) photo).getDrawable() != null;
        });
        assertEquals(View.GONE, suggested.getVisibility());
        ContentMessage sent = null;
        for (long end = System.currentTimeMillis() + 10000; sent == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            IncomingXmppStanzaBase next = bobInbox.poll(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            sent = next instanceof IncomingChatMessage
                    ? MessageAttachment.getAttachment(((IncomingChatMessage) next).getMessage(), ContentMessage.class) : null;
        }
        assertNotNull("bob got no picture", sent);
        assertEquals(PlatformHelper.APP_ID_CAMERA, sent.getAppId());
        assertNotNull("its preview came with it", sent.getImage("preview"));
        assertTrue("its file is on the content host", server.getUploadedContent(sent.getId()).length > 0);
        bobClient.teardown();
    }

    /** The row of the list that shows the user with this username, or -1 (a loading or error cell holds no user). */
    private static int rowOf(ListView list, String username) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item;
            try {
                item = list.getItemAtPosition(i);
            } catch (IndexOutOfBoundsException stateCell) {
                continue;
            }
            if (item instanceof ContactListItemViewModel
                    && username.equals(((ContactListItemViewModel) item).getContact().getUserName())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void newChatSearchFindsABotOfTheStoreAndOpensIt() throws Exception {
        SignedInUser.signIn(server, executor, "alice", "alice@example.com", "alicepass");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        KActivityLauncher.makeDescriptor(new KikComposeFragment.FragmentBundle(), list).startForResult();
        FragmentWrapperActivity screen = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        KikComposeFragment compose = (KikComposeFragment) screen.getCurrentFragment();
        // the user's connection is up (as the conversations list brings it up) before the search
        com.fenterex.events.Promise<KikContact> self = compose._profile.getContactInfoByUsername("alice");
        waitFor("connected", self::isDone);
        ListView found = screen.findViewById(R.id.compose_list);
        compose._searchBar.getSearchField().setText("weather");
        waitFor("the store's bot listed", () -> rowOf(found, "weatherbot") >= 0);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before the tap
        }
        // the row, laid out by the window as the clock runs, is tapped by its words
        View page = screen.getWindow().getDecorView();
        waitFor("the bot's row on the screen", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return SignedInUser.onScreen(page, "Weather Bot") != null;
        });
        SignedInUser.tap(SignedInUser.onScreen(page, "Weather Bot"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor("the bot opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MvvmFragment.class.getName(), opened.getStringExtra("lynx.remix.util.FragmentBundle.FragmentClass"));
        // its profile's Start Chatting opens the bot's chat
        FragmentWrapperActivity profile = Robolectric.buildActivity(FragmentWrapperActivity.class, opened).setup().get();
        View profilePage = profile.getWindow().getDecorView();
        waitFor("Start Chatting on the screen", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return SignedInUser.onScreen(profilePage, "Start Chatting") != null;
        });
        SignedInUser.tap(SignedInUser.onScreen(profilePage, "Start Chatting"));
        waitFor("the bot's chat opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent botChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KikChatFragment.class.getName(), botChat.getStringExtra("lynx.remix.util.FragmentBundle.FragmentClass"));
        assertEquals("weatherbot@" + ChatServer.USER_DOMAIN, botChat.getStringExtra("KikChatFragment.jid"));
    }

    @Test
    public void typedBotNameListsTheStoresInlineBotWhoseKeyboardShowsOnTap() throws Exception {
        String bob = register("bob", "bobpass");
        ChatActivity chat = aliceOpensChatWith(bob);
        InlineBotListView bots = chat.findViewById(R.id.inline_bot_suggestion_list);
        // '@' opens the bots to mention (fetched from the store when the app has none yet), then the bot's name
        EditText box = chat.findViewById(R.id.txt_new_message);
        box.setText("@");
        waitFor("the inline bot listed", () -> {
            box.setText("@we");
            return bots.isVisible() && rowOf(bots, "weatherbot") == 0;
        });
        assertEquals("only the bots that match", -1, rowOf(bots, "recipebot"));
        // no bot matches: the list's cell leads to the bot shop
        box.setText("@zzz");
        waitFor("the shop cell shown", () -> SignedInUser.onScreen(bots, "No bots found. Visit the Bot Shop") != null);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before the tap
        }
        SignedInUser.tap(bots, "No bots found. Visit the Bot Shop");
        assertEquals(com.fenterex.cards.web.BotShopFragment.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getStringExtra("lynx.remix.util.FragmentBundle.FragmentClass"));
        box.setText("@we");
        waitFor("the inline bot listed again", () -> rowOf(bots, "weatherbot") == 0);
        SignedInUser.tap(bots, "Weather Bot");
        RecyclerView suggested = chat.findViewById(R.id.suggested_response_list_view);
        waitFor("the bot's keyboard shown", () -> suggested.getVisibility() == View.VISIBLE && suggested.getAdapter().getItemCount() == 2);
        // both replies show side by side, each as wide as its words
        SignedInUser.laidOut(chat.getWindow().getDecorView(), "Tomorrow");
        View today = SignedInUser.onScreen(chat, "Today");
        View tomorrow = SignedInUser.onScreen(chat, "Tomorrow");
        assertEquals(SignedInUser.screenY(today, false), SignedInUser.screenY(tomorrow, false));
        assertEquals(tomorrow.getWidth(), ((View) tomorrow.getParent()).getWidth());
        // the reply tapped reaches the bot as a reply to its mention
        SignedInUser.tap(tomorrow);
        KikChatFragment chatScreen = (KikChatFragment) chat.getCurrentFragment();
        waitFor("the reply sent to the bot", () -> {
            Message last = chatScreen._conversation.getConversation(bob).getLastMessage();
            return last != null && last.getMentionedContactId() != null;
        });
        Message reply = chatScreen._conversation.getConversation(bob).getLastMessage();
        assertEquals("@weatherbot Tomorrow", reply.getString());
        assertEquals(Message.MessageSource.SUGGESTED_RESPONSE_REPLY, reply.getMessageSource());
        assertEquals(chatScreen._profile.getContactByUsername("weatherbot").getIdentifier(), reply.getMentionedContactId());
        assertEquals("", box.getText().toString());
    }
}
