package kik.core.interfaces;

import com.fenterex.events.Event;
import com.fenterex.events.Promise;

import java.util.concurrent.ExecutorService;

import kik.core.CoreFactory;
import kik.core.CredentialData;
import kik.core.net.IIncomingStanzaListener;
import kik.core.net.IUrlConstants;
import kik.core.net.outgoing.OutgoingXmppStanza;

import rx.Observable;

public interface ICommunication {

    /**
     * Bit flags with distinct powers of two, so Read | Write == 0x6 encodes both.
     */
    interface ActivityType {
        public static final int Read = 0x2;
        public static final int Write = 0x4;
    }

    @SuppressWarnings("serial")
    public class BadStateException extends Exception {
        public BadStateException(String s) {
            super(s);
        }
    }

    static final int SOURCE_SOCKET = 0;
    static final int SOURCE_PUSH = 1;

    /**
     * Values returned by getState(). They are sequential codes, not bit flags.
     */
    public static final int STATE_CONNECTED = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_DISCONNECTING = 3;
    public static final int STATE_DISCONNECTED = 4;

    public interface ConnectionCallback {
        /**
         * Both times are milliseconds since the previous connection attempt.
         */
        public void onConnectionSucceeded(long timeSinceLastAttemptMillis);

        public void onConnectionFailed(long timeSinceLastAttemptMillis, Exception e);

        /**
         * Backoff length is in seconds, unlike the millisecond times above.
         */
        public void onBackoffRequested(int seconds);
    }

    public interface PingCallback {
        void onPingCancelled();
        void onPingSucceeded(long pingTime);
        void onPingFailed(long pingTime);
    }

    long getLastConnectionBindTime();

    long getLastConnectionStartTime();

    public boolean isAuth();

    public boolean isConnected();

    /**
     * An event that fires when auth fails.
     */
    public Event<Object> eventAuthorizationFailed();

    public Event<String> eventBadVersionDetected();

    @Deprecated
    public Event<Boolean> eventConnected();

    /**
     * This event fires whenever the connection drops.
     */
    public Event<Long> eventDisconnected();


    public Event<Void> requestRetryReset();


    void setup(IStorage storage, IDeviceEvents deviceEvents, ExecutorService executor, CoreFactory coreFactory, IUrlConstants urlConstants, IServerClock serverClock);

    /*
     * Stops the connection.
     */
    void teardown();

    void requestConnection();

    void requestConnection(String requestId);

    // Returns true if the item was successfully removed
    boolean removeMessage(String stanzaId);

    void requestDisconnection();

    String getStreamId();

    void removeIncomingStanzaListener(IIncomingStanzaListener listener);

    void addIncomingStanzaListener(IIncomingStanzaListener listener);

    public int getState();

    // Perform a ping, the callback will be notified when it succeeds or fails.
    public void ping(PingCallback callback, long timeout) throws ICommunication.BadStateException;

    void connect(String username, ConnectionCallback callback, boolean synchronous) throws ICommunication.BadStateException;

    public void authorize(CredentialData cd);

    void notifyConnectionAlive();

    Event<Void> connectionAlive();

    /**
     * Generates a Promise to send the given stanza.
     *
     * @param stanza The stanza to send
     * @return A promise that fires when the stanza is sent.
     */
    Promise<OutgoingXmppStanza> sendStanza(OutgoingXmppStanza stanza);

    /**
     * The single-argument overload leaves the ping-timer choice to the implementation.
     */
    Promise<OutgoingXmppStanza> sendStanza(OutgoingXmppStanza stanza, final boolean resetPingTimers);

    Observable<Boolean> isConnectedObservable();

    long getRealTime();
}
