package lynx.remix.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A screen hands the result it set to its activity when it finishes, and goes back by finishing. */
@RunWith(RobolectricTestRunner.class)
public class KikScopedDialogFragmentTest {

    private KikScopedDialogFragment open(FragmentActivity activity) {
        KikScopedDialogFragment screen = new KikScopedDialogFragment();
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
        screen.setHasResult(true);
        screen.finish();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("profile.changed", false));
    }

    @Test
    public void goingBackWithoutAResultCancels() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(open(activity).handleBackPress());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
