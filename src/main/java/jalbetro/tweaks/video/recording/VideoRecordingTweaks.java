package jalbetro.tweaks.video.recording;

import android.media.MediaRecorder;

import jalbetro.Preferences;

/**
 * Recorder settings for in-chat video: an optional stored bit rate, and the recording length the
 * camera's timer runs for.
 */
public class VideoRecordingTweaks {

    public static final String KEY_VIDEO_BITRATE = "video_bitrate";
    /** The camera records 15 s (CameraProviderImpl.MAX_VIDEO_TIME). */
    public static final int MAX_RECORDING_TIME = 15 * 1000;

    /** Called after the output file is set and before prepare(). */
    public static void applyRecorderSettings(MediaRecorder recorder) {
        int bitRate = Preferences.forKind(Preferences.MAIN).getInt(KEY_VIDEO_BITRATE, 0);
        if (bitRate > 0) {
            recorder.setVideoEncodingBitRate(bitRate);
        }
    }

    /** Milliseconds. */
    public static long getMaxRecordingTime() {
        return MAX_RECORDING_TIME;
    }
}
