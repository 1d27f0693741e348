package lynx.remix.chat.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import chatserver.ChatServer;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.util.FragmentBundle;

/**
 * J39: from the own profile the user taps "my code": the scan/code screen opens on the code tab, which names the
 * user (the camera's scan tab is not rebuilt).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class ScanCodeJobTest {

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

    @Test
    public void myCodeFromTheProfileShowsTheUsersCode() throws Exception {
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        KActivityLauncher.makeDescriptor(new UserProfileFragment.FragmentBundle(), list).startForResult();
        FragmentWrapperActivity profile = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before the tap
        }
        profile.findViewById(R.id.kik_code_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the code screen (other screens that the app opens on its own, e.g. the ads consent, are passed over)
        Intent toCodes;
        do {
            toCodes = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (toCodes != null && toCodes.getStringExtra(FragmentBundle.FRAGMENT_CLASS) == null);
        FragmentWrapperActivity codes = Robolectric.buildActivity(FragmentWrapperActivity.class, toCodes).setup().get();
        assertTrue(codes.getCurrentFragment() instanceof ScanCodeTabFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(codes.findViewById(R.id.code_tab).isSelected());
        TextView username = codes.findViewById(R.id.code_username);
        waitFor("the code names the user", () -> "ann".equals(username.getText().toString()));
    }
}
