/*
 * Checks, under Robolectric, how a KikScopedDialogFragment added to a bare FragmentActivity ends
 * its host: finishing with a result set, pressing back with none, and a timed progress dialog
 * whose timeout passes while the activity is stopped. Each test builds its own activity and adds
 * the fragment through open, so the tests share no state.
 */
package lynx.remix.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.fenterex.events.Promise;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A screen hands the result it set to its activity when it finishes, and goes back by finishing. */
@RunWith(RobolectricTestRunner.class)
public class KikScopedDialogFragmentTest {

    private KikScopedDialogFragment open(FragmentActivity activity) {
        KikScopedDialogFragment screen = new KikScopedDialogFragment();
        // Adds the fragment without a container under the tag "screen"; commitNow runs the
        // transaction at once, so the fragment is attached when it is returned, without idling the
        // looper.
        activity.getSupportFragmentManager().beginTransaction().add(screen, "screen").commitNow();
        return screen;
    }

    @Test
    public void finishingWithAResultHandsItToTheActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KikScopedDialogFragment screen = open(activity);
        Bundle data = new Bundle();
        data.putBoolean("profile.changed", true);
        screen.setResultData(data);
        // The data and the has-result flag are both set before finish, and the assertions expect
        // RESULT_OK with the boolean extra carried into the activity's result intent.
        screen.setHasResult(true);
        screen.finish();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("profile.changed", false));
    }

    /** A timed dialog asked for while the app is in the background closes on time: it is not left up on return. */
    @Test
    @Config(application = lynx.remix.chat.KikApplication.class)
    public void aTimedDialogThatEndedInTheBackgroundIsNotShownOnReturn() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        KikScopedDialogFragment screen = open(controller.get());
        // The state is saved and the activity stopped before the dialog is asked for, which is the
        // background case this test covers.
        controller.pause().saveInstanceState(new Bundle()).stop();
        Promise<Void> closed = screen.showTimedProgressDialog(controller.get(), lynx.remix.R.layout.updated_dialog, 1000L);
        // Advancing the main looper's clock by two seconds passes the 1000 ms timeout, so the
        // promise must be done while the activity is still stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(closed.isDone());

        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isDialogShowing());
    }

    @Test
    public void goingBackWithoutAResultCancels() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A true return means the fragment took the press itself; with no result set, the activity
        // finishes with RESULT_CANCELED.
        assertTrue(open(activity).handleBackPress());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
