/*
 * Central singleton that wires the app's media stack together; initMediaBroker must run first. It
 * starts a lowest-priority HandlerThread for the VidyoHandler and a second HandlerThread whose
 * looper drives the LocalCameraManager, registers itself with the native client, uploads the
 * overlay textures and sets the audio gain. Most public methods then forward to one of those two
 * objects, so calling them before initialization dereferences a null field. Local camera frames
 * reach the conference through sendLocalFrame and the capturer given to setLmiVideoCapturer.
 * Native stream callbacks report analytics and update the handler's media status.
 */
package com.elrorel.kik.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Environment;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import com.elrorel.kik.Conversation;
import com.elrorel.kik.R;
import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.Reporter;
import com.elrorel.kik.analytics.group.conference.MediaWithParticipant;
import com.elrorel.kik.conference.Conference;
import com.elrorel.kik.logs.Logging;
import com.elrorel.kik.logs.VideoLogger;
import com.elrorel.kik.media.audio.AudioLogsManager;
import com.elrorel.kik.media.video.LocalCameraManager;
import com.vidyo.LmiDeviceManager.LmiVideoCapturerCapability;
import com.vidyo.LmiDeviceManager.LmiVideoCapturerDeviceInfo;
import com.vidyo.LmiDeviceManager.LmiVideoCapturerInternal;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * One shared instance that also serves as the native client's media callback target, registered in
 * initMediaBroker.
 */
public enum MediaBroker implements  NativeRoundsVidyoClient.MediaClient {
	INSTANCE;

    /**
     * Records which drawing path is active; only enableRendering changes it, and it starts as
     * JAVA.
     */
    public enum DrawMode {
        JAVA,
        NATIVE_GL
    }

    /**
     * Chooses how loadR3DImage turns a bitmap into bytes: FILE sends PNG-compressed data, BUFFER
     * sends the raw pixel copy.
     */
    public enum TextureMode {
        FILE,
        BUFFER
    }

    /**
     * Per-device audio gain table keyed by the exact Build.MODEL string; the value is handed to
     * the native enhanced-volume setting during initialization.
     */
    private enum AmplifyMode {
        NEXUS_6P ("Nexus 6P", 8.0f),
        S8 ("SM-G950F", 8.0f),
        PIXEL ("Pixel", 10.0f);

        private final String mModelName;
        private float        mValue;

        private AmplifyMode(String model, float value) {
            mModelName = model;
            mValue = value;
        }

        /**
         * Linear scan that returns the first entry whose model string equals Build.MODEL exactly,
         * so a longer or differently cased model name does not match; any unmatched device gets 0.
         */
        public static float getAmplifyValue() {
            for(AmplifyMode value : values()) {
                if (Build.MODEL.equals(value.mModelName)) {
                    return value.mValue;
                }
            }
            return 0;
        }
    }

    @SuppressLint("StaticFieldLeak")
	private final static  VideoLogger LOGGER = Logging.getLogger(MediaBroker.class.getSimpleName());

    //Video
    public  static final int DEFAULT_CAMERA_DISPLAY_MEM_SIZE = 460800;
    public  static final int DEFAULT_CAMERA_DISPLAY_WIDTH = 640;
    public  static final int DEFAULT_CAMERA_DISPLAY_HEIGHT = 480;
    public  static final int DEFAULT_FPS = 15;
    public  static final int DEFAULT_CAMERA_DISPLAY_SIZE = DEFAULT_CAMERA_DISPLAY_WIDTH *
                                                           DEFAULT_CAMERA_DISPLAY_HEIGHT; //307200
    public  static final int DEFAULT_REMOTE_CAMERA_REQUESTED_WIDTH = 448;
    public  static final int DEFAULT_REMOTE_CAMERA_REQUESTED_HEIGHT = 336;
    public  static final float DEFAULT_EXTENDED_FRAME_FACTOR = 1.5f;

