package lynx.remix.util;

import android.media.MediaMetadataRetriever;

import java.util.Locale;

/** Facts about video files the user picks or records. */
public class VideoUtils {
    /** Videos sent in a chat last at most this long (as the camera records them); longer ones are trimmed first. */
    public static final long MAX_VIDEO_DURATION_MS = 15 * 1000;

    /** The video's length in milliseconds; 0 when it cannot be read. */
    public static int getVideoDuration(String path) {
        if (path == null) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static boolean doesFileNeedTrimming(String path, long durationMs) {
        return path != null && durationMs > MAX_VIDEO_DURATION_MS;
    }

    public static boolean isVideoPath(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        return lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".webm")
                || lower.endsWith(".mkv") || lower.endsWith(".mov") || lower.endsWith(".m4v");
    }

    /** Seconds as minutes and seconds, e.g. 75 gives "1:15". */
    public static String stringForTime(int seconds) {
        int s = Math.max(0, seconds);
        return String.format(Locale.ROOT, "%d:%02d", s / 60, s % 60);
    }
}
