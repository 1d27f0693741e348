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
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.net.outgoing.RegisterRequest;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.AndroidCoreFactory;
import lynx.remix.chat.ICoreComponentProvider;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.activity.IntroActivity;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.INavigator;
import rx.Observable;

/**
 * A link card received in a chat, tapped by a logged-in user: the link's verdict is asked from the chat server
 * (stand-in on loopback) and a flagged link shows the moderator's warning before anything opens.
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
        java.lang.reflect.Field field = IntroActivity.class.getDeclaredField("_storage");
        field.setAccessible(true);
        return (kik.core.interfaces.IStorage) field.get(intro);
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
        card.addContentUri(new ContentUri().setUrl("https://www.scam.example/win"));
        Message message = Message.incomingMessage(bob, bob, "m1", System.currentTimeMillis());
        message.addAttachment(card);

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