    /**
     * These key names are passed as the asset name when each ring texture is created in
     * loadR3DResources, so renaming one changes the name the native texture is registered under.
     */
    final static public String RING_MUTE_ICON_KEY_NAME = "mute_icon.png";
    final static public String RING_NO_CAMERA_ICON_KEY_NAME = "noCamera_icon.png";
    final static public String RING_IN_CALL_ICON_KEY_NAME = "inCall_icon.png";
    final static public String RING_MIC_OFF_KEY_NAME = "mic_off.png";
    final static public String SHADOW_NAME = "circle_shadow.png";
    final static public String RING_NO_INTERNET_FRAME1_KEY_NAME = "no_internet1.png";
    final static public String RING_NO_INTERNET_FRAME2_KEY_NAME = "no_internet2.png";
    final static public String RING_NO_INTERNET_FRAME3_KEY_NAME = "no_internet3.png";
    final static public String RING_NO_INTERNET_FRAME4_KEY_NAME = "no_internet4.png";

    /**
     * Grid-layout counterparts of the ring keys, uploaded the same way in loadR3DResources.
     */
    final static public String GRID_NO_CAMERA_ICON_KEY_NAME = "video_on_bg_fullscreen_icon.png";
    final static public String GRID_IN_CALL_ICON_KEY_NAME = "in_a_call_fullscreen_icon.png";
    final static public String ICON_BACKGROUND_KEY_NAME = "mute_icon_shadow_background.png";
    final static public String GRID_BLACK_OVERLAY_BG = "black_overlay_bg.png";
    final static public String GRID_MUTE_ICON_KEY_NAME = "mute_speaker.png";
    final static public String GRID_UNMUTE_ICON_KEY_NAME = "unmute_speaker.png";
    final static public String GRID_MIC_ON_KEY_NAME = "unmute_mic.png";
    final static public String GRID_MIC_OFF_KEY_NAME = "mute_mic.png";
    final static public String GRID_NO_INTERNET_FRAME1_KEY_NAME = "grid_no_internet1.png";
    final static public String GRID_NO_INTERNET_FRAME2_KEY_NAME = "grid_no_internet2.png";
    final static public String GRID_NO_INTERNET_FRAME3_KEY_NAME = "grid_no_internet3.png";
    final static public String GRID_NO_INTERNET_FRAME4_KEY_NAME = "grid_no_internet4.png";


    /**
     * Created in initMediaBroker together with its own camera looper; null until then.
     */
    private LocalCameraManager  mLocalCameraManager;
    /**
     * Volatile so the handler assigned in initMediaBroker is visible to threads other than the one
     * that ran it.
     */
    private volatile VidyoHandler mVidyoHandler;
    private Conference          mConference;
    /**
     * Receives local frames in sendLocalFrame; while null, frames are refused instead of queued.
     */
    private LmiVideoCapturerInternal    mLmiVideoCapturer;
    private AudioLogsManager            mAudioLogsManager;
    private volatile Looper             mCameraLooper;
    /**
     * Icon sizes in pixels read in loadR3DResources; each stays 0 until that method runs.
     */
    private float               mRingMuteIconSize = 0f;
    private float               mGridMuteIconSize = 0f;
    private float               mGridNoInternetIconSize = 0f;
    private float               mGridNoCameraInCallIconSize = 0f;

    private Context     mContext;
    private String      mUserId = null;

    private DrawMode    mCurrentDrawMode = DrawMode.JAVA;

	public Context getSharedContext() {
		return mContext;
	}

    public DrawMode getCurrentDrawMode() {
        return mCurrentDrawMode;
    }

	/**
	 * Requires initMediaBroker to have run, since mVidyoHandler is only set there.
	 */
	public void stopVidyo() {
           mVidyoHandler.stopVidyoNativeClientHandlerThread();
	}

    public void stopVidyoConnections() {
        mVidyoHandler.stopVidyoConnections();
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }
	

	public void stopCameraRemote() {
		LOGGER.videoInfo("RoundsServiceBinder stopCamera");
		mVidyoHandler.vidyoThreadStopCamera();
	}

