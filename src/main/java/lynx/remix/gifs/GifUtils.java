/*
 * Downloads a GIF file through client storage and turns it into a GifDrawable, returning a
 * promise. Two concurrent maps deduplicate work in flight. A request for a URL already downloading
 * joins that download's file promise. Drawables from the same file path in the same cache context
 * share one construction promise. The creator's listener removes each entry once its promise is
 * done, so the maps hold running work, not finished results. Each caller gets its own promise,
 * resolved or failed from the shared one.
 */
package lynx.remix.gifs;

import android.content.Context;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;
import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import lynx.remix.gifs.api.GifResponseData;
import lynx.remix.gifs.view.GifDrawable;

public class GifUtils implements IGifUtils {

    private Mixpanel mixpanel;
    private Context context;

    private IClientStorage clientStorage;

    private ConcurrentMap<CacheKey, Promise<GifDrawable>> drawableCache = new ConcurrentHashMap<>();
    private ConcurrentMap<String, Promise<File>> fileCache = new ConcurrentHashMap<>();

    public GifUtils(Context context, IClientStorage clientStorage, Mixpanel mixpanel) {
        this.context = context;
        this.clientStorage = clientStorage;
        this.mixpanel = mixpanel;
    }

    /**
     * A helper utility that fetches a GIF from some url and converts it into a {@link GifDrawable}.
     */
    @Override
    public Promise<GifDrawable> fetchGif (final String url, final int size, final GifResponseData.MediaType mediaType, final String cacheContext) {
        // A null URL fails at once and touches neither cache.
        if (url == null) {
            return Promises.failedPromise(new Throwable("URL is null when trying to fetch GIF"));
        }

        // A fresh promise per caller, so callers that share one download still each receive their
        // own result promise.
        final Promise<GifDrawable> promised = new Promise<GifDrawable>();

        fetchGifAsync(url, size, mediaType, promised, cacheContext);

        return promised;
    }

    private void fetchGifAsync(final String url, final int size, final GifResponseData.MediaType mediaType, final Promise<GifDrawable> promise, final String cacheContext) {
        // When this URL is already downloading, this request chains onto that download instead of
        // starting another.
        Promise<File> pexisting = fileCache.get(url);
        if (pexisting != null) {
            pexisting.add(new PromiseListener<File>() {

                @Override
                public void succeeded(File file) {
                    onFileFetched(file);
                }

                public void onFileFetched (File file) {
                    createGifDrawable(url, file, size, mediaType, promise, cacheContext);
                }

                @Override
                public void failedOrCancelled(Throwable t) {
                    promise.fail(t);
                }
            });
        } else {
            // Starts the download and records it so later requests for the same URL can join it.
            Promise<File> pfetched = clientStorage.fetchGif(url, null, mixpanel);
            fileCache.put(url, pfetched);

            pfetched.add(new PromiseListener<File>() {
                @Override
                public void succeeded(File file) {
                    onFileFetched(file);
                }

                @Override
                public void done() {
                    // Only the request that started the download clears the entry, once it is
                    // done. Later requests for the URL then start a new fetch.
                    fileCache.remove(url);
                }

                public void onFileFetched (File file) {
                    createGifDrawable(url, file, size, mediaType, promise, cacheContext);
                }

                @Override
                public void failedOrCancelled(Throwable t) {
                    promise.fail(t);
                }
            });
        }
    }

    private void createGifDrawable(final String url, final File file, final int size, final GifResponseData.MediaType mediaType, final Promise<GifDrawable> promise, final String cacheContext) {

        // The key is the cache context plus file path. Size and mediaType are not part of it, so a
        // joining request gets the drawable built with the first request's values.
        final CacheKey cacheKey = new CacheKey(cacheContext, file.getPath());

        Promise<GifDrawable> drawableCachePromise = drawableCache.get(cacheKey);
        // When a drawable for this key is already being built, this request waits on it rather
        // than decoding the file again.
        if (drawableCachePromise != null) {
            drawableCachePromise.add(new PromiseListener<GifDrawable> () {

                @Override
                public void succeeded(GifDrawable drawable) {
                    onDrawableCreated(drawable);
                }

                public void onDrawableCreated(GifDrawable drawable) {
                    promise.resolve(drawable);
                }

                @Override
                public void failedOrCancelled(Throwable t) {
                    promise.fail(t);
                }
            });
        } else {
            Promise<GifDrawable> pgif = GifDrawable.constructFromFile(url, file, size, mediaType, context.getResources());
            drawableCache.put(cacheKey, pgif);

            pgif.add(new PromiseListener<GifDrawable> () {

                @Override
                public void succeeded(GifDrawable drawable) {
                    onDrawableCreated(drawable);
                }

                @Override
                public void done() {
                    // As with downloads, only the creating request removes the entry when
                    // construction is done.
                    drawableCache.remove(cacheKey);
                }

                public void onDrawableCreated (GifDrawable drawable) {
                    promise.resolve(drawable);
                }

                @Override
                public void failedOrCancelled(Throwable t) {
                    promise.fail(t);
                }
            });
        }
    }

    /**
     * Map key pairing a cache context with a file path; two keys match only when both strings are
     * equal.
     */
    private static class CacheKey {

        private String key;
        private String path;

        private CacheKey (String key, String path) {
            this.key = key;
            this.path = path;
        }

        @Override
        public boolean equals(Object o) {
            if (o == null || !(o instanceof CacheKey)) {
                return false;
            }

            CacheKey other = (CacheKey) o;

            // Any null field makes keys unequal, so a request with a null cacheContext never joins
            // another request's construction.
            if (this.key == null || this.path == null || other.key == null || other.path == null) {
                return false;
            }

            return this.key.equals(other.key) && this.path.equals(other.path);
        }

        @Override
        public int hashCode() {
            // Equal keys always give the same hash. Pairs such as ("ab","c") and ("a","bc") also
            // collide, but equals still tells them apart.
            return (key + path).hashCode();
        }
    }
}
