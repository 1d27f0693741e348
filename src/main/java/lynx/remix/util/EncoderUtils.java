/*
 * Helpers that inspect and copy media with MediaExtractor and MediaMuxer when a video is prepared
 * for transcoding. getEstimatedSizeAfterTranscoding chains the others: it reads the duration, sums
 * the bytes of the audio track, derives a capped video bitrate from both, and predicts the output
 * size. Each method here that opens an extractor releases it on every return path.
 */
package lynx.remix.util;

import android.annotation.TargetApi;
import android.graphics.Point;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;

import com.fenterex.sdkutils.DeviceVersion;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class EncoderUtils {
    /**
     * Sums the byte sizes of all samples in the first audio track. Returns -1 when the file can't
     * be opened or memory runs out, and 0 when there is no audio track.
     */
    public static int getAudioTrackSize(String inputFilePath) {
        MediaExtractor extractor = new MediaExtractor();

        try {
            extractor.setDataSource(inputFilePath);
        } catch (IOException e) {
            extractor.release();
            return -1;
        }

        int trackIndex = EncoderUtils.getTrackIndexFromExtractor(extractor, false);
        if (trackIndex < 0) {
            extractor.release();
            return 0;
        }

        extractor.selectTrack(trackIndex);

        try {
            // Each sample is read into one reused 256 KB buffer only to learn its size.
            ByteBuffer inputBuffer = ByteBuffer.allocate(1024 * 256);
            int totalSize = 0;
            int bufferRead = 0;
            while ((bufferRead = extractor.readSampleData(inputBuffer, 0)) >= 0) {
                totalSize += bufferRead;
                extractor.advance();
            }
            return totalSize;
        } catch (OutOfMemoryError oome) {
            return -1;
        } finally {
            extractor.release();
        }
    }

    private static boolean isAacTrack(MediaExtractor extractor, int trackIndex) {
        if (extractor == null || trackIndex < 0) {
            return false;
        }

        MediaFormat currentTrackFormat = extractor.getTrackFormat(trackIndex);
        String trackMimeType = currentTrackFormat.getString(MediaFormat.KEY_MIME);

        return MediaFormat.MIMETYPE_AUDIO_AAC.equals(trackMimeType);
    }

    /**
     * Scales the frame so its longer side equals targetShortSide, keeping the aspect ratio, then
     * rounds each side to the nearest multiple of 16. Example: 1920x1080 with 640 gives 640x360,
     * and 360 becomes 368 because 22.5 rounds up to 23. A frame whose longer side already fits is
     * returned unchanged and unrounded.
     */
    public static Point calculateDimensions(Point originalDimensions, int targetShortSide) {
        int targetWidth = originalDimensions.x;
        int targetHeight = originalDimensions.y;
        int originalWidth = originalDimensions.x;
        int originalHeight = originalDimensions.y;

        //Determine new target frame dimensions to maintain aspect ratio
        if (Math.max(originalWidth, originalHeight) > targetShortSide) {
            double aspectRatio = (double) Math.min(originalWidth, originalHeight)
                    / (double) Math.max(originalWidth, originalHeight);

            if (Math.max(originalWidth, originalHeight) == originalWidth) {
                targetWidth = targetShortSide;
                targetHeight = (int) (targetShortSide * aspectRatio);
            } else {
                targetWidth = (int) (targetShortSide * aspectRatio);
                targetHeight = targetShortSide;
            }

            //Round dimensions to nearest multiple of 16
            if (targetWidth % 16 != 0) {
                targetWidth = Math.round((float)targetWidth / 16.0f) * 16;
            }
            if (targetHeight % 16 != 0) {
                targetHeight = Math.round((float)targetHeight / 16.0f) * 16;
            }
        }

        return new Point(targetWidth, targetHeight);
    }

    /**
     * Returns the index of the first track whose MIME type starts with video/ or audio/, or -1
     * when no track does.
     */
    public static int getTrackIndexFromExtractor(MediaExtractor extractor, boolean isVideo) {
        String mimeTypePrefix = isVideo ? "video/" : "audio/";
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith(mimeTypePrefix)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Subtracts the audio size from a fixed byte ceiling, divides by the duration in whole seconds
     * and multiplies by 8 to get bits per second, capped at 960000. Example: for a 10 second clip,
     * any remainder above 1,200,000 bytes reaches the cap.
     */
    public static int getMaximumPossibleBitrate(int audioStreamSize, int inputMediaDurationInMs) {
        int maxRecordingSize = (int) 1.4979657142857142E07 - audioStreamSize;
        // toSeconds truncates, so 10,900 ms counts as 10 seconds, which gives a higher bitrate.
        long maxBitrate = (int) ((double) maxRecordingSize / (double) (TimeUnit.MILLISECONDS
                .toSeconds(inputMediaDurationInMs))) * 8L;

        if (maxBitrate > 960000) {
            return 960000;
        } else {
            return (int) maxBitrate;
        }
    }

    public static boolean doesFileNeedTranscoding(String inputFilePath,
                                                  int maxGifTranscodingFileSize) {
        return isTranscodingSupported();
    }

    public static long getEstimatedSizeAfterTranscoding(long videoDuration,
                                                        int videoStreamBitrate,
                                                        int audioStreamSize) {
        // Bytes equal the bitrate divided by 8, times the seconds, plus the audio size. Example:
        // 960000 bps for 10,000 ms with 200,000 audio bytes gives 1,400,000.
        return (long) ((videoStreamBitrate / 8.0) * (videoDuration / 1000.0) + audioStreamSize);
    }

    public static long getEstimatedSizeAfterTranscoding(String inputFilePath) {
        int videoDuration = VideoUtils.getVideoDuration(inputFilePath);
        int audioStreamSize = EncoderUtils.getAudioTrackSize(inputFilePath);
        int videoStreamBitrate = EncoderUtils.getMaximumPossibleBitrate(audioStreamSize,
                videoDuration);

        return EncoderUtils.getEstimatedSizeAfterTranscoding(videoDuration, videoStreamBitrate,
                audioStreamSize);
    }

    public static boolean isTranscodingSupported() {
        // Transcoding requires API 18, the same level this class targets.
        return DeviceVersion.atLeast(Build.VERSION_CODES.JELLY_BEAN_MR2);
    }

    /**
     * A file that can't be opened or has no video track counts as corrupted.
     */
    public static boolean isFileCorrupted(String filePath) {
        MediaExtractor extractor = new MediaExtractor();

        try {
            extractor.setDataSource(filePath);
        } catch (IOException e) {
            extractor.release();
            return true;
        }

        int videoTrackIndex = getTrackIndexFromExtractor(extractor, true);
        if (videoTrackIndex < 0) {
            extractor.release();
            return true;
        }

        int audioTrackIndex = getTrackIndexFromExtractor(extractor, false);
        boolean corrupted = audioTrackIndex > 0 && !isAacTrack(extractor, audioTrackIndex);
        extractor.release();
        return corrupted;
    }

    /**
     * Copies all samples of extractor track in to muxer track out, keeping each sample's timestamp
     * and flags. The muxer must already have track out added and be started. Null arguments or
     * negative indices do nothing, and running out of memory ends the copy silently.
     */
    public static void cloneTrack(MediaExtractor extractor, MediaMuxer muxer, int in, int out) {
        if (extractor == null || muxer == null || in < 0 || out < 0) {
            return;
        }

        try {
            ByteBuffer inputBuffer = ByteBuffer.allocate(1024 * 256);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

            extractor.selectTrack(in);

            while (true) {
                int size = extractor.readSampleData(inputBuffer, 0);

                if (size < 0) {
                    // end of stream reached
                    return;
                }

                info.presentationTimeUs = extractor.getSampleTime();
                info.flags = extractor.getSampleFlags();
                info.offset = 0;
                info.size = size;

                muxer.writeSampleData(out, inputBuffer, info);

                // Advancing after each write moves to the next sample; readSampleData returns a
                // negative size once the track is exhausted, and that ends the loop.
                extractor.advance();
            }
        } catch (OutOfMemoryError oome) {
            return;
        }
    }
}
