package lynx.remix.chat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fenterex.events.Event;
import com.fenterex.events.FireableEvent;

/**
 * Tells when the app goes to the background (no activity of it started any more: true) and comes
 * back (an activity started again: false). Registered with the Application as its activity callbacks.
 */
public class AppLifecycleCallbacks implements IAppLifecycleEvents, Application.ActivityLifecycleCallbacks {
    private final FireableEvent<Boolean> backgroundStateChanged = new FireableEvent<>(this);
    private int startedActivities;

    @Override
    public Event<Boolean> onBackgroundStateChanged() {
        return backgroundStateChanged.getEvent();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            backgroundStateChanged.fire(false);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            backgroundStateChanged.fire(true);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
