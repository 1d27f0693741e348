package lynx.remix.chat;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import lynx.remix.util.ToastUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The program's start: the Application builds the core and the graph and injects itself, so that screens
 * reach the graph and the helpers reach the resources; the foreground state follows the activities.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class KikApplicationStartTest {

    @Test
    public void theStartBuildsTheGraphAndTracksTheForegroundActivity() {
        KikApplication app = (KikApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getCoreComponent());
        assertSame(app, KikApplication.getCoreComponentProvider());
        assertSame(app, KikApplication.u);
        assertNotNull(KikApplication.getMetricsWrapper());
        assertNotNull(KikApplication.getMetricsWrapper().getTracker());
        assertNotNull(app.getPromiseCache());
        // the app's toasts show with the application's context
        ToastUtil.showGenericErrorToast();
        assertEquals(app.getString(lynx.remix.R.string.something_went_wrong_try_again), ShadowToast.getTextOfLatestToast());

        assertFalse(app.isAppCurrentlyForeground());
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(app.isAppCurrentlyForeground());
        assertSame(screen.get(), app.getForegroundActivity());

        screen.pause().stop();
        assertFalse(app.isAppCurrentlyForeground());
        assertNull(app.getForegroundActivity());
    }
}
