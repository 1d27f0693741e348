/*
 * Singleton that prepares the device for a voice call and tears that setup down again.
 * registerRoundsAudio saves the audio mode and call volume, switches to communication mode,
 * requests audio focus, registers the wired headset, SCO and Bluetooth receivers, enables native
 * playback and recording, tries to start Bluetooth SCO and takes a timed wake lock;
 * unregisterRoundsAudio reverses these steps. Broadcast callbacks and audio focus changes feed
 * AudioRouter, which picks speaker or earpiece, while mBluetoothScoStartRequested keeps SCO start
 * and stop requests from repeating.
 */
package com.elrorel.kik.media.audio;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;
import android.widget.Toast;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.conference.ConferenceManager;
import com.elrorel.kik.logs.Logging;
import com.elrorel.kik.logs.VideoLogger;
import com.elrorel.kik.media.MediaBroker;
import com.elrorel.kik.media.NativeRoundsVidyoClient;

import java.util.concurrent.atomic.AtomicBoolean;

public enum RoundsAudioManager implements BluetoothReceiver.BluetoothInterface, HeadsetConnectionReceiver.HeadsetConnectionInterface, SCOHeadsetReceiver.SCOHeadsetInterface {
    INSTANCE;


    @SuppressLint("StaticFieldLeak")
    private static final VideoLogger LOGGER = Logging.getLogger(RoundsAudioManager.class.getSimpleName());

    /**
     * Flipped with getAndSet, so a second register without an unregister in between, or a second
     * unregister, is a no-op.
     */
    private AtomicBoolean mIsRegisterRoundsAudio = new AtomicBoolean();

    private Context mContext;
    AudioManager mAudioManager;

    /**
     * Call volume at registration, written back when unregistering.
     */
    private int mBackupVolumeSystem;
    /**
     * Call volume applied while audio is enabled; it starts at the maximum voice-call volume and
     * is replaced by the current volume each time audio is disabled.
     */
    private int mBackupVolumeRounds;
    /**
     * Mode in effect before registration, restored on unregister.
     */
    private int mBackupAudioMode;
    AudioRouter mAudioRouter;

    /**
     * 30 * 60 * 1000 = 1,800,000 ms; the system releases the wake lock after this time even if
     * unregister never runs.
     */
    public static final int ROUNDS_WAKELOCK_TIMEOUT_MS = 30 * 60 * 1000;
    PowerManager.WakeLock mSoundWakelock = null;

    /**
     * True once startBluetoothSco has been called and not yet stopped or reset; it is cleared on
     * focus loss and when SCO reports a disconnect, so a later request can start SCO again.
     */
    private boolean mBluetoothScoStartRequested;

    /**
     * Runs on first access to INSTANCE, so MediaBroker's shared context must already be available
     * then.
     */
    RoundsAudioManager() {
        mContext = MediaBroker.INSTANCE.getSharedContext();
        mAudioManager = (AudioManager) (mContext.getSystemService(Context.AUDIO_SERVICE));
        mAudioRouter = new AudioRouter(mAudioManager);
        mBluetoothScoStartRequested = false;
        mBackupVolumeRounds = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        mBackupAudioMode = AudioManager.MODE_NORMAL;
    }

