/*
 * Calls the lifecycle hooks of AppLifecycleCallbacks directly with two built activities and
 * records every background-state event it raises through an EventHub listener.
 */
package lynx.remix.chat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.fenterex.events.EventHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The app counts as in the background once none of its activities is started, and back when one starts again. */
@RunWith(RobolectricTestRunner.class)
public class AppLifecycleCallbacksTest {

    @Test
    public void backgroundStateFollowsTheStartedActivities() {
        AppLifecycleCallbacks callbacks = new AppLifecycleCallbacks();
        List<Boolean> states = new ArrayList<>();
        EventHub hub = new EventHub();
        hub.attach(callbacks.onBackgroundStateChanged(), (sender, background) -> states.add(background));
        Activity first = Robolectric.buildActivity(Activity.class).get();
        Activity second = Robolectric.buildActivity(Activity.class).get();

        callbacks.onActivityStarted(first);
        callbacks.onActivityStarted(second);
        callbacks.onActivityStopped(first);
        callbacks.onActivityStopped(second);
        callbacks.onActivityStarted(first);

        // Only transitions are reported: the first start gives false, the second start and the
        // first stop give nothing since an activity is still started, the last stop gives true and
        // the restart gives false.
        assertEquals(java.util.Arrays.asList(false, true, false), states);
    }
}
