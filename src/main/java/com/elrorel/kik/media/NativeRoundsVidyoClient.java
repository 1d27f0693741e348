/*
 * Keeps the media client's state in two layers: each instance holds one user's session (init flag,
 * joined conference, registered handlers, auto-start choices, remote video choices), while static
 * fields guarded by sLock hold engine-wide state shared by every instance, such as mic, camera
 * side, orientation, textures and the per-participant scene. initialize must succeed before
 * joinConference, and join and leave report back through OnConferenceEventsHandler via post. The
 * scene lays participants' tiles in one row in the order they were first named, and
 * R3DGetParticipantRect and R3DFindParticipantByCoordinates both read that layout.
 */
package com.elrorel.kik.media;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.elrorel.kik.conference.ConferenceUri;
import com.elrorel.kik.masks.IMaskModel;
import com.elrorel.kik.participants.ParticipantUri;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The media client of the module: one client per device user that joins a conference on a media
 * server, runs camera, microphone and speakers, and draws the participants' scene (R3D*) and the
 * sound engine (RSE*). The media engine library is not part of this build, so this class keeps the
 * client's state itself: joining and leaving a conference answer through the registered
 * callbacks, on the looper of the thread that asked; remote participants, streams and messages
 * arrive only from a media server (none is reachable here).
 */
public class NativeRoundsVidyoClient {

    /**
     * Passed to onConferenceLeft by leaveConference and returned by
     * NativeClientGetCallEndedNativeCode, so a listener can compare the code it receives against
     * the getter.
     */
    private static final int CALL_ENDED_NATIVE_CODE = 1;
    /**
     * Exposed only through NativeClientGetRemotePeerEndedNativeCode in this class; leaveConference
     * never sends it.
     */
    private static final int REMOTE_PEER_ENDED_NATIVE_CODE = 2;

    /** Bits of R3DMaskGetWarning: 0 is OK, 1 no mask, 2 missing files. */
    private static final int MASK_WARNING_NO_MASK = 1;
    private static final int MASK_WARNING_MISSING_FILES = 2;

    /**
     * Set with registerMessagingListener and cleared by unregisterMessagingListener or clientStop.
     */
    public interface MessagingListener {
        void onPublicMessageReceived(String message, String fromClientId);

        void onPrivateMessageReceived(String message, String toUri);
    }

    /**
     * Receives join and leave outcomes; joinConference and leaveConference deliver them through
     * post, so they arrive after those calls return when the calling thread has a looper.
     */
    public interface OnConferenceEventsHandler {
        void onParticipantAdded(ParticipantUri participant);

        void onParticipantLeft(ParticipantUri participant);

        void onConferenceJoined(String fqdn);

        void onConferenceLeft(int callFailed, String description);

        void notifyPresenceUpdate(String userId);
    }

    public interface VidyoErrorListener {
        void onNetworkError(String dispatcherAddress, boolean control, boolean send);
    }

    public interface OnNativeRegisterRemoteMediaChangedHandler {
        void onRemoteCameraChanged(String id, boolean isCameraOn);

        void onRemoteMicChanged(String id, boolean isMicOn);
    }

    /**
     * Registered engine-wide with NativeClientRegisterMediaClient, replacing any earlier one.
     */
    public interface MediaClient {
        void videoStreamReceived(String participantId, String conferenceId);

        void audioStreamReceived(String participantId, String conferenceId);
    }

