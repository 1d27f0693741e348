/*
 * Exposes an event carrying a Boolean whenever the app's background state changes.
 */
package lynx.remix.chat;

import com.fenterex.events.Event;

public interface IAppLifecycleEvents {
    Event<Boolean> onBackgroundStateChanged();
}
