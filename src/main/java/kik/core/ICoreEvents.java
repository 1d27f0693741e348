package kik.core;

import com.fenterex.events.Event;

/**
 * The core's own life events.
 */
public interface ICoreEvents {

    /**
     * Fires when the core tears down (the app stops its session).
     */
    Event<Object> coreTeardown();

    /**
     * Fires when the core is killed: the user was signed out by the server and the session's data
     * is gone.
     */
    Event<Object> killCore();

    /**
     * The server signed the user out (banned, or signed in elsewhere): kills the core.
     */
    void notifyUserBooted();

    /**
     * The user signed out (logout or reset from the settings): kills the core.
     */
    void notifyKillCore();
}
