package lynx.remix.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fenterex.events.Event;
import com.fenterex.events.FireableEvent;

import java.lang.ref.WeakReference;

/**
 * Knows which of the app's activities is in front, and tells when the app comes to the foreground (true: one of
 * its activities started) or goes to the background (false: the last one stopped). It must be registered with the
 * application (Application.registerActivityLifecycleCallbacks).
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private WeakReference<Activity> current = new WeakReference<>(null);
    private final FireableEvent<Boolean> foregroundEvents = new FireableEvent<>(this);
    private int startedActivities;

    public Event<Boolean> foregroundEvent() {
        return foregroundEvents.getEvent();
    }

    /** The activity in front, or null while none is (e.g. the app is in the background). */
    public synchronized Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean cameToForeground;
        synchronized (this) {
            cameToForeground = startedActivities++ == 0;
        }
        if (cameToForeground) {
            foregroundEvents.fire(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        boolean wentToBackground;
        synchronized (this) {
            startedActivities = Math.max(0, startedActivities - 1);
            wentToBackground = startedActivities == 0;
        }
        if (wentToBackground) {
            foregroundEvents.fire(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