    public void startMic() {
        LOGGER.videoInfo("RoundsServiceBinder startMic");
        mVidyoHandler.vidyoThreadStartMic();
    }

    public void stopMic() {
        LOGGER.videoInfo("RoundsServiceBinder stopMic");
        mVidyoHandler.vidyoThreadStopMic();
    }

	public LocalCameraManager.CameraPosition cameraPosition() {
		return mLocalCameraManager.getCameraPosition();
	}

	/**
	 * Stops the remote camera first, then hides this participant's video; the context argument is
	 * not read.
	 */
	public void switchFromVideo(Context context, String participantId) {
		stopCameraRemote();
		remoteVideoHide(participantId);
	}

    /**
     * Keeps the conference for later use and connects with its URI and auth token. The multi flag
     * is true only when a current conversation exists and reports isMulti, so a missing
     * conversation connects as one-to-one.
     */
    public void connectConference( Conference conference) {
		LOGGER.videoInfo("RoundsService - connectConference()");
		
		mConference = conference;
        Conversation conversation = VideoAppModule.conversation();
        boolean isMulti = conversation != null && conversation.isMulti();

		mVidyoHandler.connectConference(mConference.uri(), mConference.authToken(), isMulti);
	}

	
	/**
	 * Passes the given conference on, not the one stored by connectConference.
	 */
	public void disconnectConference( Conference conference) {
		LOGGER.videoInfo("MediaBroker - disconnectConference()");
		mVidyoHandler.disconnectConference(conference);
	}
	
	
	public void remoteVideoShow( String participantId) {
		LOGGER.videoInfo("remote SHOW: id " + participantId);
		mVidyoHandler.remoteVideoShow( participantId);	
	}
	
	/**
	 * Showing or hiding remote audio is expressed as unmuting or muting that participant in the
	 * handler.
	 */
	public void remoteAudioShow( String participantId) {
		LOGGER.videoInfo("remote Audio SHOW: id " + participantId);
        mVidyoHandler.muteParticipant(participantId, false);
	}

	public void remoteVideoHide( String participantId) {
		LOGGER.videoInfo("remote HIDE: id " + participantId);
		mVidyoHandler.remoteVideoHide(participantId);	
	}
	
	public void remoteAudioHide( String participantId) {
		LOGGER.videoInfo("remote Audio HIDE: id " + participantId);
        mVidyoHandler.muteParticipant(participantId, true);
	}

	public void remoteVideoRestore( String participantId) {
		LOGGER.videoInfo("remote RESTORE : id " + participantId);
		mVidyoHandler.remoteVideoRestore(participantId);	
	}

    public void setExtraVolume(int amplifyValue){
        mVidyoHandler.setExtraVolume(amplifyValue);
    }

    public VidyoHandler vidyoHandler() {
        return mVidyoHandler;
    }

    /**
     * Order matters: both threads are started before their loopers are taken, and mContext is
     * assigned before loadR3DResources, which reads resources through it. Each call creates two
     * new threads and replaces the existing handler and camera manager.
     */
    public void initMediaBroker(Context context) {
        // getLooper blocks until the started thread has prepared its looper, so the handler always
        // gets a live looper.
        HandlerThread t = new HandlerThread(VidyoHandler.class.getCanonicalName(), Process.THREAD_PRIORITY_LOWEST);
        t.start();
        mVidyoHandler = new VidyoHandler(t.getLooper());
        mAudioLogsManager = new AudioLogsManager(Environment.getExternalStorageDirectory().getAbsolutePath());

        // Camera work runs on its own thread at default priority, separate from the
        // lowest-priority handler thread.
        HandlerThread cameraThread = new HandlerThread(LocalCameraManager.class.getCanonicalName());
        cameraThread.start();
        mCameraLooper = cameraThread.getLooper();
        mLocalCameraManager = new LocalCameraManager(mCameraLooper);

        mContext = context;
        // Registration precedes texture loading, so the native client already has this instance as
        // its media client when textures are created.
        NativeRoundsVidyoClient.NativeClientRegisterMediaClient(this);
        loadR3DResources();

        //Set audio gain
        NativeRoundsVidyoClient.RSESetEnhancedVolumeDecibels(AmplifyMode.getAmplifyValue());
    }

