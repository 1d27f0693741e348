package kik.core;

import com.fenterex.events.AsyncFireable;
import com.fenterex.events.Event;

import java.util.concurrent.ExecutorService;

import kik.core.interfaces.IDeviceEvents;
import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Whether the user is at the device (the app is in front and the screen on), as the platform
 * reports it; fires {@link #userPresent()} each time the user comes back.
 */
public class DeviceEvents implements IDeviceEvents {

    private final BehaviorSubject<Boolean> presence = BehaviorSubject.create(false);
    private AsyncFireable<Void> userPresentFire;
    private final Event<Void> idleEvent = new Event<Void>(this);

    @Override
    public Observable<Boolean> userPresence() {
        return presence.distinctUntilChanged();
    }

    @Override
    public Event<Void> userPresent() {
        return userPresentFire == null ? idleEvent : userPresentFire.getEvent();
    }

    @Override
    public void setup(ExecutorService executor, Core core) {
        userPresentFire = new AsyncFireable<Void>(this, executor);
    }

    @Override
    public void teardown() {
        presence.onNext(false);
    }

    @Override
    public void notifyUserPresent(boolean present) {
        boolean was = presence.getValue();
        presence.onNext(present);
        if (present && !was && userPresentFire != null) {
            userPresentFire.fire(null);
        }
    }
}
