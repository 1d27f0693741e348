/*
 * Keeps one process-wide auth state and runs the session start that loads the current user.
 * initialize checks two string resources, sets up Config and builds an AuthSession whose callback
 * writes uid, sessionToken and auth events back here. startSession (on a new thread, or at once
 * from the cache) and startSessionSync both go through startSessionInternal, which submits
 * startAuthTask to the pool, waits on the future, stores the user and posts onUserReady to
 * listeners. Most public methods throw IllegalStateException until initialize has succeeded. Ids
 * set while no user exists are held as pending and sent once a session completes.
 */
package ai.brireno.medialabauth;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.MissingResourceException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BrireNoAuth {
    /**
     * Created eagerly; with the private constructor, getInstance is the only way to reach the
     * state below.
     */
    private static final BrireNoAuth instance = new BrireNoAuth();
    private Exception lastException;
    private String uid;
    private String sessionToken;
    private BrireNoUser currentUser;
    private boolean initialized;
    /**
     * Read outside the monitor in startSessionSync, so it is volatile; set true under the monitor
     * in startSessionInternal and reset to false on failure so a later start can try again.
     */
    private volatile boolean sessionStarted;
    /**
     * Only the latest id given before a user exists is kept; startSessionInternal replays it after
     * the user is stored.
     */
    private String pendingAppsFlyerId;
    private String pendingAdvertisingId;
    private final ArrayList<BrireNoAuthListener> listeners = new ArrayList<>();
    private WeakReference<Context> appContext;
    private AuthSession session;
    /**
     * Read once from Config during initialize; while true, every listener added gets the "Auth uid
     * migration" event.
     */
    private boolean uidMigrationPending;
    /**
     * Set by a failed start whose AuthException reason is NETWORK_ERROR; getCurrentUser consumes
     * it to retry once.
     */
    private boolean retryOnNetworkError;
    /**
     * Published so a startSessionSync caller can wait on a start that another caller already
     * submitted.
     */
    private volatile Future<BrireNoUser> sessionFuture;

    /**
     * Five threads, used in this class only for startAuthTask.
     */
    ExecutorService executor = Executors.newFixedThreadPool(5);

    private Callable<BrireNoUser> startAuthTask = new Callable(){
        @Override
        public BrireNoUser call() throws Exception {
            Logger.info(TAG,"startAuth");

            final long startTime = System.nanoTime();
            Logger.info("Startup Time Tracking","Start tracking network startup time");
            // Runs on a pool thread; anything thrown here reaches startSessionInternal wrapped in
            // an ExecutionException from future.get.
            BrireNoUser user = session.loadUser();
            if (!TextUtils.isEmpty(Config.getFallbackUid())) {
                // Nanoseconds divided by 1000 twice give milliseconds; for example, 2,500,000,000
                // ns gives 2500.
                long duration = (System.nanoTime() - startTime) / 1000 / 1000;
                Logger.info("Startup Time Tracking","Tracking network startup time: " + duration);
                // Just track startup time in case fallback uid is set
                for (BrireNoAuthListener l : copyOfListeners()) {
                    l.onEvent("Auth startup duration", Pairs.of(new Pair<>("duration", String.valueOf(duration))));
                }
            }
            return user;
        }
    };
    private static final String TAG = "BrireNoAuth";

    private BrireNoAuth() {
    }

    public static BrireNoAuth getInstance() {

        return instance;
    }

    public synchronized void initialize(Context context) {
        Log.v(TAG, "Initializing v1.5.2");
        // A second call returns before the null and resource checks, so a later context is
        // ignored.
        if (initialized) {
            Log.i(TAG, "Already initialized");
            return;
        }
        if (context == null) {
            throw new IllegalArgumentException("Context can't be null");
        }
        // Only the application context is held, and weakly; if it is collected, runOnMainThread
        // drops posts from background threads.
        appContext = new WeakReference<>(context.getApplicationContext());
        // getIdentifier returns 0 when no string of that name exists in the app's package.
        if (appContext.get().getResources().getIdentifier("brireno_c1", "string", context.getPackageName()) == 0) {
            throw new MissingResourceException("Resource brireno_c1 not found.", "String", "brireno_c1");
        }
        if (appContext.get().getResources().getIdentifier("brireno_c2", "string", context.getPackageName()) == 0) {
            throw new MissingResourceException("Resource brireno_c2 not found.", "String", "brireno_c2");
        }
        Config.init(context);

        // Config.init must run first, since this check and initSession follow it; initialized is
        // set last, so a throw anywhere above leaves the instance uninitialized and initialize can
        // be called again.
        uidMigrationPending = Config.needsUidMigration(context);

        initSession(context);
        initialized = true;


    }

    /**
     * @param l the BrireNoAuthListener to register
     */
    public synchronized void addAuthListener(BrireNoAuthListener l) {
        Logger.info(TAG,"addAuthListener");
        synchronized (listeners) {
            listeners.add(l);
        }
        // A late listener receives the existing user at once, on the calling thread rather than
        // through runOnMainThread.
        if (currentUser != null) {
            Logger.info(TAG,"addAuthListener - mUser already exists");
            l.onUserReady(currentUser);
        }
        if (uidMigrationPending) {
            l.onEvent("Auth uid migration");
        }
    }

    /**
     * Listeners are called on a copy, so one may be added or removed meanwhile.
     */
    private ArrayList<BrireNoAuthListener> copyOfListeners() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    /**
     * @param l the BrireNoAuthListener to remove
     */
    public synchronized void removeAuthListener(BrireNoAuthListener l) {
        Logger.info(TAG,"removeAuthListener");
        synchronized (listeners) {
            listeners.remove(l);
        }
    }

    /**
     * Use this method to start the auth session synchronously, without any listener.
     * It can't be called from the main thread; an exception is thrown on error.
     */
    public BrireNoUser startSessionSync() throws Exception {
        Logger.info(TAG, "startSessionSync");
        // With a start already running, the caller waits up to 20 seconds on the shared future; a
        // timeout becomes IllegalStateException, and a failed task's ExecutionException propagates
        // unchanged.
        if (sessionStarted) {
            // already started
            Logger.debug(TAG,"Session already started");
            if (currentUser != null) {
                return currentUser;
            }

            Logger.warning(TAG, "Session has been started already");
            if (sessionFuture!=null){
                try{
                    currentUser = sessionFuture.get(20, TimeUnit.SECONDS);
                }catch (TimeoutException e){
                    e.printStackTrace();
                    throw new IllegalStateException("Synchronous session start failed");
                }
            }
            if (currentUser != null) {
                // Session already started, and user already obtained
                return currentUser;
            }
            if (lastException != null) {
                throw lastException;
            }
        }
        // These checks come after the already-started branch, so a started session can return its
        // user without them.
        checkInitialized();
        checkNotMainThread();
        try {
            startSessionInternal();
        } catch (Exception e) {
            e.printStackTrace();
            // Cleared so the next start can run again; any other exception type leaves
            // retryOnNetworkError as it was.
            sessionStarted = false;
            if (e instanceof AuthException) {
                retryOnNetworkError = (((AuthException) e).getReason() == AuthException.Reason.NETWORK_ERROR);
            }
            throw e;
        }
        Logger.info(TAG, "startSessionSync - done");
        return currentUser;
    }

    public void startSession(BrireNoAuthListener l) {
        Logger.info(TAG, "startSession with listener");
        addAuthListener(l);
        startSession();
    }

    /**
     * Use this method to start the auth session.
     * If started more than once it just notifies the current user.
     * A listener should be registered to receive the user.
     */
    public synchronized void startSession() {
        checkInitialized();
        Logger.info(TAG, "async startSession");
        if (sessionStarted) {
            // already started
            Log.e(TAG, "Session already started");
            // A repeated start only re-sends the user, and only if one is already known.
            if (currentUser != null) {
                notifyUserReady();
            }
            return;
        }
        if (listeners.size() == 0) {
            Log.e(TAG, "There's no BrireNoAuthListener, use addAuthListener");
        }
        // Serving the user from the cache does not set sessionStarted, so a later startSessionSync
        // still runs startAuthTask.
        BrireNoUser user = session.getCachedUser();
        if (user != null) {
            Logger.info(TAG, "Returning existing user");
            currentUser = user;
            notifyUserReady();
        } else {
            // This thread blocks on the future while a pool thread runs the task; errors end here
            // after resetting state, and listeners learn of an AuthException only through onError.
            new Thread() {
                @Override
                public void run() {
                    try {
                        Logger.info(TAG, "startSession in new thread");
                        startSessionInternal();
                    } catch (Exception e) {
                        e.printStackTrace();
                        sessionStarted = false;
                        if (e instanceof AuthException) {
                            retryOnNetworkError = (((AuthException) e).getReason() == AuthException.Reason.NETWORK_ERROR);
                        }
                    }
                }
            }.start();
        }
    }

    /**
     * @return the current BrireNoUser
     */
    public synchronized BrireNoUser getCurrentUser() {
        checkInitialized();
        Logger.info(TAG, "getCurrentUser");
        if (currentUser == null) {
            // Fills in from the cache, and when a user is found its uid is copied into the uid
            // field.
            currentUser = session.getCachedUser();
        }
        if (currentUser != null) {
            uid = currentUser.getUid();
        } else if (retryOnNetworkError) {
            // Cleared before the retry, so one network failure gives one retry; this call still
            // returns null and the user arrives through listeners.
            retryOnNetworkError = false;
            notifyListeners("Auth Retry Session Start");
            startSession();
        }

        return currentUser;
    }

    public synchronized void refreshTokenAsync() {
        Logger.info(TAG, "refreshTokenAsync");
        checkInitialized();
        session.refreshAsync();
    }

    public synchronized BrireNoUser refreshToken() {
        checkInitialized();
        checkNotMainThread();
        Logger.info(TAG, "refreshToken");
        String token = session.fetchSessionToken();
        // Keeps the stored uid and replaces only the token with the one fetched by the blocking
        // call.
        currentUser = new BrireNoUser(uid, token, false);
        return currentUser;
    }

    public String getUid() {
        checkInitialized();
        Logger.info(TAG, "getUid");
        if (uid == null) {
            // uid stays null until onUidReady or getCurrentUser sets it; Config's fallback is
            // returned meanwhile.
            return Config.getFallbackUid();
        }
        return uid;
    }

    public void setAppsFlyerId(String appsFlyerId) {
        if (appsFlyerId == null) {
            Log.e(TAG, "AppsFyler id can't be null");
            return;
        }
        checkInitialized();
        // getCurrentUser may itself restart a session after a network failure.
        BrireNoUser user = getCurrentUser();
        if (user == null) {
            Log.e(TAG, "User not ready for update");
            pendingAppsFlyerId = appsFlyerId;
        } else {
            pendingAppsFlyerId = null;
            session.updateAppsFlyerId(appsFlyerId);
        }
    }

    public void setAdvertisingId(String advertisingId) {
        if (advertisingId == null) {
            Log.e(TAG, "Advertising id can't be null");
            return;
        }
        checkInitialized();
        BrireNoUser user = getCurrentUser();
        if (user == null) {
            Log.e(TAG, "User not ready for update");
            pendingAdvertisingId = advertisingId;
        } else {
            pendingAdvertisingId = null;
            session.updateAdvertisingId(advertisingId);
        }
    }

    /**
     * Called with a token taken from a response header; it replaces currentUser with the same uid,
     * saves the token through the session and notifies listeners.
     */
    synchronized void storeSessionToken(String refreshToken) {
        Logger.info(TAG, "New session token from response");
        sessionToken = refreshToken;
        currentUser = new BrireNoUser(uid, refreshToken, false);
        session.saveSessionToken(refreshToken);
        notifyUserReady();
    }

    void notifyListeners(String eventName, Pair... params) {
        // Locks the list object itself, not the BrireNoAuth monitor that addAuthListener and
        // removeAuthListener hold.
        synchronized (listeners) {
            for (BrireNoAuthListener l : listeners) {
                l.onEvent(eventName, Pairs.of(params));
            }
        }
    }

    private void initSession(Context context) {
        // The string "null" is kept when there is no PackageManager or the package is not found.
        String appVersion = "null";
        PackageManager manager = context.getPackageManager();
        if (manager != null) {
            PackageInfo info;
            try {
                info = manager.getPackageInfo(
                        context.getPackageName(), 0);
                if (info!=null){
                    appVersion = info.versionName;
                }

            } catch (PackageManager.NameNotFoundException e) {
                Logger.warning(TAG, e.toString());
            }

        }
        // The callback handed to AuthSession writes into this instance's fields, so it must exist
        // before any session starts.
        session = new AuthSession(context.getPackageName(),appVersion ,sessionCallback, context);
    }
    private AuthSession.AuthCallback sessionCallback = new AuthSession.AuthCallback() {
        @Override
        public void onAuthFailed(AuthException error) {
            Logger.info(TAG, "onAuthFailed");

        }

        @Override
        public void onSessionTokenReady(String token) {
            Logger.info(TAG,"onSessionTokenReady");
            // Written from AuthSession's side without the monitor; storeSessionToken also writes
            // it.
            sessionToken = token;

        }

        @Override
        public void onUidReady(String uid) {
            Logger.info(TAG,"onUIDReady");
            BrireNoAuth.this.uid = uid;
        }

        @Override
        public void onAuthEvent(String eventName, Pair<String, String>... params) {
            for (BrireNoAuthListener l : copyOfListeners()) {
                l.onEvent(eventName, params);
            }
        }
    };

    /**
     * The check and submit happen under this monitor; the blocking wait does not, so other
     * synchronized calls, such as getCurrentUser, are not held up until auth finishes.
     */
    private void startSessionInternal() throws Exception {
        final Future<BrireNoUser> future;
        synchronized (this) {
            if (sessionStarted) {
                // already started
                Logger.debug(TAG, "Session already started");
                return;
            }
            sessionStarted = true;
            sessionFuture = executor.submit(startAuthTask);
            future = sessionFuture;
        }
        try {
            // No timeout here, unlike startSessionSync, so this thread waits until the task
            // finishes.
            BrireNoUser user = future.get();
            synchronized (this) {
                currentUser = user;
            }
            Logger.info(TAG,"onAuthCompleted - isNewUser: " + user.isNewUser());
            lastException = null;
            // uid is set by the onUidReady callback; the log shows only whether a token exists,
            // never its value.
            Logger.verbose(TAG, "Found user: uid: " + uid + ", session_token set: " + (sessionToken != null));

            notifyUserReady();

            // The user is stored before this point, so the getCurrentUser call inside the setter
            // finds it and sends the pending id.
            if (pendingAppsFlyerId != null) {
                setAppsFlyerId(pendingAppsFlyerId);
            }

            if (pendingAdvertisingId != null) {
                setAdvertisingId(pendingAdvertisingId);
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
            // Kept so a later startSessionSync that finds the session started can rethrow it;
            // exceptions that are not AuthException are rethrown without onError.
            lastException = (Exception) e.getCause();

            if (e.getCause() instanceof AuthException) {
                synchronized (this) {
                    for (BrireNoAuthListener l : listeners) {
                        l.onError((AuthException) lastException);
                    }
                }
            }
            throw lastException;
        }
    }

    private Context getAppContext() {
        return appContext.get();
    }

    private void notifyUserReady() {
        Logger.info(TAG,"notifyUserReady");
        // The runnable reads currentUser when it runs, so a posted call delivers whichever user is
        // stored at that moment.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                synchronized (BrireNoAuth.this) {
                    for (BrireNoAuthListener l : listeners) {
                        l.onUserReady(currentUser);
                    }
                }
            }
        });
    }

    private void checkNotMainThread() {
        if (DebugInfo.isMainThread()) {
            throw new IllegalThreadStateException("This can't be called from the main thread");
        }
    }

    private void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Call initialize() first");
        }
    }

    private void runOnMainThread(Runnable r) {
        Context context = getAppContext();
        // Compares with the main looper's thread, so on the main thread the listeners run inline
        // and before this method returns.
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
            r.run();
        } else if (context != null) {
            // When the weak context has been cleared, nothing is posted and the runnable is
            // dropped.
            new Handler(context.getMainLooper()).post(r);
        }
    }

}
