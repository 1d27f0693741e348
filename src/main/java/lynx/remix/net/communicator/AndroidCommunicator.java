/*
 * Keeps one chat-server stream and matches each sent stanza to its reply. sendStanza registers the
 * stanza in pending with a timer, then writes it at once when the stream is open and allows it;
 * otherwise the stanza waits and a connection is requested. open() connects to the host and port
 * of the IUrlConstants given to setup(), writes the opening tag and reads the server's answer;
 * once accepted, it starts a reader thread and flushes waiting stanzas. The reader routes replies
 * to reply(), messages to listeners and pongs to pings, and closed() settles what a dropped stream
 * leaves. lock guards state, pending, pings, socket and connectionNumber; writeLock serializes
 * writes.
 */
package lynx.remix.net.communicator;

import com.fenterex.events.Event;
import com.fenterex.events.Fireable;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kik.core.CoreFactory;
import kik.core.CredentialData;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IDeviceEvents;
import kik.core.interfaces.IOnDemandCaptchaManager;
import kik.core.interfaces.IServerClock;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.ITemporaryBanManager;
import kik.core.net.IIncomingStanzaListener;
import kik.core.net.IUrlConstants;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;
import kik.core.net.incoming.IncomingMessageAbstract;
import kik.core.net.incoming.IncomingMessageReader;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.net.outgoing.TemporaryBanDialogDescriptor;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The connection to the chat server: one TCP stream of XML stanzas to the host and port that IUrlConstants names.
 * <p>
 * The client opens the stream with &lt;k v="1" from="jid" p="passkey"&gt; (logged in, with the credentials given to
 * authorize(): their username passkey, else their password hash) or &lt;k v="1" anon="1"&gt;
 * (before login: only PreloginSupported stanzas go out). The server opens its side with &lt;k ok="1" ts=".." sid=".."&gt;
 * or refuses with &lt;k ok="0" code=".." wait=".." msg=".."/&gt; and closes: 401 is a refused login
 * (eventAuthorizationFailed), 426 an outdated client (eventBadVersionDetected), a wait asks for a backoff.
 * Every stanza sent waits for its reply (ack or iq) until its timeout; a dropped connection fails the stanzas that
 * are still waiting with code 101 and fires eventDisconnected.
 * <p>
 * A reply may carry a challenge of the server: challenge="captcha" url=".." (the stanza waits until the user has
 * solved that captcha through the captcha manager, then goes again) or challenge="temp-ban" with the ban's end, title,
 * body, timer, button and button-expired texts (handed to the temporary ban manager; the stanza fails).
 */
public class AndroidCommunicator implements ICommunication {

    private static final Logger LOG = LoggerFactory.getLogger(AndroidCommunicator.class);

    /**
     * Matched against the server's refusal code in refused() to choose which event fires.
     */
    public static final int CODE_NOT_AUTHORIZED = 401;
    public static final int CODE_BAD_VERSION = 426;
    /**
     * Bounds only the TCP connect; reading the server's opening tag has no timeout of its own
     * here.
     */
    private static final int CONNECT_TIMEOUT_MILLIS = 10000;

    /**
     * When both locks are needed, lock is taken first and writeLock inside it; no code takes lock
     * while holding writeLock.
     */
    private final Object lock = new Object();
    private final Object writeLock = new Object();