    /**
     * Returns null when initMediaBroker has not created the audio logs manager.
     */
    final String getNewAudioLogsBase() {
        return mAudioLogsManager != null ? mAudioLogsManager.getNewAudioLogsBase() : null;
    }

    /**
     * Same null result as getNewAudioLogsBase when the manager is absent.
     */
    public final String[] getAudioLogs() {
        return mAudioLogsManager != null ? mAudioLogsManager.getAudioLogs() : null;
    }

    public void initCameraLocal() {
        mLocalCameraManager.cameraInit();
    }

    public void openCameraLocal() {
        mLocalCameraManager.cameraOpen();
    }

    public void closeCameraLocal() {
        mLocalCameraManager.cameraClose();
    }

    public int getCameraId(LocalCameraManager.CameraPosition cameraPosition) {
        return mLocalCameraManager.getCameraId(cameraPosition);
    }

    public LmiVideoCapturerDeviceInfo[] getDevices() {
        return mLocalCameraManager.getDevices();
    }

    public int getNumberOfDevices() {
        return mLocalCameraManager.getNumberOfDevices();
    }

    public LmiVideoCapturerInternal getLmiVideoCapturerInternal() {
        return mLocalCameraManager.getLmiVideoCapturerInternal();
    }

    public LmiVideoCapturerCapability[] getCapabilities(int id) {
        return mLocalCameraManager.getCapabilities(id);
    }

    public boolean hasCameraCapabilities() {
        return mLocalCameraManager.hasCameraCapabilities();
    }

    public boolean isMirrored(int id) {
        return mLocalCameraManager.isMirrored(id);
    }

    public int getOrientation(int id) {
        return mLocalCameraManager.getOrientation(id);
    }

    public int[] getBestRangeFPS(int id) {
        return mLocalCameraManager.getBestRangeFPS(id);
    }

    public int[] getBestSize(int id) {
        return mLocalCameraManager.getBestSize(id);
    }

    public void setCameraLocal(LocalCameraManager.CameraPosition cameraPosition) {
        mLocalCameraManager.cameraSet(cameraPosition);
    }

    public void startCameraLocal(SurfaceTexture surfaceTexture) {
        LOGGER.videoInfo("MediaBroker startCameraLocal");
        mLocalCameraManager.cameraStart(surfaceTexture);
    }

    public void localCameraStopPreview() {
        mLocalCameraManager.cameraStopPreview();
    }

    public boolean toggleCamera() {
        return mLocalCameraManager.cameraToggle();
    }

    public boolean isBackCamera() {
        return mLocalCameraManager.getCameraPosition() == LocalCameraManager.CameraPosition.BACK;
    }

    public boolean isCameraStarted() {
        return mLocalCameraManager.isCameraStarted();
    }

    public void releaseLocalFrame(byte[] data) {
        mLocalCameraManager.releaseLocalFrame(data);
    }

