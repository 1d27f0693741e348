package lynx.remix.net.communicator;

import android.content.Context;

import com.fenterex.events.EventHub;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IDeviceEvents;

/**
 * Keeps the logged-in connection up: startup() asks for it (at app start, on a push wake-up), a dropped logged-in
 * connection is asked for again after a growing delay (1 s, doubling, at most 60 s, back to 1 s once connected),
 * the user coming back to the device asks for it at once. A refused login stops all of this until the next
 * startup().
 */
public class KikCommunicator {

    static final long FIRST_RETRY_MILLIS = 1000;
    static final long MAX_RETRY_MILLIS = 60000;

    private final Context context;
    private final ICommunication communication;
    private final IConversation conversation;
    private final IDeviceEvents deviceEvents;
    private final EventHub eventHub = new EventHub();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "communicator-retry");
        t.setDaemon(true);
        return t;
    });

    private volatile boolean started;
    private volatile boolean authorizationFailed;
    private volatile boolean wasLoggedIn;
    private long retryMillis = FIRST_RETRY_MILLIS;

    public KikCommunicator(Context context, ICommunication communication, IConversation conversation,
                           IDeviceEvents deviceEvents) {
        this.context = context;
        this.communication = communication;
        this.conversation = conversation;
        this.deviceEvents = deviceEvents;

        eventHub.attach(communication.eventConnected(), (sender, connected) -> {
            if (Boolean.TRUE.equals(connected)) {
                wasLoggedIn = true;
                authorizationFailed = false;
                synchronized (this) {
                    retryMillis = FIRST_RETRY_MILLIS;
                }
            }
        });
        eventHub.attach(communication.eventDisconnected(), (sender, connectedFor) -> onDisconnected());
        eventHub.attach(communication.eventAuthorizationFailed(), (sender, reason) -> {
            authorizationFailed = true;
            wasLoggedIn = false;
        });
        eventHub.attach(communication.requestRetryReset(), (sender, nothing) -> {
            authorizationFailed = false;
            synchronized (this) {
                retryMillis = FIRST_RETRY_MILLIS;
            }
        });
        if (deviceEvents != null) {
            eventHub.attach(deviceEvents.userPresent(), (sender, nothing) -> connectIfWanted("user present"));
        }
    }

    /**
     * Asks for the connection; fromPush tells that a push woke the app.
     */
    public void startup(boolean fromPush) {
        started = true;
        authorizationFailed = false;
        if (communication.isAuth()) {
            wasLoggedIn = true;
        }
        connectIfWanted(fromPush ? "push wake-up" : "startup");
    }

    /**
     * Stops asking for the connection and closes it.
     */
    public void shutdown() {
        started = false;
        communication.requestDisconnection();
    }

    public boolean isStarted() {
        return started;
    }

    private void connectIfWanted(String reason) {
        if (started && !authorizationFailed && communication.getState() == ICommunication.STATE_DISCONNECTED) {
            communication.requestConnection(reason);
        }
    }

    private void onDisconnected() {
        if (!started || authorizationFailed || !wasLoggedIn) {
            return;
        }
        long delay;
        synchronized (this) {
            delay = retryMillis;
            retryMillis = Math.min(retryMillis * 2, MAX_RETRY_MILLIS);
        }
        timer.schedule(() -> connectIfWanted("reconnect"), delay, TimeUnit.MILLISECONDS);
    }
}
