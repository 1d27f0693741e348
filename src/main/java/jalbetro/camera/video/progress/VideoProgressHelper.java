package jalbetro.camera.video.progress;

import jalbetro.tweaks.video.recording.VideoRecordingTweaks;
import lynx.remix.widget.ArcImageView;

/**
 * Draws the recording progress as the shutter button's arc.
 */
public class VideoProgressHelper {

    /** elapsed: milliseconds recorded so far. */
    public static void updateShutterProgress(ArcImageView shutterButton, int elapsed) {
        float fraction = Math.min(1f, elapsed / (float) VideoRecordingTweaks.getMaxRecordingTime());
        shutterButton.setSweepAngle(360f * fraction);
    }
}