    /** Engine-wide state, shared by the static calls (there is one engine per process). */
    private static final Object sLock = new Object();
    /**
     * Written only by initialize under sLock: set on invalid parameters and reset on success;
     * NativeClientGetError reads both this and sLastErrorId.
     */
    private static String sLastError = "";
    private static int sLastErrorId = 0;
    private static MediaClient sMediaClient;
    /**
     * Starts paused until NativeClientOnResume; NativeClientOnPause sets it back.
     */
    private static boolean sPaused = true;
    /**
     * Shared by every instance: startMic and stopMic on any client change it, and isMicOn reports
     * it.
     */
    private static boolean sMicOn = false;
    private static boolean sBackCamera = false;
    private static int sOrientation = 0;
    private static float sEnhancedVolumeDecibels = 0;
    private static int sAudioPlaying = 0;
    private static boolean sAudioRecording = false;
    private static float sSceneAlpha = 0;
    private static int sVideoPlaneViewMode = 0;
    private static boolean sLocalOnFullWindow = true;
    /**
     * -1 means no mask is playing; playMask sets it to the model's index only when it returns no
     * warnings, and clearMask resets it.
     */
    private static int sMaskIndex = -1;
    private static long sLocalFrames = 0;
    /**
     * The client id given to R3DStartConferenceUserIdString; its scene entry is created at the
     * same moment.
     */
    private static String sSceneOwner;
    /**
     * Texture ids by asset name, numbered from 1 in order of first creation.
     */
    private static final Map<String, Integer> sTextures = new HashMap<>();
    /**
     * Insertion order is tile order: the first id passed to any scene call gets tile 0, the next
     * tile 1, and so on; no entry is ever removed in this class.
     */
    private static final Map<String, ParticipantScene> sScene = new LinkedHashMap<>();
    /**
     * Ids muted by NativeClientMuteRemoteParticipant; muting twice or unmuting an absent id
     * changes nothing.
     */
    private static final Set<String> sMutedRemotes = new HashSet<>();

    /** What the scene shows for one participant. */
    private static final class ParticipantScene {
        int imageWidth;
        int imageHeight;
        float muteIcon;
        float unMuteIcon;
        float noCameraIcon;
        float inCallIcon;
        int blackOverlay;
    }

    private String mUserId;
    private String mDeviceId;
    /**
     * Set by a successful initialize and cleared by clientStop; joinConference refuses to run
     * while it is false.
     */
    private boolean mInitialized;
    /**
     * The three auto-start flags default to true and are read only inside joinConference, so
     * changing them affects the next join, not the current one.
     */
    private boolean mAutoStartCamera = true;
    private boolean mAutoStartMicrophone = true;
    private boolean mAutoStartSpeaker = true;
    private boolean mSpeakersOn;
    private boolean mCameraOn;
    private int mExtraVolume;
    /**
     * Non-null exactly while in a conference: joinConference sets it, leaveConference clears it,
     * and isInConference, remote video and messaging calls check it.
     */
    private ConferenceUri mConference;
    private VidyoErrorListener mErrorListener;
    private OnConferenceEventsHandler mConferenceEventsHandler;
    private OnNativeRegisterRemoteMediaChangedHandler mRemoteMediaChangedHandler;
    private MessagingListener mMessagingListener;
    /**
     * Participant id to the width last requested by remoteVideoShow; emptied on leave.
     */
    private final Map<String, Integer> mRemoteVideoShown = new HashMap<>();
    /**
     * Ids set by ignoreRemoteVideoStream; emptied on leave.
     */
    private final Set<String> mIgnoredRemoteVideo = new HashSet<>();

    /**
     * Validates under sLock so the shared error text and id change together; on failure the
     * instance fields stay as they were, so an already initialized client remains initialized.
     * Example: width 0 returns false with error id -1; deviceId is not checked and may be null.
     */
    public boolean initialize(String userId, String deviceId, int width, int height, int fps, boolean logToFile) {
        synchronized (sLock) {
            if (userId == null || userId.isEmpty() || width <= 0 || height <= 0 || fps <= 0) {
                sLastError = "invalid client parameters";
                sLastErrorId = -1;
                return false;
            }
            sLastError = "";
            sLastErrorId = 0;
        }
        mUserId = userId;
        mDeviceId = deviceId;
        mInitialized = true;
        return true;
    }

    /** Copies the last error's text into exceptionBuff[0] and returns its id (0: none). */
    public static int NativeClientGetError(String[] exceptionBuff) {
        synchronized (sLock) {
            // With a null or empty array only the id comes back and the text is dropped.
            if (exceptionBuff != null && exceptionBuff.length > 0) {
                exceptionBuff[0] = sLastError;
            }
            return sLastErrorId;
        }
    }

