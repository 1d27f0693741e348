/*
 * Wires the video library together. Construction builds the VideoAppModule singleton and logging.
 * setup() loads the native library, records the resulting state, stores ids, starts the media
 * broker, reports a daily launch event and notifies the listener. getController() builds a new
 * VideoController on each call and passes it whatever conversation controller
 * setConversationController() last stored.
 */
package com.elrorel.kik;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.elrorel.kik.abtests.IAbTestsProxy;
import com.elrorel.kik.analytics.BasicEvents;
import com.elrorel.kik.analytics.Reporter;
import com.elrorel.kik.analytics.ReporterProxy;
import com.elrorel.kik.logs.Logging;
import com.elrorel.kik.media.MediaBroker;

import org.slf4j.Logger;

public class VideoFacade {
    /**
     * PRE_SETUP until setup(); IDLE only inside setup(); then INITIATED, or ERROR if the native
     * library failed to load. emulatorSetup() leaves the state untouched, so getController() still
     * throws afterwards.
     */
    public enum State {
        PRE_SETUP,
        IDLE,
        INITIATED,
        ERROR
    }

    /**
     * DataCache key holding the millisecond time of the last reported launch.
     */
    private static String APP_LAUNCH_LAST_DATE = "app_launch_last_date";
    @SuppressLint("StaticFieldLeak")
    private static Logger LOGGER = Logging.getLogger(VideoFacade.class.getName());

    private final ReporterProxy mReporterProxy = new ReporterProxy();

    private Context mContext;

    private VideoAppModule mVideoAppModule;

    private State mState = State.PRE_SETUP;

    private VideoController mController;

    private StateChangeListener mStateChangeListener;
    private String mClientId;
    private String mDeviceId;

    private ConversationController mConversationController;

    public interface StateChangeListener {
        void onStateChanged(State state);
    }

    @SuppressLint("StaticFieldLeak")
    public VideoFacade(Context context) {
        mContext = context.getApplicationContext();
        mVideoAppModule=new VideoAppModule(mContext);
        Logging.init(mContext);
        LOGGER = Logging.getLogger(VideoFacade.class.getName());
    }

    public void setup(StateChangeListener stateChangeListener, IAbTestsProxy abTestsProxy, String clientId,
                      String deviceId, boolean isDebugEnabled) {
        // IDLE lets loadNativeLibrary() switch to ERROR; INITIATED is set only if it did not, and
        // the listener later receives that final state.
        mState = State.IDLE;
        loadNativeLibrary();
        if (mState != State.ERROR) {
            mState = State.INITIATED;
        }

        internalSetup(stateChangeListener, abTestsProxy, clientId, deviceId, isDebugEnabled, false);
    }

    public void emulatorSetup(StateChangeListener stateChangeListener, IAbTestsProxy abTestsProxy, String clientId,
                              String deviceId, boolean isDebugEnabled) {
        internalSetup(stateChangeListener, abTestsProxy, clientId, deviceId, isDebugEnabled, true);
    }

    private void internalSetup(StateChangeListener stateChangeListener, IAbTestsProxy abTestsProxy, String clientId,
                               String deviceId, boolean isDebugEnabled, boolean isEmulator) {
        mClientId = clientId;
        mDeviceId = deviceId;
        mVideoAppModule.setup(abTestsProxy, clientId, deviceId, isDebugEnabled);

        mStateChangeListener = stateChangeListener;
        // Emulator setup skips the media broker entirely.
        if (!isEmulator) {
            MediaBroker.INSTANCE.initMediaBroker(mContext);
        }

        reportAppLaunch();


        // The listener must be non-null; it is called synchronously, after the launch report.
        mStateChangeListener.onStateChanged(mState);
    }

    /**
     * A missing stored value defaults to now, which marks a first launch. Elapsed hours use
     * integer division and must exceed 24: 89,999,999 ms gives 24 and no report, 90,000,000 ms
     * gives 25 and a report. The stored time moves only when a report is sent.
     */
    private void reportAppLaunch() {
        long now = System.currentTimeMillis();
        long lastLaunchDate = DataCache.getLong(mContext, APP_LAUNCH_LAST_DATE, now);
        if (((now - lastLaunchDate) / 1000 / 3600 > 24) || (lastLaunchDate==now) ){
            Reporter.report(mContext, BasicEvents.APP_LAUNCH.builder());
            DataCache.putLong(mContext, APP_LAUNCH_LAST_DATE, now);
        }
    }

    /**
     * The module reads the controller's default picture, so the argument must be non-null.
     */
    public void setConversationController(ConversationController conversationController) {
        mConversationController = conversationController;
        mVideoAppModule.setConversationController(mConversationController);
    }

    /**
     * Throws until setup() has run with non-null ids; each call replaces mController with a new
     * controller.
     */
    public VideoController getController(Activity activity, final OneOnOneConversation conversation) {
        if (mState == State.PRE_SETUP) {
            throw new IllegalStateException("Facade setup was never called");
        } else if (mContext == null || mDeviceId == null || mClientId == null) {
            throw new IllegalStateException("Facade is used without setup being called properly!" +
                    "mContext: " + mContext + ", mClientId: " + mClientId + ", mDeviceId: " + mDeviceId
            );
        }

        mController = new VideoController(activity, mConversationController, conversation);

        return mController;
    }

    /**
     * Group variant with the same checks and the same replacement of mController.
     */
    public VideoController getController(Activity activity, final GroupConversation conversation) {
        if (mState == State.PRE_SETUP) {
            throw new IllegalStateException("Facade setup was never called");
        } else if (mContext == null || mDeviceId == null || mClientId == null) {
            throw new IllegalStateException("Facade is used without setup being called properly!" +
                    "mContext: " + mContext + ", mClientId: " + mClientId + ", mDeviceId: " + mDeviceId
            );
        }

        mController = new VideoController(activity, mConversationController, conversation );

        return mController;
    }

    public ReporterProxy getReporter() {
        return mReporterProxy;
    }

    /**
     * UnsatisfiedLinkError is an Error, not an Exception, so it is caught explicitly; a missing
     * library then yields ERROR instead of a crash.
     */
    private void loadNativeLibrary() {
        try {
            System.loadLibrary("RoundsVidyoClient");
        } catch (Exception | UnsatisfiedLinkError e) {
            mState = State.ERROR;
            LOGGER.error("libRoundsVidyoClient.so not loaded: {}", e.getMessage(), e);
        }
    }

    /**
     * Returns a constant string, independent of any instance or setup.
     */
    public static String getVersion() {
        return "e8998c5";
    }
}
