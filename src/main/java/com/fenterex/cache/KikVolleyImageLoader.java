/*
 * Loads bitmaps for KikImageRequests through two cache levels and merges duplicate requests. A
 * lookup first checks the memory cache under the request's size-and-URL tag, then can decode
 * Volley's disk-cache entry. Otherwise it joins a batch already in flight for that tag or queues
 * the request on the network or offline queue. The request's second listeners report back: results
 * go into the memory cache, errors can write a back-off disk entry, and each finished batch waits
 * in pendingBatches. One delayed main-thread pass then calls every container's listener. Byte
 * requests follow a separate, simpler path keyed by the same kind of tag.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.android.volley.Cache;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenterex.events.Event;
import com.fenterex.events.Fireable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import lynx.remix.util.LogUtils;

public class KikVolleyImageLoader {

    /**
     * May be null; a non-network request queued then is only logged and never completes.
     */
    private final NoNetRequestQueue offlineQueue;

    private final RequestQueue requestQueue;

    private final ImageCache imageCache;

    /**
     * Delay before a delivery pass, so batches finishing within the window share one main-thread
     * pass.
     */
    private int batchDelayMs = 100;

    /**
     * One batch per memory-cache tag, from queuing until a result, an error or the last
     * cancellation removes it; guarded by its own monitor.
     */
    private final HashMap<String, RequestBatch> inFlightRequests = new HashMap<String, RequestBatch>();

    /**
     * Listeners waiting on a byte request, keyed by tag; an entry exists only while that request
     * is outstanding.
     */
    private final HashMap<String, List<BytesListener>> bytesListenersByTag = new HashMap<String, List<BytesListener>>();

    /**
     * Finished batches waiting for the posted delivery pass.
     */
    private final HashMap<String, RequestBatch> pendingBatches = new HashMap<String, RequestBatch>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Non-null while a delivery pass is posted, so scheduleBatch posts at most one at a time.
     */
    private Runnable batchRunnable;

    /**
     * Fired with the request after a bitmap arrives from a real network response.
     */
    private Fireable<KikImageRequest> updateFireable = new Fireable<>(this);

    public KikVolleyImageLoader(RequestQueue requestQueue, ImageCache imageCache, NoNetRequestQueue offlineQueue) {
        this.offlineQueue = offlineQueue;
        this.requestQueue = requestQueue;
        this.imageCache = imageCache;
    }

    public Event<KikImageRequest> getUpdateEvent() {
        return updateFireable.getEvent();
    }


    public static interface ImageCache {

        public Bitmap getBitmap(String key);
        public void putBitmap(String key, Bitmap b);
    }

    public static interface ImageListener extends Response.ErrorListener {

        public void onResponse(ImageContainer response, boolean isImmediate);
    }

    public static interface BytesListener extends Response.ErrorListener {
        public void onResponse(byte[] response, boolean isImmediate);
    }

    public static final ImageListener EMPTY_IMAGE_LISTENER = new ImageListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
        }

        @Override
        public void onResponse(ImageContainer response, boolean isImmediate) {

        }
    };

    /**
     * A resource id of 0 means "none": errors then leave the view as is, and a null bitmap leaves
     * it unchanged.
     */
    public static ImageListener getImageListener(final ImageView view, final int defaultImageResId, final int errorImageResId) {
        return new ImageListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (errorImageResId != 0) {
                    view.setImageResource(errorImageResId);
                }
            }

            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    view.setImageBitmap(response.getBitmap());
                } else if (defaultImageResId != 0) {
                    view.setImageResource(defaultImageResId);
                }
            }
        };
    }


    /**
     * @param request queueable request
     * @param targetWidth target display width
     * @param targetHeight target display height
     * @return whether the bitmap is in the memory cache
     */
    public boolean isCached(KikImageRequest request, int targetWidth, int targetHeight) {
        assertMainThread();
        final String l1CacheTag = request.getL1CacheTag(targetWidth, targetHeight);
        return this.imageCache.getBitmap(l1CacheTag) != null;
    }

    public void addBitmapToMemoryCache(Bitmap bitmap, KikImageRequest request, int width, int height) {
        final String l1CacheTag = request.getL1CacheTag(width, height);
        this.imageCache.putBitmap(l1CacheTag, bitmap);
    }

    public Bitmap getBitmapFromMemoryCache(KikImageRequest request, int width, int height) {
        final String l1CacheTag = request.getL1CacheTag(width, height);
        return this.imageCache.getBitmap(l1CacheTag);
    }

    public ImageContainer get(KikImageRequest request,  ImageListener imageListener) {
        return get(request, imageListener, 0, 0);
    }

    public ImageContainer get(KikImageRequest request,  ImageListener imageListener, int targetWidth, int targetHeight) {
        return getInternal(request, imageListener, targetWidth, targetHeight, false, false);
    }

    public ImageContainer get(KikImageRequest request,  ImageListener imageListener, int targetWidth, int targetHeight, boolean checkL2Cache) {
        return getInternal(request, imageListener, targetWidth, targetHeight, checkL2Cache, false);
    }

    public ImageContainer getBackground(KikImageRequest request,  ImageListener imageListener, int targetWidth, int targetHeight, boolean checkL2Cache) {
        return getInternal(request, imageListener, targetWidth, targetHeight, checkL2Cache, true);
    }

    /**
     * Only background calls may run off the main thread. The listener always gets exactly one
     * immediate callback (cached bitmap, stale disk bitmap or null). Unless answered from cache,
     * it later gets one non-immediate result or an error from the delivery pass.
     */
    private ImageContainer getInternal(KikImageRequest request, final ImageListener imageListener, final int targetWidth, final int targetHeight, boolean checkL2Cache, boolean background) {
        if (!background) {
            assertMainThread();
        }

        final String requestUrl = request.getUrl();
        final String l1CacheTag = request.getL1CacheTag(targetWidth, targetHeight);

        // A memory hit returns a container without a listener, so cancelRequest on it does nothing
        // and it never joins a batch.
        Bitmap cachedBitmap = imageCache.getBitmap(l1CacheTag);
        if (cachedBitmap != null) {
            ImageContainer container = new ImageContainer(cachedBitmap, requestUrl, l1CacheTag, null, targetWidth, targetHeight);
            imageListener.onResponse(container, true);
            return container;
        }
        
        ImageContainer result = null;

        boolean needsRefresh = true;

        // Disk bytes are decoded and transformed like a network result. A fresh entry is stored in
        // memory and returned. A stale one becomes the immediate bitmap while the request is still
        // queued. An OutOfMemoryError while decoding just falls through to queuing.
        if (checkL2Cache) try {
            final String cacheKey = request.getCacheKey();
            if (cacheKey != null) {
                // Check L2 cache.
                Cache.Entry e = requestQueue.getCache().get(cacheKey);
                if (e != null && e.data != null) {
                    final Bitmap bmp = request.applyTransforms(BitmapFactory.decodeByteArray(e.data, 0, e.data.length));
                    if (bmp != null) {
                        result = new ImageContainer(bmp, requestUrl, l1CacheTag, imageListener, targetWidth, targetHeight);
                        needsRefresh = e.isExpired() || e.refreshNeeded();
                        if (!needsRefresh) {
                            imageCache.putBitmap(l1CacheTag, bmp);
                            imageListener.onResponse(result, true);
                            return result;
                        }
                    }
                }
            }
        } catch (OutOfMemoryError e) {
        }

        if (result == null) {
            result = new ImageContainer(null, requestUrl, l1CacheTag, imageListener, targetWidth, targetHeight);
        }
        
        // At this point the immediate callback carries the stale disk bitmap or null.
        imageListener.onResponse(result, true);

        synchronized (inFlightRequests) {
        RequestBatch batch = inFlightRequests.get(l1CacheTag);
        // Another lookup for the same tag is already loading, so this container joins that batch
        // and the passed request is never queued.
        if (batch != null) {
            batch.addContainer(result);
            return result;
        }

        final String requestCacheKey = request.getCacheKey();

        // The listeners capture this lookup's tag and cache key, so the outcome is filed under the
        // tag current at queuing, even if a redirect later changes the URL.
        request.setSecondErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                KikVolleyImageLoader.this.onRequestError(l1CacheTag, requestCacheKey, error);
            }
        });

        request.setSecondResponseListener(new Response.Listener() {
            public void onResponse(Object o) {
                Bitmap response = (Bitmap)o;
                deliver(response);
            }

            public void deliver(Bitmap result) {
                KikVolleyImageLoader.this.cacheAndDeliver(l1CacheTag, result);
                // A result served from Volley's cache stores and delivers the bitmap but fires no
                // update.
                if (request.isNetworkSuccess()) {
                    updateFireable.fire(request);
                }
            }

        });

        if (request.isNetWorkRequest()) {
            requestQueue.add(request);
        } else if (offlineQueue != null) {
            offlineQueue.add(request);
        } else {
            LogUtils.logException(new IllegalStateException("attempted to queue offline request to Loader with no offline queue"));
        }

        // Registered inside the same lock as the lookup, so a second caller for the tag finds this
        // batch instead of queuing again.
        inFlightRequests.put(l1CacheTag, new RequestBatch(request, result));
        }

        return result;
    }

    /**
     * Unlike getInternal, there is no memory cache and no stale-bitmap callback. Only a fresh disk
     * entry answers at once. Otherwise the listener gets an immediate null and later the bytes or
     * the error.
     */
    public void getBytes(KikImageBytesRequest request, final BytesListener bytesListener, int targetWidth, int targetHeight, boolean checkL2Cache) {
        final String l1CacheTag = request.getL1CacheTag(targetWidth, targetHeight);

        if (checkL2Cache) try {
            final String cacheKey = request.getCacheKey();
            if (cacheKey != null) {
                // Check L2 cache.
                Cache.Entry e = requestQueue.getCache().get(cacheKey);
                if (e != null && e.data != null && (!(e.isExpired() || e.refreshNeeded()))) {
                    bytesListener.onResponse(e.data, true);
                    return;
                }
            }
        } catch (OutOfMemoryError e) {
        }

        bytesListener.onResponse(null, true);

        // A list already present means a request for this tag is outstanding, so the listener
        // waits on it and this request is not queued.
        List<BytesListener> listeners = bytesListenersByTag.get(l1CacheTag);
        if (listeners != null) {
            listeners.add(bytesListener);
            return;
        }

        request.setResponseListener(new Response.Listener<byte[]>() {
            @Override
            public void onResponse(byte[] response) {
                deliverBytes(l1CacheTag, response);
            }
        });

        // A failure ends the tag's entry and reaches its waiting listeners, so a later load of the
        // tag is queued again.
        request.setSecondErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                List<BytesListener> failed = bytesListenersByTag.remove(l1CacheTag);
                if (failed != null) {
                    for (BytesListener listener : failed) {
                        listener.onErrorResponse(error);
                    }
                }
            }
        });

        requestQueue.add(request);

        listeners = bytesListenersByTag.get(l1CacheTag);
        if (listeners == null) {
            listeners = new ArrayList<BytesListener>();
            bytesListenersByTag.put(l1CacheTag, listeners);
        }

        listeners.add(bytesListener);

    }


    /**
     * Handle given to each caller of get; its bitmap is filled in by the delivery pass, and it can
     * withdraw from its batch.
     */
    public class ImageContainer {

        private Bitmap bitmap;

        private final String requestUrl;

        private final String cacheKey;

        private final ImageListener listener;

        private final int width;

        private final int height;

        public ImageContainer(Bitmap bitmap, String requestUrl, String cacheKey, ImageListener listener, int width, int height) {
            this.bitmap = bitmap;
            this.requestUrl = requestUrl;
            this.cacheKey = cacheKey;
            this.listener = listener;
            this.width = width;
            this.height = height;
        }

        /**
         * Containers without a listener came from a memory hit and are not in any batch. The last
         * container leaving an in-flight batch cancels the Volley request and drops the batch. A
         * finished batch still waiting in pendingBatches loses this container so it gets no
         * callback, and the batch is removed once empty.
         */
        public void cancelRequest() {
            if (listener == null) {
                return;
            }

            synchronized (inFlightRequests) {
            RequestBatch request = inFlightRequests.get(cacheKey);
            if (request != null) {
                boolean canceled = request.removeContainer(this);
                if (canceled) {
                    inFlightRequests.remove(cacheKey);
                }
            } else {
                RequestBatch pendingRequest = pendingBatches.get(cacheKey);
                if (pendingRequest != null) {
                    pendingRequest.removeContainer(this);
                    synchronized (pendingRequest.containers) {
                        if (pendingRequest.containers.size() == 0) {
                            pendingBatches.remove(cacheKey);
                        }
                    }

                }
            }
            }
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public int getWidth() {return width;}

        public int getHeight() {return height;}

        public String getRequestUrl() {
            return requestUrl;
        }

        public String getCacheKey() {
            return cacheKey;
        }
    }

    public void setBatchedResponseDelay(int invokeDelayMs) {
        batchDelayMs = invokeDelayMs;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    /**
     * A null result is logged and not cached, but the batch is still delivered with a null bitmap.
     * Removing it from in-flight first makes later lookups start a new request rather than join a
     * finished one.
     */
    private void cacheAndDeliver(String l1CacheTag, Bitmap result) {
        if (result == null || l1CacheTag == null) {
            LogUtils.logException(new IllegalArgumentException("attempted to add a null item to our memory cache!"));
        } else{
            imageCache.putBitmap(l1CacheTag, result);
        }
        RequestBatch request;
        synchronized (inFlightRequests) {
            request = inFlightRequests.remove(l1CacheTag);
        }
        if (request != null) {
            request.setBitmap(result);
            scheduleBatch(l1CacheTag, request);
        }
    }

    /**
     * Removing the list first ends the tag's entry, so a later getBytes for the tag queues a new
     * request.
     */
    private void deliverBytes(String l1CacheTag, byte[] bytes) {
        List<BytesListener> listeners = bytesListenersByTag.remove(l1CacheTag);
        if (listeners != null) {
            for (BytesListener listener : listeners) {
                listener.onResponse(bytes, false);
            }
        }

    }

    private void putCacheEntry(String cacheKey, Cache.Entry entry) {
        if (cacheKey == null || entry == null) {
            return;
        }
        requestQueue.getCache().put(cacheKey, entry);

    }


    private Cache.Entry getCacheEntry(String cacheKey) {
        if (cacheKey == null || requestQueue == null || requestQueue.getCache() == null) {
            return null;
        }

        return requestQueue.getCache().get(cacheKey);
    }

    /**
     * cacheKey here is the memory-cache tag and dataCacheKey the Volley cache key. The back-off
     * entry is written unless the failure is a NoConnectionError. Then the batch is delivered as
     * an error through the same delayed pass as results.
     */
    private void onRequestError(String cacheKey, String dataCacheKey, VolleyError error) {
        RequestBatch request;
        synchronized (inFlightRequests) {
            request = inFlightRequests.remove(cacheKey);
        }

        if (request != null) {

            if (request.request != null && request.request instanceof KikImageRequest) {
                KikImageRequest imageRequest = (KikImageRequest) request.request;
                if (imageRequest.usesErrorCacheEntry()) {
                    Cache.Entry cacheEntry = getCacheEntry(dataCacheKey);
                    cacheEntry = imageRequest.getErrorCacheEntryFor(error, cacheEntry);

                    // No back-off entry is stored when there is simply no connection
                    if (!(error instanceof  NoConnectionError)) {
                        putCacheEntry(dataCacheKey, cacheEntry);
                    }
                }
            }

            request.setError(error);
            scheduleBatch(cacheKey, request);
        }
    }

    /**
     * A batch replaces any pending one under the same tag. Only the first call in a window posts
     * the runnable. Example with a 100 ms delay: tags finishing 30 ms apart are both delivered in
     * the one pass posted by the first.
     */
    private void scheduleBatch(String cacheKey, RequestBatch request) {
        pendingBatches.put(cacheKey, request);
        if (batchRunnable == null) {
            batchRunnable = new Runnable() {
                @Override
                public void run() {
                    // A snapshot is taken and the map cleared before any listener runs, so batches
                    // scheduled from inside a callback go to the next pass.
                    List<RequestBatch> requests = new ArrayList<RequestBatch>(pendingBatches.values());
                    pendingBatches.clear();
                    for (RequestBatch r : requests) {
                        List<ImageContainer> containers = null;
                        synchronized (r.containers) {
                            containers = new ArrayList<ImageContainer>(r.containers);
                        }
                        for (ImageContainer container : containers) {
                            if (container.listener == null) {
                                continue;
                            }
                            if (r.getError() == null) {
                                container.bitmap = r.getBitmap();
                                container.listener.onResponse(container, false);
                            } else {
                                container.listener.onErrorResponse(r.getError());
                            }
                        }
                    }
                    batchRunnable = null;
                }
            };
            mainHandler.postDelayed(batchRunnable, batchDelayMs);

        }
    }

    /**
     * One queued request shared by every container waiting on the same tag, plus the bitmap or
     * error it ended with.
     */
    private class RequestBatch {
        private Bitmap bitmap;

        private VolleyError error;

        private final LinkedList<ImageContainer> containers = new LinkedList<ImageContainer>();


        private final Request<?> request;

        public RequestBatch(Request<?> request, ImageContainer imageContainer) {
            this.request = request;
            addContainer(imageContainer);
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void setError(VolleyError error) {
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public VolleyError getError() {
            return error;
        }

        public void addContainer(ImageContainer container) {

            synchronized (containers) {
                containers.add(container);
            }
        }

        /**
         * Removing the last container cancels the shared request and returns true so the caller
         * can drop the batch.
         */
        public boolean removeContainer(ImageContainer container) {
            synchronized (containers) {
                containers.remove(container);
                if (containers.size() == 0) {
                    request.cancel();
                    return true;
                }
                return false;
            }
            
        }


    }

    /**
     * Throws IllegalStateException when the calling thread's Looper is not the main one, including
     * threads with no Looper.
     */
    private void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("ImageLoader must be invoked from the main thread.");
        }
    }
}
