/*
 * Exposes events fired when an activity pauses, resumes or is destroyed, none carrying a payload.
 */
package lynx.remix.chat.activity;

import com.fenterex.events.Event;

public interface ActivityLifecycleEventObservable {
    Event<Void> onActivityPaused();
    Event<Void> onActivityResumed();
    Event<Void> onActivityDestroyed();
}