    private IStorage storage;
    private IDeviceEvents deviceEvents;
    private ExecutorService executor;
    private IUrlConstants urlConstants;
    private IServerClock serverClock;
    /**
     * One daemon thread runs every stanza and ping timeout, so a slow timeout callback delays the
     * others.
     */
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "communicator-timer");
        t.setDaemon(true);
        return t;
    });

    private volatile CredentialData credentials;
    /**
     * Changed only under lock, but read without it by isConnected, ping and send, hence volatile.
     */
    private volatile int state = STATE_DISCONNECTED;
    /**
     * True only for a stream opened with a jid; while false, canSend lets only prelogin stanzas
     * out.
     */
    private volatile boolean auth;
    private volatile String streamId;
    private volatile long lastConnectionStartTime;
    private volatile long lastConnectionBindTime;
    /**
     * Zero until the first attempt; open() uses it to report how long passed since the previous
     * attempt.
     */
    private volatile long lastAttemptTime;

    private Socket socket;
    private Writer writer;
    /**
     * Raised by one for each accepted stream; a reader thread keeps its own number so that
     * closed() from an older stream cannot reset a newer one.
     */
    private int connectionNumber;

    /**
     * Keyed by stanza id; insertion order is kept, so flushWaiting writes waiting stanzas in the
     * order they were sent.
     */
    private final Map<String, PendingStanza> pending = new LinkedHashMap<>();
    private final List<IIncomingStanzaListener> incomingListeners = new CopyOnWriteArrayList<>();
    private final Map<String, PendingPing> pings = new LinkedHashMap<>();

    private final Fireable<Object> authorizationFailedFire = new Fireable<>(this);
    private final Fireable<String> badVersionFire = new Fireable<>(this);
    private final Fireable<Boolean> connectedFire = new Fireable<>(this);
    private final Fireable<Long> disconnectedFire = new Fireable<>(this);
    private final Fireable<Void> retryResetFire = new Fireable<>(this);
    private final Fireable<Void> connectionAliveFire = new Fireable<>(this);
    /**
     * Starts at false and replays its latest value to each new subscriber.
     */
    private final BehaviorSubject<Boolean> connectedSubject = BehaviorSubject.create(false);
    private volatile IOnDemandCaptchaManager captchaManager;
    private volatile ITemporaryBanManager temporaryBanManager;

    /**
     * A stanza with its promise; an entry stays in pending from send until a reply, timeout,
     * failure or removeMessage takes it out.
     */
    private static final class PendingStanza {
        final OutgoingXmppStanza stanza;
        final Promise<OutgoingXmppStanza> promise;
        ScheduledFuture<?> timeout;
        /**
         * True once handed to the writer on the current stream, meaning only a reply on that
         * stream can settle it; closed() fails written entries, while unwritten ones wait for the
         * next stream.
         */
        boolean written;

        PendingStanza(OutgoingXmppStanza stanza, Promise<OutgoingXmppStanza> promise) {
            this.stanza = stanza;
            this.promise = promise;
        }
    }

    private static final class PendingPing {
        final PingCallback callback;
        final long start;
        ScheduledFuture<?> timeout;

        PendingPing(PingCallback callback, long start) {
            this.callback = callback;
            this.start = start;
        }
    }

    public AndroidCommunicator() {
    }

    @Override
    public void setup(IStorage storage, IDeviceEvents deviceEvents, ExecutorService executor, CoreFactory coreFactory,
                      IUrlConstants urlConstants, IServerClock serverClock) {
        this.storage = storage;
        this.deviceEvents = deviceEvents;
        this.executor = executor;
        this.urlConstants = urlConstants;
        this.serverClock = serverClock;
    }

    /** The managers that show the server's challenges to the user (the app's, once its graph is built). */
    public void setChallengeManagers(IOnDemandCaptchaManager captchaManager, ITemporaryBanManager temporaryBanManager) {
        this.captchaManager = captchaManager;
        this.temporaryBanManager = temporaryBanManager;
    }

    @Override
    public void teardown() {
        // The stream is closed first, then every pending stanza fails, written or not, and its
        // timer is cancelled.
        requestDisconnection();
        synchronized (lock) {
            failAll(pending.values(), OutgoingXmppStanza.EC_TIMEOUT);
            pending.clear();
        }
        incomingListeners.clear();
    }

    @Override
    public long getLastConnectionBindTime() {
        return lastConnectionBindTime;
    }

    @Override
    public long getLastConnectionStartTime() {
        return lastConnectionStartTime;
    }

    @Override
    public boolean isAuth() {
        return auth;
    }

    @Override
    public boolean isConnected() {
        return state == STATE_CONNECTED;
    }

    @Override
    public Event<Object> eventAuthorizationFailed() {
        return authorizationFailedFire.getEvent();
    }

    @Override
    public Event<String> eventBadVersionDetected() {
        return badVersionFire.getEvent();
    }

    @Override
    @Deprecated
    public Event<Boolean> eventConnected() {
        return connectedFire.getEvent();
    }

    @Override
    public Event<Long> eventDisconnected() {
        return disconnectedFire.getEvent();
    }

    @Override
    public Event<Void> requestRetryReset() {
        return retryResetFire.getEvent();
    }

    @Override
    public Observable<Boolean> isConnectedObservable() {
        return connectedSubject.distinctUntilChanged();
    }

    @Override
    public long getRealTime() {
        return System.currentTimeMillis();
    }

    @Override
    public String getStreamId() {
        return streamId;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void addIncomingStanzaListener(IIncomingStanzaListener listener) {
        // Guards against registering the same listener twice, which would deliver each message to
        // it twice.
        if (!incomingListeners.contains(listener)) {
            incomingListeners.add(listener);
        }
    }

    @Override
    public void removeIncomingStanzaListener(IIncomingStanzaListener listener) {
        incomingListeners.remove(listener);
    }

    @Override
    public void authorize(CredentialData cd) {
        credentials = cd;
        // a new identity needs a new stream
        if (state != STATE_DISCONNECTED) {
            requestDisconnection();
        }
        retryResetFire.fire(null);
    }

    @Override
    public void notifyConnectionAlive() {
        connectionAliveFire.fire(null);
    }

    @Override
    public Event<Void> connectionAlive() {
        return connectionAliveFire.getEvent();
    }

    @Override
    public void requestConnection() {
        requestConnection(null);
    }

    @Override
    public void requestConnection(String requestId) {
        // Check and set under one lock, so only one caller starts an attempt; calls made while
        // connecting or connected return at once.
        synchronized (lock) {
            if (state != STATE_DISCONNECTED) {
                return;
            }
            state = STATE_CONNECTING;
        }
        LOG.info("connection requested" + (requestId == null ? "" : ": " + requestId));
        runAsync(() -> {
            try {
                open(null);
            } catch (Exception e) {
                LOG.info("connection failed: " + e);
            }
        });
    }

    @Override
    public void connect(String username, ConnectionCallback callback, boolean synchronous) throws BadStateException {
        synchronized (lock) {
            if (state != STATE_DISCONNECTED) {
                throw new BadStateException("cannot connect in state " + state);
            }
            state = STATE_CONNECTING;
        }
        Runnable attempt = () -> {
            try {
                open(callback);
            } catch (Exception e) {
                LOG.info("connection for " + username + " failed: " + e);
            }
        };
        // A synchronous call blocks the caller through the TCP connect and the wait for the
        // server's opening tag.
        if (synchronous) {
            attempt.run();
        } else {
            runAsync(attempt);
        }
    }

    @Override
    public void requestDisconnection() {
        Socket s;
        synchronized (lock) {
            // Setting DISCONNECTING lets a concurrent open() notice the request and drop its
            // socket instead of installing it.
            if (state == STATE_DISCONNECTED) {
                return;
            }
            state = STATE_DISCONNECTING;
            s = socket;
        }
        if (s != null) {
            // The closing tag is best effort; the socket is closed either way, and the reader
            // thread's end then runs closed(), which sets the state back to disconnected.
            try {
                synchronized (writeLock) {
                    if (writer != null) {
                        writer.write("</k>");
                        writer.flush();
                    }
                }
            } catch (IOException ignored) {
            }
            closeQuietly(s);
        } else {
            // the attempt still opening sees this state, closes its socket and returns to disconnected
        }
    }

    @Override
    public boolean removeMessage(String stanzaId) {
        synchronized (lock) {
            PendingStanza p = pending.get(stanzaId);
            // Only a stanza not yet written can be withdrawn; once written it must wait for its
            // reply or timeout.
            if (p == null || p.written) {
                return false;
            }
            pending.remove(stanzaId);
            if (p.timeout != null) {
                p.timeout.cancel(false);
            }
        }
        return true;
    }

    @Override
    public void ping(PingCallback callback, long timeout) throws BadStateException {
        if (state != STATE_CONNECTED) {
            throw new BadStateException("not connected");
        }
        // A random id per ping lets pong() find the right callback among several pings in flight.
        String id = UUID.randomUUID().toString();
        PendingPing p = new PendingPing(callback, System.currentTimeMillis());
        // The ping is registered before it is written, so a fast pong already finds it; the timer
        // removes it and reports failure with the elapsed milliseconds.
        synchronized (lock) {
            pings.put(id, p);
            p.timeout = timer.schedule(() -> {
                PendingPing removed;
                synchronized (lock) {
                    removed = pings.remove(id);
                }
                if (removed != null) {
                    removed.callback.onPingFailed(System.currentTimeMillis() - removed.start);
                }
            }, timeout, TimeUnit.MILLISECONDS);
        }
        try {
            write("<ping id=\"" + id + "\"/>");
        } catch (IOException e) {
            // A failed write is reported at once with the elapsed time rather than waiting for the
            // timer.
            synchronized (lock) {
                pings.remove(id);
            }
            p.timeout.cancel(false);
            callback.onPingFailed(System.currentTimeMillis() - p.start);
        }
    }

    @Override
    public Promise<OutgoingXmppStanza> sendStanza(OutgoingXmppStanza stanza) {
        return sendStanza(stanza, false);
    }

    /**
     * Sends at once when the stream allows it; otherwise the stanza waits (until its timeout) for a stream that does,
     * and a connection is asked for.
     */
    @Override
    public Promise<OutgoingXmppStanza> sendStanza(OutgoingXmppStanza stanza, boolean resetPingTimers) {
        Promise<OutgoingXmppStanza> promise = new Promise<>();
        send(new PendingStanza(stanza, promise));
        return promise;
    }

    private void send(PendingStanza p) {
        OutgoingXmppStanza stanza = p.stanza;
        boolean sendNow;
        synchronized (lock) {
            // Reset because a stanza is sent again after a solved captcha with the same
            // PendingStanza object.
            p.written = false;
            pending.put(stanza.getId(), p);
            // Each send schedules a fresh timeout, including a resend after a captcha, whose
            // earlier timer reply() already cancelled.
            p.timeout = timer.schedule(() -> timedOut(stanza.getId()), stanza.getTimeoutMillis(), TimeUnit.MILLISECONDS);
            // Decided under lock, but the write happens after releasing it, so a stream that
            // closes in between makes writeStanza fail and close the socket.
            sendNow = canSend(stanza);
        }
        if (sendNow) {
            writeStanza(p);
        } else if (state == STATE_DISCONNECTED) {
            requestConnection("stanza waiting");
        }
    }

    private boolean canSend(OutgoingXmppStanza stanza) {
        return state == STATE_CONNECTED && (auth || stanza.isPrelogin());
    }

    private void writeStanza(PendingStanza p) {
        try {
            KikXmlSerializer serializer = new KikXmlSerializer();
            p.stanza.writeXml(serializer);
            // Marked written before the bytes go out, so a close during the write fails it with
            // the written ones.
            synchronized (lock) {
                p.written = true;
            }
            write(serializer.toString());
        } catch (IOException e) {
            LOG.info("write failed: " + e);
            // After a failed write the stanza counts as unwritten again and stays pending; closing
            // the socket ends the reader, whose closed() handles the written ones.
            synchronized (lock) {
                p.written = false;
            }
            Socket s = socket;
            if (s != null) {
                closeQuietly(s);
            }
        }
    }

    private void write(String xml) throws IOException {
        synchronized (writeLock) {
            // A null writer means no accepted stream, which callers treat as a write failure.
            if (writer == null) {
                throw new IOException("not connected");
            }
            writer.write(xml);
            writer.flush();
        }
    }

    private void timedOut(String id) {
        PendingStanza p;
        synchronized (lock) {
            // Whoever removes the entry first settles it, so a reply arriving after the timeout
            // finds nothing and is ignored.
            p = pending.remove(id);
        }
        if (p != null) {
            fail(p, OutgoingXmppStanza.EC_TIMEOUT);
        }
    }

    /**
     * Sets the code and the failed state on the stanza before failing the promise, so listeners
     * see both.
     */
    private static void fail(PendingStanza p, int code) {
        p.stanza.setErrorCode(code);
        p.stanza.setState(OutgoingXmppStanza.STATE_FAILED);
        p.promise.fail(p.stanza.makeException());
    }

    private static void failAll(Iterable<PendingStanza> list, int code) {
        for (PendingStanza p : list) {
            if (p.timeout != null) {
                p.timeout.cancel(false);
            }
            fail(p, code);
        }
    }

    private void runAsync(Runnable r) {
        // Falls back to a new daemon thread when no executor was set up or it has been shut down.
        if (executor != null && !executor.isShutdown()) {
            executor.execute(r);
        } else {
            Thread t = new Thread(r, "communicator-connect");
            t.setDaemon(true);
            t.start();
        }
    }

    /**
     * Opens the stream and, once the server has accepted it, reads it on its own thread until it closes.
     */
    private void open(ConnectionCallback callback) throws IOException {
        long now = System.currentTimeMillis();
        // Zero on the first attempt; for example, attempts at 1000 and 4000 ms give 3000.
        long sinceLastAttempt = lastAttemptTime == 0 ? 0 : now - lastAttemptTime;
        lastAttemptTime = now;
        lastConnectionStartTime = now;
        Socket s = new Socket();
        KikXmlParser parser;
        int myConnection;
        try {
            s.connect(new InetSocketAddress(urlConstants.getChatServerHost(), urlConstants.getChatServerPort()),
                    CONNECT_TIMEOUT_MILLIS);
            Writer w = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            CredentialData cd = credentials;
            StringBuilder open = new StringBuilder("<k v=\"1\"");
            // A credentials object without a jid still opens an anonymous stream.
            boolean loggingIn = cd != null && cd.getJid() != null;
            if (loggingIn) {
                // The username passkey wins; the password hash is used only when the passkey is
                // null.
                String passkey = cd.getUsernamePasskey() != null ? cd.getUsernamePasskey() : cd.getPasswordSHA1();
                open.append(" from=\"").append(escape(cd.getJid().getIdentifier())).append('"')
                        .append(" p=\"").append(escape(passkey)).append('"');
            } else {
                open.append(" anon=\"1\"");
            }
            open.append('>');
            w.write(open.toString());
            w.flush();

            // The server's first tag must be its opening k tag; anything else throws and is
            // handled as a failed connection.
            parser = new KikXmlParser(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            parser.nextTag();
            parser.requireTagStart("k");
            // Any value other than exactly "1", including a missing attribute, is treated as a
            // refusal.
            if (!"1".equals(parser.getAttributeValue("ok"))) {
                refused(s, parser, callback, sinceLastAttempt);
                return;
            }
            String ts = parser.getAttributeValue("ts");
            if (ts != null && serverClock != null) {
                // A ts that is not a number throws here, and the catch below turns it into a
                // failed connection.
                serverClock.adjustClock(Long.parseLong(ts));
            }
            synchronized (lock) {
                // requestDisconnection set another state while the handshake ran, so this socket
                // is dropped without being installed.
                if (state != STATE_CONNECTING) {
                    // disconnection was asked for meanwhile
                    closeQuietly(s);
                    state = STATE_DISCONNECTED;
                    return;
                }
                socket = s;
                // The writer is swapped under writeLock so a concurrent write never sees a
                // half-installed stream.
                synchronized (writeLock) {
                    writer = w;
                }
                streamId = parser.getAttributeValue("sid");
                auth = loggingIn;
                state = STATE_CONNECTED;
                myConnection = ++connectionNumber;
            }
        } catch (Exception e) {
            // Any failure before acceptance, including a bad address or refused connect, resets to
            // disconnected, fails waiting stanzas and is rethrown as an IOException.
            closeQuietly(s);
            synchronized (lock) {
                state = STATE_DISCONNECTED;
            }
            if (callback != null) {
                callback.onConnectionFailed(sinceLastAttempt, e);
            }
            failWaiting();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
        // Time from the start of the attempt until the server accepted the stream.
        lastConnectionBindTime = System.currentTimeMillis() - now;

        // Started only after the state is connected and connectionNumber is set, so the reader's
        // number matches the current stream.
        Thread reader = new Thread(() -> readLoop(parser, s, myConnection), "communicator-reader");
        reader.setDaemon(true);
        reader.start();

        connectedSubject.onNext(true);
        // The Boolean event fires true only for logged-in streams, while the observable reports
        // every accepted stream.
        if (auth) {
            connectedFire.fire(true);
        }
        if (callback != null) {
            callback.onConnectionSucceeded(sinceLastAttempt);
        }
        // Runs last, after the state is connected, so canSend now lets waiting stanzas out.
        flushWaiting();
    }

    private void refused(Socket s, KikXmlParser parser, ConnectionCallback callback, long sinceLastAttempt) {
        // Missing or non-numeric code and wait fall back to 0, which fires no event and asks for
        // no backoff.
        int code = parseInt(parser.getAttributeValue("code"), 0);
        int wait = parseInt(parser.getAttributeValue("wait"), 0);
        String msg = parser.getAttributeValue("msg");
        closeQuietly(s);
        synchronized (lock) {
            state = STATE_DISCONNECTED;
            auth = false;
        }
        if (code == CODE_NOT_AUTHORIZED) {
            authorizationFailedFire.fire(msg);
        } else if (code == CODE_BAD_VERSION) {
            badVersionFire.fire(msg);
        }
        if (callback != null) {
            // The backoff request, if any, comes before the failure callback; the events above
            // fire even without a callback.
            if (wait > 0) {
                callback.onBackoffRequested(wait);
            }
            callback.onConnectionFailed(sinceLastAttempt, new IOException("connection refused by server: " + code
                    + (msg == null ? "" : " " + msg)));
        }
        failWaiting();
    }

    /**
     * Stanzas that can go on no stream now fail at once (code 101) rather than wait for their timeout.
     */
    private void failWaiting() {
        // Only unwritten stanzas are failed; a written one is still waiting for a reply and keeps
        // its timer.
        List<PendingStanza> failed = new ArrayList<>();
        synchronized (lock) {
            Iterator<PendingStanza> it = pending.values().iterator();
            while (it.hasNext()) {
                PendingStanza p = it.next();
                if (!p.written) {
                    it.remove();
                    failed.add(p);
                }
            }
        }
        failAll(failed, OutgoingXmppStanza.EC_TIMEOUT);
    }

    private void flushWaiting() {
        List<PendingStanza> toSend = new ArrayList<>();
        synchronized (lock) {
            for (PendingStanza p : pending.values()) {
                // On an anonymous stream, stanzas that are not prelogin are left waiting here.
                if (!p.written && canSend(p.stanza)) {
                    toSend.add(p);
                }
            }
        }
        for (PendingStanza p : toSend) {
            writeStanza(p);
        }
    }

    private void readLoop(KikXmlParser parser, Socket s, int myConnection) {
        try {
            while (true) {
                // Each pass handles one child of the stream; the loop ends on the closing k tag,
                // the end of the document or any exception, and closed() runs in every case.
                parser.nextTag();
                if (parser.atEndOfDocument() || parser.atEndOf("k")) {
                    break;
                }
                if (!parser.atStartTag()) {
                    continue;
                }
                // The depth is recorded so skipToEndOfElement consumes whatever part of the
                // element the handler left unread.
                int depth = parser.getDepth();
                String name = parser.getName();
                if ("iq".equals(name) || "ack".equals(name)) {
                    reply(parser, parser.getAttributeValue("id"));
                } else if ("message".equals(name)) {
                    IncomingMessageAbstract m = IncomingMessageReader.read(parser);
                    dispatch(m);
                } else if ("pong".equals(name)) {
                    pong(parser.getAttributeValue("id"));
                }
                parser.skipToEndOfElement(depth);
                notifyConnectionAlive();
            }
        } catch (Exception e) {
            LOG.info("stream ended: " + e);
        }
        closed(s, myConnection);
    }

    private void reply(KikXmlParser parser, String id) throws Exception {
        PendingStanza p;
        synchronized (lock) {
            // A reply without an id, or for an id no longer pending (timed out, removed or already
            // answered), is ignored.
            p = id == null ? null : pending.remove(id);
        }
        if (p == null) {
            return;
        }
        // The reply settles or resends the stanza, so its old timer must not fire.
        if (p.timeout != null) {
            p.timeout.cancel(false);
        }
        String challenge = parser.getAttributeValue("challenge");
        IOnDemandCaptchaManager captchas = captchaManager;
        if ("captcha".equals(challenge) && captchas != null) {
            // sent again once solved; failed as the server refused it when the captcha could not be shown or solved
            int code = parseInt(parser.getAttributeValue("error"), OutgoingXmppStanza.EC_UNKNOWN);
            captchas.requestSolveCaptcha(parser.getAttributeValue("url")).add(new PromiseListener<String>() {
                @Override
                public void succeeded(String solved) {
                    // The same PendingStanza goes through send again: back into pending with a new
                    // timer, written now or once a stream allows it.
                    send(p);
                }

                @Override
                public void failedOrCancelled(Throwable reason) {
                    fail(p, code);
                }
            });
            return;
        }
        ITemporaryBanManager bans = temporaryBanManager;
        if ("temp-ban".equals(challenge) && bans != null) {
            // A missing or non-numeric end becomes 0; the stanza then fails with the reply's error
            // code, or EC_UNKNOWN.
            TemporaryBanDialogDescriptor ban = new TemporaryBanDialogDescriptor();
            ban.setBanEnd(parseLong(parser.getAttributeValue("end")));
            ban.setTitle(parser.getAttributeValue("title"));
            ban.setBody(parser.getAttributeValue("body"));
            ban.setTimerMessage(parser.getAttributeValue("timer"));
            ban.setButtonText(parser.getAttributeValue("button"));
            ban.setButtonTextExpired(parser.getAttributeValue("button-expired"));
            bans.requestTempBanDialogShown(ban);
            fail(p, parseInt(parser.getAttributeValue("error"), OutgoingXmppStanza.EC_UNKNOWN));
            return;
        }
        boolean ok;
        try {
            // readReply consumes the reply and says whether it succeeded.
            ok = p.stanza.readReply(parser);
        } catch (Exception e) {
            LOG.info("bad reply to " + id + ": " + e);
            fail(p, OutgoingXmppStanza.EC_UNKNOWN);
            // The stanza is failed first; rethrowing then ends the read loop, so a reply that
            // cannot be read closes the stream.
            throw e;
        }
        if (ok) {
            p.stanza.setState(p.stanza.getSuccessState());
            p.promise.resolve(p.stanza);
        } else {
            p.stanza.setState(OutgoingXmppStanza.STATE_FAILED);
            p.promise.fail(p.stanza.makeException());
        }
    }

    private void pong(String id) {
        PendingPing p;
        synchronized (lock) {
            // Unknown ids, such as a ping already timed out, are ignored.
            p = pings.remove(id);
        }
        if (p != null) {
            p.timeout.cancel(false);
            p.callback.onPingSucceeded(System.currentTimeMillis() - p.start);
        }
    }

    private void dispatch(IncomingMessageAbstract m) {
        for (IIncomingStanzaListener listener : incomingListeners) {
            // The listener list is copy-on-write, so each dispatch iterates a snapshot, and
            // listeners added or removed meanwhile take effect from the next message.
            listener.stanzaIncoming(m, 1);
        }
    }

    private void closed(Socket s, int myConnection) {
        // A reader from an older stream still closes its own socket but changes no shared state.
        closeQuietly(s);
        List<PendingStanza> failed = new ArrayList<>();
        List<PendingPing> failedPings;
        synchronized (lock) {
            if (myConnection != connectionNumber) {
                return;
            }
            socket = null;
            state = STATE_DISCONNECTED;
            auth = false;
            // replies to what was written can no longer come
            Iterator<PendingStanza> it = pending.values().iterator();
            while (it.hasNext()) {
                PendingStanza p = it.next();
                // Written stanzas can get no reply on a new stream, so they fail now; unwritten
                // ones stay pending for the next stream.
                if (p.written) {
                    it.remove();
                    failed.add(p);
                }
            }
            // Pings are reported as cancelled, not failed, once the stream is gone.
            failedPings = new ArrayList<>(pings.values());
            pings.clear();
        }
        synchronized (writeLock) {
            writer = null;
        }
        // Measured from the start of the connection attempt, so it includes the connect and
        // handshake time.
        long connectedFor = System.currentTimeMillis() - lastConnectionStartTime;
        failAll(failed, OutgoingXmppStanza.EC_TIMEOUT);
        for (PendingPing p : failedPings) {
            p.timeout.cancel(false);
            p.callback.onPingCancelled();
        }
        connectedSubject.onNext(false);
        connectedFire.fire(false);
        disconnectedFire.fire(connectedFor);
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Null or non-numeric text yields the fallback; for example, "abc" with fallback 0 gives 0.
     */
    private static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The ampersand is replaced first so the entities added by later replacements are not escaped
     * again; for example, a"b becomes a&quot;b, and null becomes an empty attribute.
     */
    private static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
