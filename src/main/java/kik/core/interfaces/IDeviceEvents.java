package kik.core.interfaces;

import com.fenterex.events.Event;

import java.util.concurrent.ExecutorService;

import kik.core.Core;

import rx.Observable;

/**
 * A type responsible for maintaining cross-cutting state of and notifying interested entities of user device events.
 */
public interface IDeviceEvents {

    Observable<Boolean> userPresence();

    Event<Void> userPresent();

    void setup(ExecutorService executor, Core core);

    void teardown();

    /**
     * Input for the presence state this type maintains and publishes.
     */
    void notifyUserPresent(boolean present);
}
