/*
 * Connects one conversation to its video conference. The app calls onVideoButtonToggleOn,
 * joinConference and leaveConference. ConferenceManager answers through the ConferenceObserver
 * methods, which update mConnected, mCallOn and the participant collection, start or stop call
 * audio, and forward to Listener. The view is built lazily in getView. Whether it shows follows
 * from mViewShown, mCallOn and the participant collection. A full-screen hint is posted to the
 * main thread when the first remote participant joins, and is cancelled on leave, disconnect or
 * teardown.
 */
package com.elrorel.kik;

import android.app.Activity;
import android.graphics.PointF;
import android.view.View;

import com.elrorel.kik.analytics.Reporter;
import com.elrorel.kik.analytics.group.GroupMemberEvents;
import com.elrorel.kik.analytics.group.conference.ConferenceEvents;
import com.elrorel.kik.analytics.properties.common.RequestId;
import com.elrorel.kik.conference.ConferenceManager;
import com.elrorel.kik.conference.ConferenceObserver;
import com.elrorel.kik.conference.ConferenceUri;
import com.elrorel.kik.conference.DisconnectReason;
import com.elrorel.kik.conference.EndOfCallStatus;
import com.elrorel.kik.conference.LeaveReason;
import com.elrorel.kik.logs.Logging;
import com.elrorel.kik.logs.VideoLogger;
import com.elrorel.kik.masks.IMaskModel;
import com.elrorel.kik.media.MediaBroker;
import com.elrorel.kik.media.NativeRoundsVidyoClient;
import com.elrorel.kik.media.audio.RoundsAudioManager;
import com.elrorel.kik.participants.ActiveParticipantInfo;
import com.elrorel.kik.participants.ParticipantCollection;
import com.elrorel.kik.participants.ParticipantWithProfilePicture;
import com.elrorel.kik.participants.RemoteParticipant;
import com.elrorel.kik.sensors.ProximityHandler;
import com.elrorel.kik.telephony.CallStateBroadcastReceiver;
import com.elrorel.kik.view.VideoView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The video chat of one conversation: joins and leaves its conference, keeps its participant list
 * and drives the video view. The app talks to it through this class and hears back through
 * {@link Listener}.
 */
public class VideoController implements ConferenceObserver {

    /**
     * One logger shared by every controller instance.
     */
    private static final VideoLogger LOGGER = Logging.getLogger(VideoController.class.getSimpleName());

    /** After the first remote participant joins, the video goes full screen after this delay. */
    private static final long FULL_SCREEN_HINT_DELAY = 1500;

    /**
     * Each call goes through a null check; teardown clears the listener, so observer events after
     * teardown reach no one.
     */
    public interface Listener {
        void onConnected();

        void onProfileImageTap();

        void onVideoScroll();

        void onDisconnected(DisconnectReason reason, EndOfCallStatus endOfCallStatus);

        /**
         * Sent only from onAppReturnFromBackground, after a STREAM_ERROR disconnect that happened
         * while the app was in the background.
         */
        void onReadyToReconnect();
    }

    /** What the video surfaces tell the controller. */
    public interface VideoViewListener {
        /**
         * The reported state is only stored in mRenderingState.
         */
        void onRenderingStateChange(RenderingState state);

        /**
         * The mode is passed unchanged to NativeRoundsVidyoClient.changeVideoPlaneViewMode.
         */
        void onChangeVideoPlaneViewMode(int mode);

        /**
         * Coordinates are on the video surface; a profile tap is reported only while not connected
         * and when a participant is drawn there.
         */
        void onSingleTap(float x, float y);
    }

    /** What the video view tells the controller of the user's actions. */
    public interface VideoViewActionListener {
        void onVideoScroll();
    }

    /**
     * A controller starts in NotReady until the view reports otherwise.
     */
    public enum RenderingState {
        NotReady,
        Ready
    }

    /**
     * Holds the controller for the mode tasks: while no call is up, the view is kept in bubble
     * mode and each return to bubble mode is told here.
     */
    final class ModeHolder {
        /**
         * FullScreenHintTask and ModeChangeListenerTask receive this holder rather than the
         * controller itself.
         */
        final VideoController videoController = VideoController.this;

        /**
         * Only logs.
         */
        void onVideoModeChangedToBubble() {
            LOGGER.videoInfo("video back in bubble mode");
        }
    }

