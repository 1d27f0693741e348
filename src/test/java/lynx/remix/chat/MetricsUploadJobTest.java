package lynx.remix.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.fenterex.augmentum.model.AugmentumEvent;
import com.fenterex.metrics.augmentum.AugmentumHttpService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import chatserver.ChatServer;
import kik.core.CredentialData;
import lynx.remix.R;
import lynx.remix.chat.activity.ConversationsActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.KikConversationsFragment;
import lynx.remix.storage.AndroidStorage;

/**
 * A signed-in user's analytics events wait on the device and reach the metrics collector (a local server, the
 * upload address setting pointed at it) when the app goes to the background.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class MetricsUploadJobTest {

    private ChatServer server;
    private HttpServer collector;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /** Each uploaded event as "name by username". */
    private final List<String> uploaded = new CopyOnWriteArrayList<>();

    @Before
    public void startServers() throws Exception {
        server = SignedInUser.startServer();
        // Port 0 lets the system pick a free port; it is read back below to build the upload
        // address.
        collector = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        collector.createContext("/", exchange -> {
            try (InputStream batch = exchange.getRequestBody()) {
                AugmentumEvent event;
                // parseDelimitedFrom returns null at the end of the stream, so a batch of several
                // events adds one entry for each.
                while ((event = AugmentumEvent.parseDelimitedFrom(batch)) != null) {
                    uploaded.add(event.getEvent().getName() + " by " + event.getUsername());
                }
            }
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        collector.start();
        System.setProperty(AugmentumHttpService.UPLOAD_URL_PROPERTY,
                "http://127.0.0.1:" + collector.getAddress().getPort() + "/augmentum/v1/batch");
    }

    @After
    public void stop() {
        // Cleared so that later tests in this JVM do not upload to a collector that is stopped.
        System.clearProperty(AugmentumHttpService.UPLOAD_URL_PROPERTY);
        collector.stop(0);
        server.close();
        executor.shutdownNow();
    }

    /**
     * Alternates running the main looper's due tasks with 20 ms sleeps, so that work on other
     * threads can post back to the main thread.
     */
    private static void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The user leaves the app (home): each of its shown screens pauses and stops. */
    private static void leaveApp() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Copied because pausing moves activities out of this stage during the loop; all resumed
        // screens pause before any paused one stops, as when the user goes home.
        for (Activity activity : new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED))) {
            instrumentation.callActivityOnPause(activity);
        }
        for (Activity activity : new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.PAUSED))) {
            instrumentation.callActivityOnStop(activity);
        }
    }

    @Test
    public void eventsOfTheSignedInUserGoOutWhenTheAppGoesToTheBackground() throws Exception {
        SignedInUser.signIn(server, executor, "alice", "alice@example.com", "alicepass");
        // Uploaded events carry the jid's node as username, so the expected entry is built from
        // the stored credentials.
        String alice = CredentialData.getPersistedCredentials(new AndroidStorage(RuntimeEnvironment.getApplication())).getJid().getNode();
        ConversationsActivity list = Robolectric.buildActivity(ConversationsActivity.class, KActivityLauncher.makeDescriptor(
                new KikConversationsFragment.FragmentBundle(), RuntimeEnvironment.getApplication()).toIntent()).setup().get();
        SignedInUser.tap(list.findViewById(R.id.button_settings));
        idle(500);
        String tapped = "settings_button_tapped by " + alice;
        // Checked before leaving the app, so that the upload below is shown to follow the move to
        // the background.
        assertFalse(uploaded.toString(), uploaded.contains(tapped));

        leaveApp();
        long end = System.currentTimeMillis() + 10000;
        while (!uploaded.contains(tapped) && System.currentTimeMillis() < end) {
            idle(50);
        }
        assertTrue(uploaded.toString(), uploaded.contains(tapped));
        // Exactly one copy, so the event is not uploaded twice.
        assertEquals(1, uploaded.stream().filter(tapped::equals).count());
    }
}
