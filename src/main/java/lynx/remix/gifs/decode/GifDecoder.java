/*
 * Decodes a downloaded GIF clip into a list of bitmaps on one shared background thread. decodeGif
 * returns a Promise at once and settles it later from that thread. The promise resolves with the
 * frames in time order, or fails when the clip can't be read or gives no frame. Each frame is
 * scaled by scale() and shows for the same fixed time.
 */
package lynx.remix.gifs.decode;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.fenterex.events.Promise;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lynx.remix.gifs.api.GifResponseData;

/**
 * Turns a downloaded GIF rendition (a short WebM or MP4 clip) into frames to animate: one frame
 * every FRAME_INTERVAL_MS of the clip, scaled down so that neither side exceeds the given maximum.
 * Decoding runs on one background thread.
 */
public class GifDecoder {
    /**
     * This is both the spacing between sampled clip times and each frame's display time, so
     * playback keeps the clip's pace.
     */
    static final int FRAME_INTERVAL_MS = 100;
    /**
     * With 100 ms frames this caps output at ten seconds of clip, and later frames of a longer
     * clip are dropped.
     */
    static final int MAX_FRAMES = 100;

    private static final GifDecoder instance = new GifDecoder();

    /**
     * A single thread means decodes run one at a time, in the order they were requested.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static GifDecoder inst() {
        return instance;
    }

    public Promise<DecodeResult> decodeGif(final String path, final GifResponseData.MediaType mediaType, final int maxDimensionPixels) {
        final Promise<DecodeResult> promise = new Promise<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // A clip with no duration metadata counts as 0 ms, so only the frame at time 0
                    // is tried.
                    long durationMs = durationText == null ? 0 : Long.parseLong(durationText);
                    List<DecodeFrame> frames = new ArrayList<>();
                    // The bound is inclusive. A 350 ms clip samples t = 0, 100, 200 and 300,
                    // giving up to four frames.
                    for (long t = 0; t <= durationMs && frames.size() < MAX_FRAMES; t += FRAME_INTERVAL_MS) {
                        // getFrameAtTime takes microseconds, hence the multiplication by 1000.
                        Bitmap frame = retriever.getFrameAtTime(t * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                        if (frame != null) {
                            frames.add(new DecodeFrame(scale(frame, maxDimensionPixels), FRAME_INTERVAL_MS));
                        }
                    }
                    if (frames.isEmpty()) {
                        promise.fail(new IllegalArgumentException("no frames in " + path));
                    } else {
                        promise.resolve(new DecodeResult(frames));
                    }
                } catch (RuntimeException e) {
                    promise.fail(e);
                } finally {
                    // The retriever is released on every path, and an error while releasing can't
                    // replace the promise's outcome.
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }
        });
        return promise;
    }

    private static Bitmap scale(Bitmap frame, int maxDimension) {
        int longest = Math.max(frame.getWidth(), frame.getHeight());
        // A maximum of zero or less turns scaling off.
        if (maxDimension <= 0 || longest <= maxDimension) {
            return frame;
        }
        // For example, an 800x450 frame with a maximum of 200 gives ratio 0.25 and a size of
        // 200x113 (112.5 rounds up). Math.max keeps each side at least 1 pixel.
        float ratio = (float) maxDimension / longest;
        return Bitmap.createScaledBitmap(frame, Math.max(1, Math.round(frame.getWidth() * ratio)),
                Math.max(1, Math.round(frame.getHeight() * ratio)), true);
    }
}