    /**
     * Returns true only when a capturer is set and addFrameToList completes; any exception it
     * throws is swallowed and reported as false.
     */
    public boolean sendLocalFrame(byte[] data) {
        if (mLmiVideoCapturer != null) {
            try {
                mLmiVideoCapturer.addFrameToList(data);
            } catch (Exception e) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Passing null clears the previous capturer's camera pool before dropping it; passing a new
     * non-null capturer replaces the old one without clearing its pool.
     */
    public void setLmiVideoCapturer(LmiVideoCapturerInternal object) {
        LOGGER.videoInfo("setLmiVideoCapturer ".concat(object == null ? "NULL" : "NOT NULL"));
        if (object == null && mLmiVideoCapturer != null) {
            mLmiVideoCapturer.clearCameraPool();
        }
        mLmiVideoCapturer = object;
    }

    @Override
    public void videoStreamReceived( String participantId, String conferenceId) {
        LOGGER.videoInfo("videoStreamReceived from id: " + participantId + " Conference: " + conferenceId);

        Reporter.report(MediaBroker.INSTANCE.getSharedContext(),
                MediaWithParticipant.CONNECTIVITY_RECEIVED_VIDEO.builder()
                        .participantUserId(participantId));

        mVidyoHandler.changeMediaStatus(VidyoHandler.Conference_Media_Status.REMOTE_MEDIA_RECIEVED);
    }

    @Override
    public void audioStreamReceived(String participantId, String conferenceId) {
        LOGGER.videoInfo("audio stream received from id: " + participantId + " Conference: " + conferenceId);

        Reporter.report(MediaBroker.INSTANCE.getSharedContext(),
                MediaWithParticipant.CONNECTIVITY_RECEIVED_AUDIO.builder()
                        .participantUserId(participantId));

        mVidyoHandler.changeMediaStatus(VidyoHandler.Conference_Media_Status.REMOTE_MEDIA_RECIEVED);
    }

    /**
     * Switches between native GL rendering and Java drawing.
     *
     * @param enabledRequested to enable rendering
     */
    public void enableRendering(GLSurfaceView surfaceView, boolean enabledRequested) {
        LOGGER.videoInfo("[R3D Related] enableRendering() -> " + enabledRequested);
        // On enable, the native side resumes before the view starts continuous rendering; on
        // disable, the view drops to on-demand rendering before the native side pauses, so
        // continuous frames are only requested while native rendering is running.
        if (enabledRequested) {
            NativeRoundsVidyoClient.NativeClientOnResume();
            surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            mCurrentDrawMode = DrawMode.NATIVE_GL;
        } else {
            surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            NativeRoundsVidyoClient.NativeClientOnPause();
            mCurrentDrawMode = DrawMode.JAVA;
        }
    }

    /**
     * The only handler delegate that checks for null, so it does nothing before initMediaBroker.
     */
    public void setParticipantDimension(int dimension) {
        if (mVidyoHandler != null) {
            mVidyoHandler.setParticipantDimension(dimension);
        }
    }

    /**
     * Decodes a drawable and creates an R3D texture from it.
     *
     * @param mode flag to know how texture byte[] is send over JNI
     * @return the texture result, or -1 on failure
     */
    public int loadR3DImage(final int resourceId, final String assetName, TextureMode mode) {
        //loading
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Disabling density scaling keeps the bitmap at the drawable's stored pixel size, so the
        // width and height sent to the native side match the pixel data.
        options.inScaled = false;
        final Bitmap b = BitmapFactory.decodeResource(mContext.getResources(), resourceId, options);
        // A resource that cannot be decoded yields -1 without any native call.
        if (b == null) {
            return -1;
        }
        byte[] image;

        if (mode == TextureMode.BUFFER) {
            // BUFFER mode copies raw pixels, getByteCount bytes; for example a 64x64 bitmap at 4
            // bytes per pixel gives 64 * 64 * 4 = 16384 bytes.
            ByteBuffer buffer = ByteBuffer.allocateDirect(b.getByteCount());
            b.copyPixelsToBuffer(buffer);
            image = buffer.array();
        } else {
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // FILE mode sends PNG data; PNG is lossless, so the quality value of 100 has no effect
            // on the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, stream);
            image = stream.toByteArray();
        }

        int width = b.getWidth();
        int height = b.getHeight();

        //create R3D texture
        if (image != null && width != 0 && height != 0) {
            return NativeRoundsVidyoClient.R3DCreateTexture(assetName, image, width, height);
        }

        return -1;
    }

    /**
     * load all the R3D needed resources
     */
    public void loadR3DResources() {
        //loading ImageView textures
        loadR3DImage(R.drawable.no_camera_icon, RING_NO_CAMERA_ICON_KEY_NAME, TextureMode.FILE);
        loadR3DImage(R.drawable.video_on_bg_fullscreen_icon, MediaBroker.GRID_NO_CAMERA_ICON_KEY_NAME, TextureMode.FILE);
        loadR3DImage(R.drawable.in_call, RING_IN_CALL_ICON_KEY_NAME, TextureMode.FILE);
        loadR3DImage(R.drawable.in_a_call_fullscreen_icon, MediaBroker.GRID_IN_CALL_ICON_KEY_NAME, TextureMode.FILE);
        loadR3DImage(R.drawable.mute_icon, RING_MUTE_ICON_KEY_NAME, TextureMode.FILE);
        loadR3DImage(R.drawable.mic_off, MediaBroker.RING_MIC_OFF_KEY_NAME, TextureMode.FILE);
        loadR3DImage(R.drawable.circle_shadow, SHADOW_NAME, TextureMode.FILE);
        loadR3DImage(R.drawable.no_internet1, RING_NO_INTERNET_FRAME1_KEY_NAME, TextureMode.FILE);
        loadR3DImage(R.drawable.no_internet2, RING_NO_INTERNET_FRAME2_KEY_NAME, TextureMode.FILE);
        loadR3DImage(R.drawable.no_internet3, RING_NO_INTERNET_FRAME3_KEY_NAME, TextureMode.FILE);
        loadR3DImage(R.drawable.no_internet4, RING_NO_INTERNET_FRAME4_KEY_NAME, TextureMode.FILE);
        loadR3DImage(R.drawable.grid_no_internet_1, MediaBroker.GRID_NO_INTERNET_FRAME1_KEY_NAME, TextureMode.FILE);
        loadR3DImage(R.drawable.grid_no_internet_2, MediaBroker.GRID_NO_INTERNET_FRAME2_KEY_NAME, TextureMode.FILE);
        loadR3DImage(R.drawable.grid_no_internet_3, MediaBroker.GRID_NO_INTERNET_FRAME3_KEY_NAME, TextureMode.FILE);
        loadR3DImage(R.drawable.grid_no_internet_4, MediaBroker.GRID_NO_INTERNET_FRAME4_KEY_NAME, TextureMode.FILE);
        loadR3DImage(R.drawable.mute_icon_shadow_background, MediaBroker.ICON_BACKGROUND_KEY_NAME, TextureMode.FILE);
        loadR3DImage(R.drawable.black_overlay_bg, GRID_BLACK_OVERLAY_BG, TextureMode.FILE);
        loadR3DImage(R.drawable.unmute_speaker, GRID_UNMUTE_ICON_KEY_NAME, TextureMode.FILE);
        loadR3DImage(R.drawable.muted_speaker, GRID_MUTE_ICON_KEY_NAME, TextureMode.FILE);
        loadR3DImage(R.drawable.unmute_mic, GRID_MIC_ON_KEY_NAME, TextureMode.FILE);
        loadR3DImage(R.drawable.muted_mic, GRID_MIC_OFF_KEY_NAME, TextureMode.FILE);

        //loading mute icon size
        mRingMuteIconSize = mContext.getResources().getDimension(R.dimen.ring_mute_icon_size);
        mGridMuteIconSize = mContext.getResources().getDimension(R.dimen.grid_mute_icon_size);
        mGridNoInternetIconSize = mContext.getResources().getDimension(R.dimen.grid_no_internet_icon_size);
        mGridNoCameraInCallIconSize = mContext.getResources().getDimension(R.dimen.grid_noCamera_inCall_icon_size);
    }

    /**
     * get the ring mute icon size
     */
    public float getRingMuteIconSize() {
        return mRingMuteIconSize;
    }

    /**
     * get the grid mute icon size
     */
    public float getGridMuteIconSize() {
        return mGridMuteIconSize;
    }

    /**
     * get the grid no internet icon size
     */
    public float getGridNoInternetIconSize() {
        return mGridNoInternetIconSize;
    }

    /**
     * get the grid inCall/noCamera image size
     */
    public float getGridNoCameraInCallIconSize() {
        return mGridNoCameraInCallIconSize;
    }
}
