package lynx.remix.apps;

import android.content.Context;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.storage.AndroidClientStorage;
import com.fenterex.storage.ImageLoaderProvider;

import java.io.File;

/**
 * The icons of the cards (the web apps): one image loader for them, with its own memory cache and a disk cache
 * under the cache folder, made on first use.
 */
public class CardIconManager implements ImageLoaderProvider {

    private static final int DISK_CACHE_BYTES = 5 * 1024 * 1024;

    private final Context context;
    private KikVolleyImageLoader imageLoader;

    public CardIconManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public synchronized KikVolleyImageLoader getImageLoader() {
        if (imageLoader == null) {
            File dir = new File(context.getCacheDir(), "card_icons");
            dir.mkdirs();
            imageLoader = AndroidClientStorage.createImageLoader(dir, DISK_CACHE_BYTES, AndroidClientStorage.memoryCacheBytes(32));
        }
        return imageLoader;
    }
}
