/*
 * Base for bitmap requests that the loader queues through Volley. Each request carries a second
 * response and error listener pair, which the loader installs to learn the outcome alongside the
 * caller's listener. It keeps an ordered list of bitmap transforms, applied on delivery and by the
 * loader when decoding disk-cache bytes. It tracks whether a real network response arrived, and
 * builds a back-off cache entry after failures. It builds the memory-cache tag from size and URL.
 * An optional redirect URL replaces the constructor URL wherever getUrl is read.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.fenterex.events.Transform;

import java.util.ArrayList;

import lynx.remix.util.LogUtils;

public abstract class KikImageRequest<T> extends ImageRequest implements RedirectableRequest {
	/**
	 * These no-op listeners stand in for null listeners in the constructor, so Volley and callers
	 * never call through null.
	 */
	public static final Response.ErrorListener EMPTY_ERROR_LISTENER = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
		}
	};

    public static final Response.Listener<Bitmap> EMPTY_BITMAP_LISTENER = new Response.Listener() {
        @Override
        public void onResponse(Object response) {
            onBitmap((Bitmap)response);
        }
        public void onBitmap(Bitmap response) {
        }
    };

    /**
     * 1000 * 60 * 2 = 120000 ms, the back-off added to a cache entry's ttl and softTtl after a
     * failure.
     */
    public static final int BACKOFF_ON_FAILURE = 1000 * 60 * 2;
    Response.Listener secondResponseListener;
	Response.ErrorListener secondErrorListener;
    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;

    private ArrayList<Transform<Bitmap, Bitmap>> bitmapTransforms = new ArrayList<Transform<Bitmap, Bitmap>>();

    private T backing;
    /**
     * Set only when Volley records the network-http-complete marker, so a response served from
     * cache leaves it false; the loader fires its update event only when this is true.
     */
    private boolean networkSuccess = false;

    public KikImageRequest(T backing, final String url, Response.Listener<Bitmap> listener, final int maxWidth, final int maxHeight, final Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
        super(url, listener == null ? EMPTY_BITMAP_LISTENER : listener, maxWidth, maxHeight, decodeConfig, errorListener == null ? EMPTY_ERROR_LISTENER : errorListener);
        this.backing = backing;
    }

    public boolean isNetworkSuccess() {
        return networkSuccess;
    }

    @Override
    public void addMarker(String tag) {
        if (tag != null && tag.equals("network-http-complete")) {
            networkSuccess = true;
        }
        super.addMarker(tag);
    }

    public void setSecondResponseListener(Response.Listener<Bitmap> listener) {
		this.secondResponseListener = listener;
	}

	public void setSecondErrorListener(Response.ErrorListener listener) {
		this.secondErrorListener = listener;
	}

	@Override
	protected void deliverResponse(Bitmap response) {
        // Transforms run before either listener sees the bitmap. If they run out of memory, both
        // listeners get null instead of an exception. The caller's listener is called first, then
        // the loader's.
        Bitmap result = null;
        try {
            result = applyTransforms(response);
        }
        catch(OutOfMemoryError e) {
            LogUtils.logException(e);
            result = null;
        }
		super.deliverResponse(result);
		if (secondResponseListener != null) {
			secondResponseListener.onResponse(result);
		}
	}

    public void addBitmapTransform(Transform<Bitmap, Bitmap> transform) {
        bitmapTransforms.add(transform);
    }

	@Override
	public void deliverError(VolleyError error) {
		super.deliverError(error);
		if (secondErrorListener != null) {
			secondErrorListener.onErrorResponse(error);
		}
	}

    /**
     * Each non-null transform receives the previous one's output, in the order added; with no
     * transforms the input bitmap is returned as is.
     */
    protected Bitmap applyTransforms(Bitmap bitmap) {
        Bitmap result = bitmap;
        for (Transform<Bitmap, Bitmap> transform : bitmapTransforms) {
            if (transform != null) {
                result = transform.apply(result);
            }
        }
        return result;
    }

    @Override
    protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        // Requests that report isNetWorkRequest false must override parsing.
        // KikOfflineImageRequest does so with a final override, so this guard is reached only by
        // subclasses that skip it.
        if (!isNetWorkRequest()) {
            throw new IllegalAccessError("Non-nework sublclasses must not call through the super.");
        }
        return super.parseNetworkResponse(response);
    }

    protected T getBacking() {
        return backing;
    }

    public boolean isNetWorkRequest() {
        return true;
    }

    /**
     * With no stored entry, returns a new entry with empty data and both ttls set to now + 120000
     * ms. With an expired entry, moves that entry's ttls forward by the same amount and returns
     * it. A still-fresh entry gives null, which the loader's putCacheEntry ignores.
     */
    public Cache.Entry getErrorCacheEntryFor(VolleyError error, Cache.Entry cacheEntry) {
        if (cacheEntry == null) {
            Cache.Entry entry = new Cache.Entry();

            entry.data = new byte[0];
            entry.softTtl = System.currentTimeMillis() + BACKOFF_ON_FAILURE;
            entry.ttl = System.currentTimeMillis() + BACKOFF_ON_FAILURE;
            return entry;
        }
        else if (cacheEntry.isExpired()) {
            cacheEntry.softTtl = System.currentTimeMillis() + BACKOFF_ON_FAILURE;
            cacheEntry.ttl = System.currentTimeMillis() + BACKOFF_ON_FAILURE;
            return cacheEntry;
        }
        return null;
    }

    public boolean usesErrorCacheEntry() {
        return true;
    }

    /**
     * Size comes first so one URL cached at two sizes gets two keys. Example: 64x48 and URL "u"
     * give "#W64#H48u"; the extra 12 chars of capacity cover the markers and digits.
     */
    public String getL1CacheTag(int width, int height) {
        final String url = this.getUrl();
        return new StringBuilder(url.length() + 12).append("#W").append(width).append("#H").append(height).append(url).toString();
    }
    
    private String redirectUrl;
    
    /**
     * Once a redirect is set, every getUrl reader, including getL1CacheTag, uses it; getOriginUrl
     * still returns the constructor URL.
     */
    @Override
    public String getUrl() {
        return this.redirectUrl != null ? this.redirectUrl : super.getUrl();
    }
    
    @Override
    public String getOriginUrl() {
        return super.getUrl();
    }
    
    @Override
    public void setRedirectUrl(String url) {
        this.redirectUrl = url;
    }
}
