/*
 * An endlessly looping frame animation built asynchronously from a decoded image file.
 * constructFromFile asks the shared GifDecoder for frames and returns a promise at once. On
 * success, each frame's bitmap is wrapped as a BitmapDrawable with its own duration and the
 * promise resolves with the drawable. A failed or cancelled decode fails the promise with the same
 * throwable.
 */
package lynx.remix.gifs.view;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;

import java.io.File;

import lynx.remix.gifs.api.GifResponseData;
import lynx.remix.gifs.decode.DecodeFrame;
import lynx.remix.gifs.decode.DecodeResult;
import lynx.remix.gifs.decode.GifDecoder;

public class GifDrawable extends AnimationDrawable {

    private String key;

    public static Promise<GifDrawable> constructFromFile(final String key, final File imageData, final int maxDimensionPixels, final GifResponseData.MediaType mediaType, final Resources resources) {
        return decodeToPromise(key, imageData, maxDimensionPixels, mediaType, resources);
    }

    private GifDrawable(final String key) {
        this.key = key;
        // With one-shot off, playback returns to the first frame after the last instead of
        // stopping.
        setOneShot(false);
    }

    private static Promise<GifDrawable> decodeToPromise(final String key, final File imageFile, final int maxDimensionPixels, final GifResponseData.MediaType mediaType, final Resources resources) {
        final Promise<GifDrawable> frameListPromise = new Promise<>();
        final Promise<DecodeResult> framesPromise = GifDecoder.inst().decodeGif(imageFile.getPath(), mediaType, maxDimensionPixels);
        framesPromise.add(new PromiseListener<DecodeResult>() {
            @Override
            public void succeeded(DecodeResult result) {
                onFramesDecoded(result);
            }

            public void onFramesDecoded(DecodeResult result) {
                final GifDrawable gifDrawable = new GifDrawable(key);
                // Frames are added in decode order, which sets playback order. An empty frame list
                // still resolves, with a drawable that has no frames.
                for (final DecodeFrame frame : result.frames) {
                    gifDrawable.addFrame(new BitmapDrawable(resources, frame.bitmap), frame.durationMs);
                }
                frameListPromise.resolve(gifDrawable);
            }

            @Override
            public void failedOrCancelled(Throwable e) {
                frameListPromise.fail(e);
            }
        });
        return frameListPromise;
    }

    /**
     * The key is only stored and read back here; nothing in this class uses it.
     */
    public String getKey() {
        return key;
    }

}