    private final Activity mActivity;
    private final ConversationController mConversationController;
    private final Conversation mConversation;
    /**
     * Holds both remote conference participants and the live group members set by
     * setLiveParticipants. Empty means no member is shown.
     */
    private final ParticipantCollection mParticipants = new ParticipantCollection();
    private final ConferenceManager mConferenceManager;
    /**
     * Registered on the application context in the constructor and unregistered on the same
     * context in teardown.
     */
    private final CallStateBroadcastReceiver mCallStateReceiver;
    private final ModeHolder mModeHolder = new ModeHolder();
    private Listener mListener;
    /**
     * Null until the first getView; every use of it checks for that.
     */
    VideoView mVideoView;
    private RenderingState mRenderingState = RenderingState.NotReady;
    /**
     * The pending hint, or null when none is scheduled.
     */
    private Concurrency.CancelableTask mFullScreenHintTask;
    private boolean mConnected = false;
    private boolean mInBackground = false;
    /**
     * Set when a STREAM_ERROR disconnect arrives while mInBackground is true; cleared on return to
     * the foreground.
     */
    private boolean mDroppedInBackground = false;
    private boolean mAutomaticFullScreenEnabled = true;
    /** The app shows the view (as it comes, and on showView) until it hides it (hideView). */
    private boolean mViewShown = true;
    /** The user's own call, from the switch turned on until it ends. */
    private boolean mCallOn = false;
    /** Turns screen and speaker off while the phone is at the ear during a call. */
    private ProximityHandler mProximityHandler;

    /**
     * The conversation is handed to VideoAppModule before ConferenceManager is built. The receiver
     * is registered on the application context, not the Activity.
     */
    public VideoController(Activity activity, ConversationController conversationController, Conversation conversation) {
        mActivity = activity;
        mConversationController = conversationController;
        mConversation = conversation;
        VideoAppModule.conversation(conversation);
        mConferenceManager = new ConferenceManager(this);
        mCallStateReceiver = new CallStateBroadcastReceiver(mConferenceManager);
        activity.getApplicationContext().registerReceiver(mCallStateReceiver, CallStateBroadcastReceiver.intentFilter());
        // the cameras are looked up as soon as a chat has its controller: a join answered before the lookup of the
        // toggle-on ends would find them unknown (FAILED_TO_JOIN_CAMERA_NOT_AVAILABLE)
        if (MediaBroker.INSTANCE.vidyoHandler() != null) {
            // Skipped when no vidyo handler exists yet; onVideoButtonToggleOn tries the lookup
            // again.
            MediaBroker.INSTANCE.initCameraLocal();
        }
    }

    /**
     * May be null; every callback checks before calling it.
     */
    public void setListener(Listener listener) {
        mListener = listener;
    }

    /** Whether the video opens full screen by itself once the first participant joins. */
    public void setAutomaticFullScreenEnabled(boolean enabled) {
        mAutomaticFullScreenEnabled = enabled;
    }

    public Conversation getConversation() {
        return mConversation;
    }

    public ParticipantCollection getParticipants() {
        return mParticipants;
    }

    public boolean isConnected() {
        return mConnected;
    }

    /** Is a participant drawn at this point of the video surface? */
    public static boolean hasParticipant(float x, float y) {
        // False when there is no vidyo handler or no participant id at that point.
        return MediaBroker.INSTANCE.vidyoHandler() != null
                && MediaBroker.INSTANCE.vidyoHandler().getParticipantIdForCoordinates(new PointF(x, y)) != null;
    }

    /**
     * The first call builds the view, wires its analytics reports to Reporter and its scrolls to
     * the Listener, then puts it in bubble mode and applies the visibility flags. Later calls
     * return the same view.
     */
    public View getView() {
        if (mVideoView == null) {
            mVideoView = new VideoView(mActivity, new VideoView.IAnalyticsReporter() {
                @Override
                public void reportConferenceEvent(ConferenceEvents event) {
                    Reporter.report(mActivity, event.builder());
                }

                @Override
                public void reportGroupEvent(GroupMemberEvents event) {
                    Reporter.report(mActivity, event.builder());
                }
            }, mVideoViewListener);
            mVideoView.setActionListener(new VideoViewActionListener() {
                @Override
                public void onVideoScroll() {
                    if (mListener != null) {
                        mListener.onVideoScroll();
                    }
                }
            });
            // keepInBubbleMode does nothing while mVideoView is null, so it must come after the
            // assignment above.
            keepInBubbleMode();
            updateViewVisibility();
        }
        return mVideoView;
    }

