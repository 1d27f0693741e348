package kik.core;

/**
 * Starts and ends the signed-in session of the core.
 */
public interface ICoreAuthority {

    /**
     * Brings up the signed-in session: storage, connection and the managers over them.
     */
    void setup();

    /**
     * Ends the session and frees what it held.
     */
    void teardown();
}