    public void autoStartCamera(boolean autoStart) {
        mAutoStartCamera = autoStart;
    }

    public void autoStartMicrophone(boolean autoStart) {
        mAutoStartMicrophone = autoStart;
    }

    public void autoStartSpeaker(boolean autoStart) {
        mAutoStartSpeaker = autoStart;
    }

    public void registerOnErrorCallback(VidyoErrorListener listener) {
        mErrorListener = listener;
    }

    public void registerOnConferenceEventCallback(OnConferenceEventsHandler handler) {
        mConferenceEventsHandler = handler;
    }

    public void registerRemoteMediaChangedHandler(OnNativeRegisterRemoteMediaChangedHandler handler) {
        mRemoteMediaChangedHandler = handler;
    }

    public void registerMessagingListener(MessagingListener listener) {
        mMessagingListener = listener;
    }

    public void unregisterMessagingListener() {
        mMessagingListener = null;
    }

    public void setOrientation(int angle) {
        synchronized (sLock) {
            sOrientation = angle;
        }
    }

    /**
     * Starts joining; false when the client is not initialized, already in a conference or the
     * uri is missing. The join is confirmed through onConferenceJoined.
     */
    public boolean joinConference(ConferenceUri conferenceUri, String authToken) {
        // A second join while mConference is set returns false without touching the current
        // session.
        if (!mInitialized || conferenceUri == null || mConference != null) {
            return false;
        }
        // Set before the auto-starts and before the callback is posted, so isInConference is
        // already true inside onConferenceJoined and a re-entrant join is refused.
        mConference = conferenceUri;
        if (mAutoStartSpeaker) {
            startSpeakers();
        }
        if (mAutoStartMicrophone) {
            startMic();
        }
        if (mAutoStartCamera) {
            startFrontCamera();
        }
        // Handler and fqdn are captured now, so re-registering a handler before the posted
        // callback runs does not change who is told.
        final OnConferenceEventsHandler handler = mConferenceEventsHandler;
        final String fqdn = conferenceUri.fqdn;
        if (handler != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    handler.onConferenceJoined(fqdn);
                }
            });
        }
        return true;
    }

    /** Leaves the conference; onConferenceLeft follows with the call-ended code. */
    public void leaveConference() {
        if (mConference == null) {
            return;
        }
        // Cleared first so a repeated leave or stopConnections returns early; each join thus
        // yields at most one onConferenceLeft.
        mConference = null;
        // Remote video choices do not carry over into the next conference.
        mRemoteVideoShown.clear();
        mIgnoredRemoteVideo.clear();
        final OnConferenceEventsHandler handler = mConferenceEventsHandler;
        if (handler != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    handler.onConferenceLeft(CALL_ENDED_NATIVE_CODE, "call ended by the local user");
                }
            });
        }
    }

    public boolean isInConference() {
        return mConference != null;
    }

    public void startSpeakers() {
        mSpeakersOn = true;
    }

    public void stopSpeakers() {
        mSpeakersOn = false;
    }

    public void startMic() {
        // Goes to the engine-wide mic state, so it also changes what isMicOn reports for every
        // other client.
        NativeClientStartMic();
    }

    public void stopMic() {
        NativeClientStopMic();
    }

    public void startFrontCamera() {
        mCameraOn = true;
        // Switches the shared camera side to front for all clients, with restart false.
        NativeClientUseBackCamera(false, false);
    }

    public void stopCamera() {
        mCameraOn = false;
    }

    /** Asks the server for a participant's video at the given tile size; false when not in a call. */
    public boolean remoteVideoShow(String participantId, int width, int height, int fps) {
        if (mConference == null || participantId == null) {
            return false;
        }
        // A second call for the same participant replaces the stored width.
        mRemoteVideoShown.put(participantId, width);
        return true;
    }

    public boolean remoteVideoHide(String participantId) {
        // True only when the participant was being shown; hiding twice gives false the second
        // time.
        return mRemoteVideoShown.remove(participantId) != null;
    }

    public void ignoreRemoteVideoStream(String participantId) {
        mIgnoredRemoteVideo.add(participantId);
    }

    public void acceptRemoteVideoStream(String participantId) {
        mIgnoredRemoteVideo.remove(participantId);
    }

    /** Sends to every participant; false when not in a conference. */
    public boolean sendPublicMessage(String message) {
        // The result depends only on being in a conference and the message being non-null.
        return mConference != null && message != null;
    }

    public boolean sendPrivateMessage(String message, String toClientId) {
        return mConference != null && message != null && toClientId != null;
    }

    /** Drops the connections but keeps the client. */
    public void stopConnections() {
        if (mConference != null) {
            leaveConference();
        }
    }

    /** Stops the client; it must be initialized again before use. */
    public void clientStop() {
        // Leaving comes first while the conference and handler are still set, so onConferenceLeft
        // is still posted; then speakers, mic and camera are turned off, the mic for every client.
        stopConnections();
        stopSpeakers();
        stopMic();
        stopCamera();
        mMessagingListener = null;
        // From here joinConference returns false until initialize succeeds again; the conference,
        // error and remote-media handlers stay registered.
        mInitialized = false;
    }

    public void NativeClientSetExtraVolume(int volume) {
        mExtraVolume = volume;
    }

    /** The participant's tile in the scene; empty when the participant is not drawn. */
    public Rect R3DGetParticipantRect(String participantId) {
        synchronized (sLock) {
            // Tiles are squares laid left to right in sScene order, each with side max(imageWidth,
            // imageHeight) of its own participant. Example: the third entry with a 320x240 image
            // has side 320 and gets Rect(640, 0, 960, 320).
            int index = 0;
            for (String id : sScene.keySet()) {
                if (id.equals(participantId)) {
                    ParticipantScene scene = sScene.get(id);
                    int size = Math.max(scene.imageWidth, scene.imageHeight);
                    return new Rect(index * size, 0, (index + 1) * size, size);
                }
                index++;
            }
        }
        // Reached for a null or unknown id; a known participant with no image instead gets a
        // zero-sized rect at the origin from the loop.
        return new Rect();
    }

    /** The id of the participant drawn at (x, y); empty when none. */
    public static String R3DFindParticipantByCoordinates(float x, float y) {
        synchronized (sLock) {
            // Walks the same layout as R3DGetParticipantRect but skips zero-size tiles. Example:
            // with three 320-pixel tiles, x 650 and y 100 misses 0 to 320 and 320 to 640, then
            // falls in 640 to 960 and returns the third id; any y of 320 or more matches nothing.
            int index = 0;
            for (Map.Entry<String, ParticipantScene> entry : sScene.entrySet()) {
                int size = Math.max(entry.getValue().imageWidth, entry.getValue().imageHeight);
                if (size > 0 && x >= index * size && x < (index + 1) * size && y >= 0 && y < size) {
                    return entry.getKey();
                }
                index++;
            }
        }
        return "";
    }

    private static void post(Runnable runnable) {
        // Defers to the calling thread's looper when it has one; otherwise runs the callback at
        // once, so on such a thread onConferenceJoined fires before joinConference returns.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            new Handler(looper).post(runnable);
        } else {
            runnable.run();
        }
    }

    private static ParticipantScene scene(String clientId) {
        // Callers hold sLock; the first call for an id appends it, which fixes its tile position.
        ParticipantScene scene = sScene.get(clientId);
        if (scene == null) {
            scene = new ParticipantScene();
            sScene.put(clientId, scene);
        }
        return scene;
    }

    // ---- engine-wide calls ----

    public static int NativeClientGetCallEndedNativeCode() {
        return CALL_ENDED_NATIVE_CODE;
    }

    public static int NativeClientGetRemotePeerEndedNativeCode() {
        return REMOTE_PEER_ENDED_NATIVE_CODE;
    }

    public static void NativeClientReportEndOfCallStatistics() {
    }

    /** The call's score for one quality element; 0 when nothing was measured. */
    public static float NativeClientGetCallMediaScore(int element) {
        return 0f;
    }

    public static void NativeClientRegisterMediaClient(MediaClient mediaClient) {
        synchronized (sLock) {
            // Replaces any previously registered client; null clears it.
            sMediaClient = mediaClient;
        }
    }

    public static void NativeClientOnResume() {
        synchronized (sLock) {
            sPaused = false;
        }
    }

    public static void NativeClientOnPause() {
        synchronized (sLock) {
            sPaused = true;
        }
    }

    public static void NativeClientStartMic() {
        synchronized (sLock) {
            sMicOn = true;
        }
    }

    public static void NativeClientStopMic() {
        synchronized (sLock) {
            sMicOn = false;
        }
    }

    public static boolean isMicOn() {
        synchronized (sLock) {
            return sMicOn;
        }
    }

    public static void NativeClientMuteRemoteParticipant(String participantId, boolean mute) {
        synchronized (sLock) {
            if (mute) {
                sMutedRemotes.add(participantId);
            } else {
                sMutedRemotes.remove(participantId);
            }
        }
    }

    public static void NativeClientUseBackCamera(boolean useBack, boolean restart) {
        synchronized (sLock) {
            sBackCamera = useBack;
        }
    }

    public static void NativeClientSetOrientation(int orientation) {
        synchronized (sLock) {
            // Writes the same shared orientation as the instance method setOrientation.
            sOrientation = orientation;
        }
    }

    /** Takes one camera frame (NV21) to send; frames are only counted here. */
    public static void processLocalCameraFrame(byte[] data, int width, int height, float angle, boolean horizontalFlip) {
        // Null or zero-size frames are not counted.
        if (data != null && width > 0 && height > 0) {
            synchronized (sLock) {
                sLocalFrames++;
            }
        }
    }

    public static void RSESetSoundLogParams(int level, String basePath, String suffix) {
    }

    public static void RSESetEnhancedVolumeDecibels(float decibels) {
        synchronized (sLock) {
            sEnhancedVolumeDecibels = decibels;
        }
    }

    public static void RSEEnableAudioPlaying(int enable) {
        synchronized (sLock) {
            sAudioPlaying = enable;
        }
    }

    public static void RSEEnableAudioRecorder(boolean enable) {
        synchronized (sLock) {
            sAudioRecording = enable;
        }
    }

    /** Starts the scene for the local user. */
    public static void R3DStartConferenceUserIdString(String clientId) {
        synchronized (sLock) {
            // Creating the owner's entry here means that, when this runs before other scene calls,
            // the local user gets tile 0.
            sSceneOwner = clientId;
            scene(clientId);
        }
    }

    public static void R3DSetBackground(String clientId) {
        synchronized (sLock) {
            scene(clientId);
        }
    }

    public static void R3DAddMuteIcons(String clientId) {
        synchronized (sLock) {
            // The mute icon starts hidden at alpha 0 until R3DSetMuteIconVisibility raises it.
            scene(clientId).muteIcon = 0;
        }
    }

    public static void R3DAddClientIcons(String clientId) {
        synchronized (sLock) {
            ParticipantScene scene = scene(clientId);
            scene.noCameraIcon = 0;
            scene.inCallIcon = 0;
        }
    }

    /** Stores an image under assetName; returns its texture id, or -1 for an empty image. */
    public static int R3DCreateTexture(String assetName, byte[] image, int width, int height) {
        // Checked before locking, so an invalid image never takes an id.
        if (image == null || width <= 0 || height <= 0) {
            return -1;
        }
        synchronized (sLock) {
            Integer id = sTextures.get(assetName);
            if (id == null) {
                // Ids follow the map's size, so the first asset gets 1 and the second 2; an asset
                // name seen before keeps its first id.
                id = sTextures.size() + 1;
                sTextures.put(assetName, id);
            }
            return id;
        }
    }

    /** Adds a participant's tile, with its picture when one is given. */
    public static void joinParticipantToConference(String clientId, byte[] image, int width, int height) {
        // The first call for an id also appends its tile to the scene.
        R3DUpdateParticipantImage(clientId, image, width, height);
    }

    public static void R3DUpdateParticipantImage(String clientId, byte[] image, int width, int height) {
        synchronized (sLock) {
            ParticipantScene scene = scene(clientId);
            // A null image zeroes the size whatever width and height say, so
            // R3DFindParticipantByCoordinates then skips this tile.
            scene.imageWidth = image != null ? width : 0;
            scene.imageHeight = image != null ? height : 0;
        }
    }

    public static void R3DSetMuteIconVisibility(String clientId, float alpha) {
        synchronized (sLock) {
            scene(clientId).muteIcon = alpha;
        }
    }

    public static void R3DToggleMuteIconVisibility(String clientId, float alpha) {
        // Stores the given alpha just as R3DSetMuteIconVisibility does.
        R3DSetMuteIconVisibility(clientId, alpha);
    }

    public static void R3DSetUnMuteIconVisibility(String clientId, boolean muted, float alpha, int animationMillis) {
        synchronized (sLock) {
            scene(clientId).unMuteIcon = alpha;
        }
    }

    public static void R3DSetNoCameraIconVisibility(String clientId, float alpha) {
        synchronized (sLock) {
            scene(clientId).noCameraIcon = alpha;
        }
    }

    public static void R3DSetInCallIconVisibility(String clientId, float alpha) {
        synchronized (sLock) {
            scene(clientId).inCallIcon = alpha;
        }
    }

    public static void R3DSwitchBlackOverlayViewMode(String clientId, int mode, int animationMillis) {
        synchronized (sLock) {
            scene(clientId).blackOverlay = mode;
        }
    }

    public static void R3DSetSceneVisibility(float alpha, int animationMillis) {
        synchronized (sLock) {
            sSceneAlpha = alpha;
        }
    }

    public static void changeVideoPlaneViewMode(int mode) {
        synchronized (sLock) {
            sVideoPlaneViewMode = mode;
        }
    }

    public static void R3DSetLocalClientOnSmallWindow() {
        synchronized (sLock) {
            sLocalOnFullWindow = false;
        }
    }

    public static void R3DSetLocalClientOnFullWindow() {
        synchronized (sLock) {
            sLocalOnFullWindow = true;
        }
    }

    /**
     * Plays the mask whose frames were unpacked into maskBaseFolder; returns the warning bits
     * (see R3DMaskGetWarning).
     */
    public static int playMask(String maskBaseFolder, IMaskModel model) {
        int warnings = 0;
        // At most one bit ends up set: the folder is checked only when a model is given, so the
        // result is 0, 1 for a null model, or 2 for a missing folder.
        if (model == null) {
            warnings |= MASK_WARNING_NO_MASK;
        } else {
            java.io.File folder = maskBaseFolder != null ? new java.io.File(maskBaseFolder) : null;
            if (folder == null || !folder.isDirectory()) {
                warnings |= MASK_WARNING_MISSING_FILES;
            }
        }
        // The playing mask changes only when nothing is wrong; on a warning the earlier mask index
        // stays.
        if (warnings == 0) {
            synchronized (sLock) {
                sMaskIndex = model.getIndex();
            }
        }
        return warnings;
    }

    public static int R3DMaskGetWarning(int warnings) {
        // Keeps only the two known bits; for example 7 gives 3.
        return warnings & (MASK_WARNING_NO_MASK | MASK_WARNING_MISSING_FILES);
    }

    public static void clearMask(int maskIndex) {
        synchronized (sLock) {
            // Only the mask now playing is cleared, so a stale index leaves the current mask
            // alone.
            if (sMaskIndex == maskIndex) {
                sMaskIndex = -1;
            }
        }
    }
}