    /**
     * Showing still needs a call on or live participants; see updateViewVisibility.
     */
    public void showView() {
        mViewShown = true;
        updateViewVisibility();
    }

    public void hideView() {
        mViewShown = false;
        updateViewVisibility();
    }

    /** The call's views show only while a call shows: the user's own, or the chat's members live in its video chat. */
    private void updateViewVisibility() {
        // Flags set before the view exists are not lost: getView applies them when it creates the
        // view.
        if (mVideoView == null) {
            return;
        }
        // Example: mViewShown true, no call, empty collection, so the view hides. After
        // setLiveParticipants with one active member it shows. hideView overrides both.
        if (mViewShown && (mCallOn || !mParticipants.isEmpty())) {
            mVideoView.show(false);
        } else {
            mVideoView.hide(false);
        }
    }

    /** The user's own call began or ended; the view follows on the main thread. */
    private void setCallOn(boolean callOn) {
        // The flag is written on the caller's thread; executeOnMainThread runs the update at once
        // if already on the main thread, otherwise it posts it.
        mCallOn = callOn;
        VideoAppModule.concurrency().executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                updateViewVisibility();
            }
        });
    }

    public boolean isInFullVideoMode() {
        return mVideoView != null && mVideoView.isInFullVideoMode();
    }

    /**
     * Acts only in full video mode: the mask menu is closed before the view animates back to
     * bubble.
     */
    public void onBackPressed() {
        if (isInFullVideoMode()) {
            mVideoView.closeMaskMenu();
            mVideoView.animateToBubbleVideoMode();
        }
    }

    public void setMasks(List<IMaskModel> masks) {
        // Masks set before getView are dropped.
        if (mVideoView != null) {
            mVideoView.setMasksData(masks);
        }
    }

    /** The user switched video on: the session id tags the reports of this call. */
    public void onVideoButtonToggleOn(String sessionId) {
        // Every later report of this call carries this session id.
        RequestId.setRequestId(sessionId);
        // The cameras are looked up now, so that they are known when the join arrives.
        if (MediaBroker.INSTANCE.vidyoHandler() != null) {
            MediaBroker.INSTANCE.initCameraLocal();
        }
        // Set directly and applied on the caller's thread, unlike setCallOn. showView also resets
        // mViewShown, so a hidden view comes back.
        mCallOn = true;
        showView();
    }

    public void joinConference(String serverIp, int serverPort, String conferenceId, String mediaServerToken) {
        LOGGER.videoInfo("joinConference {}:{}/{}", serverIp, serverPort, conferenceId);
        // The participant collection and call flag switch on before connect. The result arrives
        // through onConnected or onConferenceInitiationFailed.
        mParticipants.setInConference(true);
        setCallOn(true);
        mConferenceManager.connect(new ConferenceUri(serverIp, serverPort, conferenceId), mediaServerToken);
    }

    public void leaveConference(LeaveReason reason) {
        LOGGER.videoInfo("leaveConference, reason: {}", reason);
        // The pending hint, call flag and audio are cleared here whether or not a conference is
        // active. onDisconnected clears them again when it is called.
        cancelFullScreenHint();
        setCallOn(false);
        stopCallAudio();
        if (ConferenceManager.hasActiveConference()) {
            mConferenceManager.disconnect();
        }
    }

    /** Call audio (mode, focus, route) and the ear sensor run while connected. */
    private void startCallAudio() {
        RoundsAudioManager.INSTANCE.registerRoundsAudio();
        // The ear-sensor handler is created at the first connect and reused for later calls on
        // this controller.
        if (mProximityHandler == null) {
            mProximityHandler = new ProximityHandler(mActivity.getWindow(), new ProximityHandler.Listener() {
                @Override
                public void onProximityNear() {
                    RoundsAudioManager.INSTANCE.setProximity(true);
                }

                @Override
                public void onProximityFar() {
                    RoundsAudioManager.INSTANCE.setProximity(false);
                }
            });
        }
        // Registered and enabled on each connect; stopCallAudio reverses both.
        mProximityHandler.register();
        mProximityHandler.enable();
    }

    private void stopCallAudio() {
        // Before any connect there is no handler, so only the audio manager is unregistered.
        if (mProximityHandler != null) {
            mProximityHandler.unregister();
            mProximityHandler.disable();
        }
        RoundsAudioManager.INSTANCE.unregisterRoundsAudio();
    }

    /** The group members active in the video chat, shown (with their pictures) around the call. */
    public void setLiveParticipants(List<ActiveParticipantInfo> active) {
        // The collection returns the change set. Newly added members get pictures and are added,
        // then visibility is recomputed, since an empty or non-empty collection decides it.
        applyDelta(mParticipants.set(active));
        updateViewVisibility();
    }

    public boolean scrollVideoOpenBy(int dx) {
        // False tells the caller no view exists to scroll.
        if (mVideoView == null) {
            return false;
        }
        mVideoView.scrollXBy(dx);
        return true;
    }

    public boolean scrollVideoOpenReleased() {
        if (mVideoView == null) {
            return false;
        }
        mVideoView.onMotionUp();
        return true;
    }

    public void onAppGoToBackground() {
        mInBackground = true;
        // The background state is sent through ConferenceManager's static call before the view
        // pauses.
        ConferenceManager.sendBackgroundStatusMessage(true);
        if (mVideoView != null) {
            mVideoView.onPause();
        }
    }

    public void onAppReturnFromBackground() {
        mInBackground = false;
        ConferenceManager.sendBackgroundStatusMessage(false);
        if (mVideoView != null) {
            mVideoView.onResume();
        }
        // The flag is cleared before the callback, so onReadyToReconnect fires once per dropped
        // call.
        if (mDroppedInBackground) {
            mDroppedInBackground = false;
            if (mListener != null) {
                mListener.onReadyToReconnect();
            }
        }
    }

    public void turnCameraOff() {
        // No vidyo handler means there is no camera to stop.
        if (MediaBroker.INSTANCE.vidyoHandler() != null) {
            MediaBroker.INSTANCE.vidyoHandler().vidyoThreadStopCamera();
        }
    }

    public void turnCameraOn() {
        // Unlike turnCameraOff, there is no vidyo handler check here.
        MediaBroker.INSTANCE.setCameraLocal(com.elrorel.kik.media.video.LocalCameraManager.CameraPosition.FRONT);
    }

    public void teardown() {
        cancelFullScreenHint();
        // Cleared first, so nothing reaches the app during or after teardown.
        mListener = null;
        try {
            mActivity.getApplicationContext().unregisterReceiver(mCallStateReceiver);
        } catch (IllegalArgumentException e) {
            LOGGER.warn("call state receiver was not registered");
        }
        if (mVideoView != null) {
            mVideoView.teardown();
        }
    }

    // ---- ConferenceObserver ----

    @Override
    public void onConnected() {
        // Set before the listener hears of it, so isConnected is already true inside onConnected.
        mConnected = true;
        startCallAudio();
        if (mVideoView != null) {
            // Clears the view's mode-change listener while connected; onDisconnected runs
            // keepInBubbleMode again.
            mVideoView.setModeChangeListener(null);
        }
        if (mListener != null) {
            mListener.onConnected();
        }
    }

    @Override
    public void onDisconnected(DisconnectReason reason, EndOfCallStatus endOfCallStatus) {
        mConnected = false;
        cancelFullScreenHint();
        mParticipants.setInConference(false);
        setCallOn(false);
        stopCallAudio();
        keepInBubbleMode();
        // Example: the app is paused and a STREAM_ERROR arrives, so the flag is set and
        // onAppReturnFromBackground later sends onReadyToReconnect. Other reasons, or a drop in
        // the foreground, set nothing.
        if (mInBackground && reason == DisconnectReason.STREAM_ERROR) {
            mDroppedInBackground = true;
        }
        if (mListener != null) {
            mListener.onDisconnected(reason, endOfCallStatus);
        }
    }

    @Override
    public void onConferenceInitiationFailed(DisconnectReason reason) {
        // No connect happened, so there is no audio to stop. The listener still gets
        // onDisconnected, with an EndOfCallStatus built from null.
        mParticipants.setInConference(false);
        setCallOn(false);
        if (mListener != null) {
            mListener.onDisconnected(reason, new EndOfCallStatus(null));
        }
    }

    @Override
    public void onParticipantAdded(RemoteParticipant participant) {
        // The picture is set before the add. applyDelta then skips the fetch for this participant
        // when hasPicture is true.
        setPicture(participant);
        ParticipantCollection.Delta delta = mParticipants.add(participant);
        applyDelta(delta);
        // Schedules the hint only when this add created a new entry and it is the sole
        // in-conference participant. Example: alone, A joins, size 1, scheduled; B joins, size 2,
        // nothing.
        if (!delta.added.isEmpty() && mParticipants.inConferenceSize() == 1) {
            scheduleFullScreenHint();
        }
    }

    @Override
    public void onParticipantRemoved(RemoteParticipant participant) {
        mParticipants.remove(participant);
    }

    @Override
    public void onRemoteCameraChanged(String clientId, boolean isCameraOn) {
        // Without a vidyo handler, remote camera changes are ignored.
        if (MediaBroker.INSTANCE.vidyoHandler() == null) {
            return;
        }
        if (isCameraOn) {
            MediaBroker.INSTANCE.vidyoHandler().acceptRemoteVideoStream(clientId);
        } else {
            MediaBroker.INSTANCE.vidyoHandler().ignoreRemoteVideoStream(clientId);
        }
    }

    @Override
    public void onRemoteMicChanged(String clientId, boolean isMicOn) {
        // Mute icon visibility is 1 while the mic is off and 0 while it is on.
        NativeRoundsVidyoClient.R3DSetMuteIconVisibility(clientId, isMicOn ? 0.f : 1.f);
    }

    @Override
    public void onParticipantInBackground(String clientId, boolean inBackground) {
        // Only logged.
        LOGGER.videoInfo("participant {} in background: {}", clientId, inBackground);
    }

    @Override
    public void onParticipantInCall(String clientId, boolean inCall) {
        // Only logged.
        LOGGER.videoInfo("participant {} in a phone call: {}", clientId, inCall);
    }

    // ---- helpers ----

    private void applyDelta(ParticipantCollection.Delta delta) {
        // Only added entries are handled. Those without a picture fetch one first, then each is
        // added.
        for (ParticipantWithProfilePicture added : delta.added) {
            if (!added.hasPicture()) {
                setPicture(added);
            }
            added.add();
        }
    }

    private void setPicture(ParticipantWithProfilePicture participant) {
        // With no conversation controller, participants keep no picture. The WeakReference does
        // not keep the participant reachable on the controller's side.
        if (mConversationController != null) {
            participant.picture(mConversationController.getProfilePictureFor(participant.clientId(),
                    new WeakReference<ConversationController.ProfilePictureListener>(participant)));
        }
    }

    private void keepInBubbleMode() {
        // The task is run on the main thread, immediately if already there.
        if (mVideoView != null) {
            VideoAppModule.concurrency().executeOnMainThread(new ModeChangeListenerTask(mModeHolder));
        }
    }

    private void scheduleFullScreenHint() {
        // Skipped when auto full screen is off, there is no view, or it is already full screen.
        // Any earlier hint is cancelled, so at most one is pending, due after 1500 ms.
        if (mAutomaticFullScreenEnabled && mVideoView != null && !mVideoView.isInFullVideoMode()) {
            cancelFullScreenHint();
            mFullScreenHintTask = VideoAppModule.concurrency().executeOnMainThread(
                    new FullScreenHintTask(mModeHolder), FULL_SCREEN_HINT_DELAY);
        }
    }

    private void cancelFullScreenHint() {
        if (mFullScreenHintTask != null) {
            // Stops the hint only if it has not started yet, since CancelableTask.run checks the
            // flag. The field is cleared so a later schedule starts fresh.
            mFullScreenHintTask.cancel();
            mFullScreenHintTask = null;
        }
    }

    /**
     * Field initializers run before the constructor body, so this exists before getView passes it
     * to the view.
     */
    private final VideoViewListener mVideoViewListener = new VideoViewListener() {
        @Override
        public void onRenderingStateChange(RenderingState state) {
            mRenderingState = state;
        }

        @Override
        public void onChangeVideoPlaneViewMode(int mode) {
            NativeRoundsVidyoClient.changeVideoPlaneViewMode(mode);
        }

        @Override
        public void onSingleTap(float x, float y) {
            // A tap opens a profile only between calls.
            if (!mConnected && mListener != null && hasParticipant(x, y)) {
                mListener.onProfileImageTap();
            }
        }
    };
}