    /**
     * Disabling stores the current call volume after stopping native audio, and enabling writes it
     * back, so a volume the user set during the call is reused the next time audio is enabled.
     */
    public final void enableAudio(boolean bEnable) {
        // Enable native audio playing and recording
        if (bEnable){
            NativeRoundsVidyoClient.RSEEnableAudioPlaying(1);
            NativeRoundsVidyoClient.RSEEnableAudioRecorder(true);
            mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, mBackupVolumeRounds, 0);
        }
        else {

            // Disable native audio playing and recording, remember the current call volume
            NativeRoundsVidyoClient.RSEEnableAudioPlaying(0);
            NativeRoundsVidyoClient.RSEEnableAudioRecorder(false);
            mBackupVolumeRounds = mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        }
    }

    AudioManager.OnAudioFocusChangeListener mAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public final void onAudioFocusChange(int iType) {
            switch (iType) {
                case AudioManager.AUDIOFOCUS_GAIN: {
                    LOGGER.videoInfo("AudioFocus gained");
                    enableAudio(true);
                    // A transient loss clears the SCO flag, so on regaining focus SCO is requested
                    // again when the adapter is on.
                    BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (btAdapter != null) {
                        if (btAdapter.getState() == BluetoothAdapter.STATE_ON) {
                            requestBluetoothSco(true);
                        }
                    }
                    mAudioRouter.setAudioFocusGained(true);

                    break;
                }

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                    LOGGER.videoInfo("AudioFocus loss transient" + (iType == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ? ", ducking" : ""));

                    // When ducking is allowed, native audio keeps running; only a plain transient
                    // loss stops it. In both cases SCO is marked as not requested without calling
                    // stopBluetoothSco, so the next gain may start it again.
                    if (iType == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        enableAudio(false);
                    }
                    mBluetoothScoStartRequested = false;
                    mAudioRouter.setAudioFocusGained(false);

                    break;
                }

                case AudioManager.AUDIOFOCUS_LOSS: {
                    LOGGER.videoInfo("AudioFocus lost");

                    // Permanent loss runs the full teardown, including abandoning focus, restoring
                    // the mode and stopping SCO.
                    unregisterRoundsAudio();

                    // The local participant is muted only when a conference is active.
                    if (ConferenceManager.hasActiveConference()) {
                        VideoAppModule.localParticipant().setMuted(true);
                    }

                    mBluetoothScoStartRequested = false;
                    mAudioRouter.setAudioFocusGained(false);

                    break;
                }

                default: {
                    LOGGER.videoInfo("AudioFocus UNHANDLED type: " + iType);
                }
            }
        }
    };

    public final boolean registerRoundsAudio() {
        LOGGER.videoInfo("registerRoundsAudio");

        // getAndSet returns the old value, so only the call that flips the flag from false to true
        // runs the setup.
        if (!mIsRegisterRoundsAudio.getAndSet(true)) {
            LOGGER.videoInfo("registerRoundsAudio - registering");

            // Saved before setMode and the volume changes so that unregister can restore them.
            mBackupAudioMode = mAudioManager.getMode();
            mBackupVolumeSystem = mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

            try {
                mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
            catch (SecurityException e) {
                final String s = e.getMessage();

                // Handle missing BLUETOOTH permission, re-throw any other exception
                if (s.startsWith("Need BLUETOOTH permission")) {
                    Toast.makeText(MediaBroker.INSTANCE.getSharedContext(), "No bluetooth permission", Toast.LENGTH_LONG).show();
                }
                else {
                    LOGGER.error("setMode: " + e.getClass().getCanonicalName() + " msg: " + e.getMessage());
                    throw e;
                }
            }

            mAudioManager.setMicrophoneMute(false);

            // Any result other than granted leaves the router without focus, so the speaker is not
            // touched until the listener reports AUDIOFOCUS_GAIN.
            int ret = mAudioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
            if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                LOGGER.videoInfo("Audio focus GRANTED");
            } else if (ret == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                LOGGER.warn("Audio focus REQUEST FAILED");
            }

            mAudioRouter.setAudioFocusGained(ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);

            // Receivers are created fresh on each registration and kept in fields so
            // unregisterRoundsAudio can remove the same instances.
            mHeadsetConnectionReceiver = new HeadsetConnectionReceiver(this);
            mContext.registerReceiver(mHeadsetConnectionReceiver, HeadsetConnectionReceiver.getIntentFilter());

            mSCOHeadsetConnectionReceiver = new SCOHeadsetReceiver(this);
            mContext.registerReceiver(mSCOHeadsetConnectionReceiver, SCOHeadsetReceiver.getIntentFilter());

            mBluetoothReceiver = new BluetoothReceiver(this);
            mContext.registerReceiver(mBluetoothReceiver, BluetoothReceiver.getIntentFilter());

            enableAudio(true);

            // getDefaultAdapter returns null on devices without Bluetooth, and SCO is requested
            // only while the adapter is on.
            BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
            if (btAdapter != null) {
                if (btAdapter.getState() == BluetoothAdapter.STATE_ON) {
                    requestBluetoothSco(true);
                }
            }

            // Seeds the router with the current wired headset state instead of waiting for a plug
            // broadcast.
            mAudioRouter.setOnHeadphones(mAudioManager.isWiredHeadsetOn());

            PowerManager pc = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            // An earlier lock that is still held is released before a new one replaces it.
            if (mSoundWakelock != null && mSoundWakelock.isHeld()) {
                mSoundWakelock.release();
            }
            mSoundWakelock = pc.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SoundWakelockTag");
            mSoundWakelock.acquire(ROUNDS_WAKELOCK_TIMEOUT_MS);

            LOGGER.videoInfo("Audio PARTIAL_WAKE_LOCK acquired");
        }

        return true;
    }

    public final void unregisterRoundsAudio() {
        LOGGER.videoInfo("unregisterRoundsAudio");

        // The teardown runs only when the flag was true, so an unregister without a prior register
        // does nothing.
        if (mIsRegisterRoundsAudio.getAndSet(false)) {
            LOGGER.videoInfo("unregisterRoundsAudio - unregestering");
            LOGGER.videoInfo("unregisterRoundsAudio - stopping Bluetooth (if any)");

            // Bluetooth routing is cleared first, which also reports the off event if Bluetooth
            // was on.
            mAudioRouter.setOnBluetooth(false);

            if (mHeadsetConnectionReceiver != null) {
                mContext.unregisterReceiver(mHeadsetConnectionReceiver);
                mHeadsetConnectionReceiver = null;
            }

            if (mSCOHeadsetConnectionReceiver != null) {
                mContext.unregisterReceiver(mSCOHeadsetConnectionReceiver);
                mSCOHeadsetConnectionReceiver = null;
            }

            if (mBluetoothReceiver != null) {
                mContext.unregisterReceiver(mBluetoothReceiver);
                mBluetoothReceiver = null;
            }

            mAudioManager.abandonAudioFocus(mAudioFocusListener);
            mAudioManager.setMode(mBackupAudioMode);

            mAudioRouter.setAudioFocusGained(false);

            requestBluetoothSco(false);

            // enableAudio(false) saves the current call volume for the next session before the
            // next line restores the volume from before registration.
            enableAudio(false);

            mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, mBackupVolumeSystem, 0);

            // If the lock already expired after its timeout, it is neither released nor cleared
            // here.
            if (mSoundWakelock != null && mSoundWakelock.isHeld()) {
                mSoundWakelock.release();
                mSoundWakelock = null;
            }

            LOGGER.videoInfo("Audio PARTIAL_WAKE_LOCK released");
        }
    }

    /**
     * SCO is started only if not already requested and stopped only if requested, so repeated
     * calls with the same value do nothing.
     */
    private void requestBluetoothSco(boolean bOn) {
        LOGGER.videoInfo("requestBluetoothSco, bOn=" + bOn + " started=" + mBluetoothScoStartRequested);

        if (bOn && !mBluetoothScoStartRequested) {
            try {
                mAudioManager.startBluetoothSco();
            }
            catch (NullPointerException e) {
                LOGGER.videoInfo("startBluetoothSco() failed, no bluetooth device connected.");
                return;
            }
            mBluetoothScoStartRequested = true;
            LOGGER.videoInfo("requestBluetoothSco, switching bluetooth ON");
        }
        else if (!bOn && mBluetoothScoStartRequested) {
            mAudioManager.stopBluetoothSco();
            mBluetoothScoStartRequested = false;
            LOGGER.videoInfo("requestBluetoothSco, switching bluetooth OFF");
        }
    }

    /**
     * While focus is held, true turns the speaker off.
     */
    public final void setProximity(boolean bZeroProximityOn) {
        LOGGER.videoInfo("setProximity, bZeroProximityOn=" + bZeroProximityOn);
        mAudioRouter.setOnProximity(bZeroProximityOn);
    }

    // HeadsetConnectionInterface implementation
    @Override
    public final void onHeadsetConnectionStatusChanged(boolean bConnected) {
        LOGGER.videoInfo("onHeadsetConnectionStatusChanged, bConnected=" + bConnected);
        mAudioRouter.setOnHeadphones(bConnected);
    }

    // BluetoothInterface implementation
    @Override
    public final void onBluetoothConnectionStatusChanged(boolean bConnected) {
        LOGGER.videoInfo("onBluetoothConnectionStatusChanged, bConnected=" + bConnected);
        // A completed Bluetooth connection starts SCO and a disconnect stops it; routing itself
        // changes only once SCO reports through onSCOHeadsetConnectionStatusChanged.
        requestBluetoothSco(bConnected);
    }

    // SCOHeadsetInterface implementation
    @Override
    public final void onSCOHeadsetConnectionStatusChanged(boolean bConnected) {
        LOGGER.videoInfo("onSCOHeadsetConnectionStatusChanged, bConnected=" + bConnected);
        if (!bConnected) {
            // When SCO disconnects, allow a new SCO start request.
            mBluetoothScoStartRequested = false;
        }
        // Routing follows the SCO audio link, not the Bluetooth device connection.
        mAudioRouter.setOnBluetooth(bConnected);
    }

    /**
     * These stay null while not registered; registerRoundsAudio sets them and
     * unregisterRoundsAudio clears them.
     */
    HeadsetConnectionReceiver mHeadsetConnectionReceiver;
    SCOHeadsetReceiver mSCOHeadsetConnectionReceiver;
    BluetoothReceiver mBluetoothReceiver;
}
