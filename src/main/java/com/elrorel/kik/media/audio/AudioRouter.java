/*
 * Decides whether the speakerphone is on from four flags: audio focus, wired headphones, proximity
 * and Bluetooth. Each public setter stores its flag and then calls routeAudio, which recomputes
 * the result from all flags, so the setters can be called in any order. setOnBluetooth also
 * reports an analytics event when the Bluetooth flag actually changes.
 */
package com.elrorel.kik.media.audio;

import android.annotation.SuppressLint;
import android.media.AudioManager;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.Reporter;
import com.elrorel.kik.analytics.group.conference.BluetoothEvents;
import com.elrorel.kik.conference.ConferenceManager;
import com.elrorel.kik.logs.Logging;
import com.elrorel.kik.logs.VideoLogger;

public class AudioRouter {
    @SuppressLint("StaticFieldLeak")
    private static final VideoLogger LOGGER = Logging.getLogger(AudioRouter.class.getSimpleName());

    private AudioManager mAudioManager;

    private boolean mOnHeadphones;
    private boolean mOnProximity;

    private boolean mOnBluetooth;
    private boolean mAudioFocusGained;

    public AudioRouter (AudioManager audioManager) {
        mAudioManager = audioManager;

        mOnHeadphones = false;
        mOnProximity = false;

        mOnBluetooth = false;
        mAudioFocusGained = false;
    }

    /**
     * Does nothing while focus is not held, so whatever speaker state was set last stays in place.
     * Otherwise Bluetooth takes priority, then headphones or proximity turn the speaker off, and
     * the speaker goes on only when none of them applies; for example focus=true, bluetooth=false,
     * headphones=false, proximity=true gives speaker off.
     */
    private void routeAudio() {

        LOGGER.videoInfo("routeAudio headphohes=" + mOnHeadphones + " proximity=" + mOnProximity + " bluetooth=" + mOnBluetooth + " audio focus gained=" + mAudioFocusGained);

        if (mAudioFocusGained) {
            if (mOnBluetooth) {
                // Bluetooth conversation always requests speaker OFF
                LOGGER.videoInfo("routeAudio bluetooth, setting speaker - FALSE");
                mAudioManager.setSpeakerphoneOn(false);
            }
            else {
                if (mOnHeadphones || mOnProximity) {
                    LOGGER.videoInfo("routeAudio setting speaker - TRUE");
                    mAudioManager.setSpeakerphoneOn(false);
                } else {
                    LOGGER.videoInfo("routeAudio setting speaker - FALSE");
                    mAudioManager.setSpeakerphoneOn(true);
                }
            }
        }
    }

    public void setAudioFocusGained(boolean bGained) {
        LOGGER.videoInfo("setAudioFocusGained: " + bGained);
        mAudioFocusGained = bGained;
        routeAudio();
    }

    public void setOnHeadphones(boolean bOnHeadphones) {
        LOGGER.videoInfo("setOnHeadphones: " + bOnHeadphones);
        mOnHeadphones = bOnHeadphones;
        routeAudio();
    }

    public void setOnProximity(boolean bOnProximity) {
        LOGGER.videoInfo("setOnProximity: " + bOnProximity);
        mOnProximity = bOnProximity;
        routeAudio();
    }

    public void setOnBluetooth(boolean bOnBluetooth) {
        LOGGER.videoInfo("setOnBluetooth: " + bOnBluetooth);
        // Only a real change is reported, so repeated calls with the same value emit no duplicate
        // events; the off event also carries the current conference id.
        if (mOnBluetooth != bOnBluetooth) {
            mOnBluetooth = bOnBluetooth;
            Reporter.report(VideoAppModule.context(), bOnBluetooth ? BluetoothEvents.BLUETOOTH_ON.builder() :
                    BluetoothEvents.BLUETOOTH_OFF.builder().conferenceId(ConferenceManager.currentInfo().id()));
        }
        // Routing is recomputed even when the flag did not change.
        routeAudio();
    }
}
