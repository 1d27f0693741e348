package lynx.remix.gifs;

import android.app.ActivityManager;
import android.content.Context;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.ContentMessage.ContentLinkFileType;

import lynx.remix.gifs.api.GifResponseData;

/**
 * Holds static GIF settings. Call setup before reading DEFAULT_FILE_TYPE, since setup may change
 * it.
 */
public abstract class GifConsts {

    // The max size to load a local GIF at.
    public static final int MAX_EDGE_LENGTH = 200;

    // The max size to load a local GIF preview at.
    public static final int MAX_EDGE_LENGTH_FULL_SIZE_PREVIEW = 200;

    // The max size the results will be resized to, once they've been fetched the server.
    public static final int MAX_RESIZE_WIDTH = 300;

    // Once the width has been resized to passed the width threshold, there is no need to resize the width any further
    public static final int MIN_WIDTH_RESIZE_THRESHOLD = 180;

    public static final int NUM_RESULTS_RETURNED = 50;

    // The duration (ms) in which to cancel the GIF request. (7.5 seconds)
    public static final int API_PROVIDER_TIMEOUT = 7500;

    // The durations in which to cancel the preview request.
    public static final int PREVIEW_GIF_TIMEOUT = 2500;

    /***
     * Low memory devices (64MB or less) will use the Nano filetype.
     */
    public static ContentLinkFileType DEFAULT_FILE_TYPE = ContentLinkFileType.TinyWebM;
    public static ContentLinkFileType FALLBACK_FILE_TYPE = ContentLinkFileType.NanoWebM;

    /**
     * setup never changes the media types, only the file type.
     */
    public static GifResponseData.MediaType DEFAULT_MEDIA_TYPE = GifResponseData.MediaType.TinyWebM;
    public static GifResponseData.MediaType FALLBACK_MEDIA_TYPE = GifResponseData.MediaType.NanoWebM;
    public static GifResponseData.MediaType DEFAULT_MEDIA_TYPE_FOR_IPHONE = GifResponseData.MediaType.TinyMP4;


    public static void setup(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass is the per-app heap limit in megabytes. At 64 or less the default becomes
        // NanoWebM, the same as the fallback, so both checks in isValidGifMessage test the same
        // type.
        if (manager.getMemoryClass() <= 64) {
            DEFAULT_FILE_TYPE = ContentLinkFileType.NanoWebM;
        }

    }

    public static boolean isValidGifMessage(ContentMessage contentMessage) {
        boolean hasDefault = contentMessage.doesHaveVideoContentLinkOfType(DEFAULT_FILE_TYPE);
        boolean hasFallback = contentMessage.doesHaveVideoContentLinkOfType(FALLBACK_FILE_TYPE);

        // A message needs a video link of either type and also a non-null video URL.
        return (hasDefault || hasFallback) && (contentMessage.getContentVideoUrl() != null);
    }
}
