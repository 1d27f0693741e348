package lynx.remix.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenterex.cache.ContentImageView;
import com.fenterex.cache.KikImageBytesRequest;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.events.Promise;
import com.zenlafen.remix.Mixpanel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.IStorage;

/**
 * Saves the pictures of content messages to the device's shared pictures, one save per message at a time.
 * {@link #setup(IStorage)} gives it the storage to save into when the app starts.
 */
public class AndroidFileManager {

    private static final String APP_ID_GALLERY = "com.fenterex.ext.gallery";
    private static final String APP_ID_VIDEO_GALLERY = "com.fenterex.ext.video-gallery";

    private static final AndroidFileManager instance = new AndroidFileManager();

    private final Set<String> saving = new HashSet<>();
    private IStorage storage;

    public static AndroidFileManager inst() {
        return instance;
    }

    public void setup(IStorage storage) {
        this.storage = storage;
    }

    /**
     * Content that this user sent from the device's gallery is already on the device, as is content whose file
     * has been saved out. own tells whether the message is this user's (a received one's file is only a copy
     * downloaded into the app's cache).
     */
    public static boolean isGalleryContentSaved(IStorage storage, ContentMessage message, boolean own) {
        if (message == null) {
            return false;
        }
        File file = message.getAssociatedFile();
        if (file == null || !file.exists()) {
            return false;
        }
        String appId = message.getAppId();
        return own && (APP_ID_GALLERY.equals(appId) || APP_ID_VIDEO_GALLERY.equals(appId))
                || (storage != null && storage.isFileSavedExternally(file));
    }

    public boolean isImageSaving(String contentId) {
        synchronized (saving) {
            return saving.contains(contentId);
        }
    }

    /**
     * Fetches the picture at url (from the loader's caches when it has it) and saves it out under the message's
     * id. Resolves with the fetched file; fails when the picture can't be had or written. A save of a message
     * that is being saved already fails at once.
     */
    public Promise<File> saveImage(final ContentMessage message, String url, KikVolleyImageLoader imageLoader,
                                   ContentImageView imageView, final Response.ErrorListener errorListener, Mixpanel mixpanel) {
        final Promise<File> result = new Promise<>();
        final IStorage storage = this.storage;
        if (message == null || url == null || imageLoader == null || storage == null) {
            result.fail(new IllegalStateException("nothing to save"));
            return result;
        }
        final String id = message.getId();
        synchronized (saving) {
            if (!saving.add(id)) {
                result.fail(new IllegalStateException("already saving " + id));
                return result;
            }
        }
        imageLoader.getBytes(new KikImageBytesRequest(url, errorListener), new KikVolleyImageLoader.BytesListener() {
            @Override
            public void onResponse(byte[] bytes, boolean isImmediate) {
                if (bytes == null) {
                    if (!isImmediate) {
                        finish(id);
                        result.fail(new IOException("no picture at " + url));
                    }
                    return;
                }
                try {
                    File file = new File(storage.getDefaultCacheDir(), id + ".jpg");
                    try (OutputStream out = new FileOutputStream(file)) {
                        out.write(bytes);
                    }
                    if (!storage.copyFileToExternal(file, id)) {
                        throw new IOException("could not save " + id);
                    }
                    finish(id);
                    result.resolve(file);
                } catch (IOException e) {
                    finish(id);
                    result.fail(e);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                finish(id);
                result.fail(error);
            }
        }, 0, 0, true);
        return result;
    }

    private void finish(String id) {
        synchronized (saving) {
            saving.remove(id);
        }
    }
}
