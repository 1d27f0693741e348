package lynx.remix.chat.vm.conversations;

import static lynx.remix.chat.vm.Fakes.fake;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import chatserver.ChatServer;
import kik.core.net.StanzaException;
import kik.core.xiphias.XiphiasXmppStanza;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.vm.Fakes.Calls;
import lynx.remix.chat.vm.INavigator;

/**
 * J45: the anonymous matching screen of a signed-in user, with the app's graph, against the chat server stand-in,
 * whose matching service is switched off: a quick chat search starts, the service answers that it is disabled (no
 * retries), and the screen is back to its quick chat button with no chats-left count and nothing opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class AnonMatchingJobTest {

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

    @Test
    public void aQuickChatWhileMatchingIsSwitchedOffEndsTheSearch() throws Exception {
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        KikApplication app = (KikApplication) RuntimeEnvironment.getApplication();
        Calls navigator = new Calls();
        OneToOneMatchingViewModel screen = new OneToOneMatchingViewModel();
        screen.attach(app.getCoreComponent(), fake(INavigator.class, navigator, null));

        List<Boolean> searching = new ArrayList<>();
        List<String> button = new ArrayList<>();
        List<Boolean> countShown = new ArrayList<>();
        screen.isConnecting().subscribe(searching::add);
        screen.buttonText().subscribe(button::add);
        screen.shouldShowTotalChatsRemaining().subscribe(countShown::add);

        List<Throwable> answer = new ArrayList<>();
        screen._matchingService.getRemainingAnonChats().subscribe(r -> { }, answer::add);
        screen.quickMatchButtonTapped();
        long end = System.currentTimeMillis() + 10000;
        while ((answer.isEmpty() || searching.size() < 3) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(XiphiasXmppStanza.EC_SERVICE_DISABLED, ((StanzaException) answer.get(0)).getErrorCode());
        assertEquals(java.util.Arrays.asList(false, true, false), searching);
        assertEquals(button.get(0), button.get(button.size() - 1));
        assertEquals(java.util.Arrays.asList(false), countShown);
        assertTrue(navigator.names.isEmpty());
    }
}
