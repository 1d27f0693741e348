package lynx.remix.chat.vm.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenterex.components.CoreComponent;
import com.fenterex.contentlink.model.attachments.ContentUri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.datatypes.Message;
import kik.core.Core;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.IConversation;
import kik.core.net.outgoing.OutgoingMessageStanza;
import kik.core.net.outgoing.RegisterRequest;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.AndroidCoreFactory;
import lynx.remix.chat.ICoreComponentProvider;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.activity.IntroActivity;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.net.communicator.AndroidCommunicator;
import rx.Observable;

/**
 * A link card that bob's client sends reaches the logged-in user's chat with its link and title (the content's links
 * travel on the wire); tapped, the link's verdict is asked from the chat server (stand-in on loopback) and a flagged
 * link shows the moderator's warning before anything opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class ContentMessageLinkJobTest {

    private ChatServer server;
    private ExecutorService executor;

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
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private String register(String username, String password) throws Exception {
        return SignedInUser.register(server, executor, new RegisterRequest(null, username, sha1(password), null, username, null, null));
    }

    private static String sha1(String s) {
        return new AndroidCoreFactory(RuntimeEnvironment.getApplication()).createSha1Provider().getSHA1Digest(s);
    }

    private static kik.core.interfaces.IStorage storageOf(IntroActivity intro) throws Exception {
        return field(intro, "_storage");
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    @Test
    public void tappedFlaggedLinkWarnsBeforeOpening() throws Exception {
        String bob = register("bob", "bobpass");
        String alice = register("alice", "alicepass");
        IntroActivity loggedOut = Robolectric.buildActivity(IntroActivity.class).setup().get();
        new CredentialData(Jid.fromString(alice), "alice", sha1("alicepass"), sha1("alicepass"), sha1("alicepass")).persist(storageOf(loggedOut));
        // as the conversations list does once the launcher has found the user logged in
        ((KikApplication) RuntimeEnvironment.getApplication()).startKikCommunicator();
        server.flagLinkHost("scam.example", "Careful", "This site was reported", "mods");

        ContentMessage card = new ContentMessage(ContentMessage.APP_ID_CARDS);
        card.putString("title", "Win a prize");
        card.addContentUri(new ContentUri("https://www.scam.example/win", "Prizes"));
        Message sent = Message.outgoingMessage(alice);
        sent.addAttachment(card);
        AndroidCommunicator bobClient = SignedInUser.connection(server, executor);
        bobClient.authorize(new CredentialData(Jid.fromString(bob), "bob", sha1("bobpass"), sha1("bobpass"), sha1("bobpass")));
        bobClient.connect("bob", null, true);
        bobClient.sendStanza(OutgoingMessageStanza.createMessage(sent, null));
        IConversation chats = ((Core) field(RuntimeEnvironment.getApplication(), "_core")).getConversation();
        waitFor("the card in alice's chat with bob", () -> chats.getConversation(bob) != null
                && chats.getConversation(bob).getLastMessage() != null);
        Message message = chats.getConversation(bob).getLastMessage();
        bobClient.teardown();
        ContentMessage received = MessageAttachment.getAttachment(message, ContentMessage.class);
        assertEquals("Win a prize", received.getTitle());
        assertEquals("https://www.scam.example/win", received.getContentUris().get(0).getUrl());

        List<DialogViewModel> dialogs = new ArrayList<>();
        List<String> navigations = new ArrayList<>();
        INavigator navigator = (INavigator) Proxy.newProxyInstance(INavigator.class.getClassLoader(), new Class<?>[]{INavigator.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("showDialog")) {
                        dialogs.add((DialogViewModel) args[0]);
                    } else if (method.getName().startsWith("navigate")) {
                        navigations.add(method.getName());
                        return Observable.never();
                    }
                    return null;
                });
        CoreComponent graph = ((ICoreComponentProvider) RuntimeEnvironment.getApplication()).getCoreComponent();
        ContentMessageViewModel vm = new ContentMessageViewModel(message, bob, Observable.never(), Observable.never(),
                Observable.never(), Observable.never(), Observable.just(false), Observable.just(true));
        vm.attach(graph, navigator);

        vm.tapped();
        waitFor("the link warning", () -> !dialogs.isEmpty());
        assertEquals("Careful", dialogs.get(0).title());
        assertTrue(navigations.isEmpty());
    }
}
