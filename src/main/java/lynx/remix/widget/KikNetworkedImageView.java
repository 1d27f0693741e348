package lynx.remix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenterex.cache.KikImageRequest;
import com.fenterex.cache.KikVolleyImageLoader;

import lynx.remix.R;
import lynx.remix.util.LogUtils;

/**
 * ImageView that loads a KikImageRequest through a KikVolleyImageLoader. It shows the default
 * bitmap until a response arrives, and the error resource if the load fails. An explicitly set
 * bitmap or drawable stops any further loading until the next setImageRequest call.
 */
public abstract class KikNetworkedImageView extends AppCompatImageView {

    /** The request for the network image to load */
    private KikImageRequest imageRequest;

    /**
     * Drawable set as the null image; its bitmap becomes the default image.
     */
    private Drawable nullDrawable;

    /**
     * Resource ID of the image to be used if the network response fails.
     */
    private int errorResourceId;

    /** Local copy of the ImageLoader. */
    private KikVolleyImageLoader imageLoader;

    /** Current ImageContainer. (either in-flight or finished) */
    private KikVolleyImageLoader.ImageContainer imageContainer;

    protected Bitmap _defaultImage;

    private int maxWidth;

    private int maxHeight;

    private boolean shouldCache;

    private boolean needsRequest;

    private boolean reuseSameRequest;

    private boolean showingDefault;

    /**
     * While true, loadImage returns at once, so layout passes cannot replace an explicitly set
     * image.
     */
    private boolean explicitlySet = false;

    private boolean showingErrorState = false;

    /** The current drawable */
    private Drawable currentDrawable;

    /** Scale type that was used before error state */
    private ScaleType savedScaleType = null;

    public KikNetworkedImageView(Context context) {
        this(context, null);
    }

    public KikNetworkedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KikNetworkedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Index 0 of LazyLoadingImage is the null drawable. An OutOfMemoryError while inflating it
        // is logged, and the view carries on without a default image.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.LazyLoadingImage);
        Drawable nullDrawable = null;
        try {
            nullDrawable = typedArray.getDrawable(0);
        } catch (OutOfMemoryError ex) {
            LogUtils.logException(ex);
        }
        setNullDrawable(nullDrawable);
        typedArray.recycle();
    }

    public void setNullResource(int resourceId) {
        try {
            setNullDrawable(getResources().getDrawable(resourceId));
        } catch (OutOfMemoryError ex) {
            LogUtils.logException(ex);
        }
    }

    /**
     * Sets the image request that should be loaded into this view.
     *
     * @param url
     *            The request that should be loaded into this ImageView.
     * @param imageLoader
     *            ImageLoader that will be used to make the request.
     */
    public void setImageRequest(KikImageRequest url, KikVolleyImageLoader imageLoader) {
        setImageRequest(url, imageLoader, 0, 0, shouldCache);
    }

    /**
     * Sets the image request that should be loaded into this view.
     *
     * @param imageRequest
     *            The request that should be loaded into this ImageView.
     * @param imageLoader
     *            ImageLoader that will be used to make the request.
     * @param maxWidth
     *            max width of the requested image
     * @param maxHeight
     *            max height of the requested image
     */
    public void setImageRequest(KikImageRequest imageRequest,
                                KikVolleyImageLoader imageLoader,
                                int maxWidth,
                                int maxHeight,
                                boolean shouldCache) {
        setImageRequest(imageRequest, imageLoader, maxWidth, maxHeight, shouldCache, true);
    }

    /**
     * Sets the image request that should be loaded into this view.
     *
     * @param imageRequest
     *            The request that should be loaded into this ImageView.
     * @param imageLoader
     *            ImageLoader that will be used to make the request.
     * @param maxWidth
     *            max width of the requested image
     * @param maxHeight
     *            max height of the requested image
     */
    public void setImageRequest(KikImageRequest imageRequest,
                                KikVolleyImageLoader imageLoader,
                                int maxWidth,
                                int maxHeight,
                                boolean shouldCache,
                                boolean isSameRequest) {
        this.imageRequest = imageRequest;
        needsRequest = true;
        explicitlySet = false;
        this.imageLoader = imageLoader;
        this.shouldCache = shouldCache;
        this.reuseSameRequest = isSameRequest;
        this.maxHeight = maxHeight;
        this.maxWidth = maxWidth;
        // The URL has potentially changed. See if we need to load it.
        loadImage(false);
    }

    /**
     * Runs on every setImageRequest call and on every layout pass. The needsRequest flag and the
     * cache-key check keep layout passes from starting the same load again.
     */
    private void loadImage(boolean isInLayoutPass) {
        if (explicitlySet) {
            return;
        }
        // if there is no request to be loaded in this view, cancel any old requests and show the
        // default image.
        if (imageRequest == null) {
            markAsNullRequest(); // Clears imageContainer and current request.
            showDefaultDrawable();
            return;
        }

        // if there was an old request in this view, check if it needs to be canceled.
        if (imageContainer != null && imageContainer.getCacheKey() != null) {
            // Reads as (cache key matches && reuseSameRequest) || !needsRequest. The existing
            // container is kept when it already serves this request at its size and reuse is
            // allowed, or when no new request has been set since the last load.
            if (imageContainer
                            .getCacheKey()
                            .equals(imageRequest.getL1CacheTag(imageContainer.getWidth(),
                                            imageContainer.getHeight()))
                            && reuseSameRequest || !needsRequest) {
                // if the request is from the same URL or no new requests have been made, return.
                return;
            } else {
                // if there is a pre-existing request, cancel it if it's fetching a different URL.
                imageContainer.cancelRequest();
                // The old image is replaced by the default before the new load, so it is not left
                // on screen while the new request runs.
                showDefaultDrawable();
                imageContainer = null;
            }
        }
        // Cleared before the load starts, so later layout passes do not issue the same request
        // again.
        needsRequest = false;
        imageContainer = getImageContainer(isInLayoutPass);
    }

    protected KikVolleyImageLoader.ImageContainer getImageContainer(final boolean isInLayoutPass) {
        return imageLoader.get(imageRequest, new KikVolleyImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // With no error resource set, a failure leaves whatever is currently shown.
                if (errorResourceId != 0) {
                    setImageResource(errorResourceId);
                    // Only the first saved scale type is kept, so repeated errors cannot overwrite
                    // the original with CENTER.
                    if (savedScaleType == null) {
                        savedScaleType = getScaleType();
                    }
                    setScaleType(ScaleType.CENTER);
                    showingErrorState = true;
                }
            }

            @Override
            public void onResponse(final KikVolleyImageLoader.ImageContainer response,
                                   boolean isImmediate) {

                // An immediate response delivered inside a layout pass is not set right away;
                // it is posted back to the main thread instead.
                if (isImmediate && isInLayoutPass) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            handleImageResponse(response, false);
                        }
                    });
                    return;
                }
                // Responses that were not delivered immediately fade in from the default image;
                // immediate ones are set without fading.
                handleImageResponse(response, !isImmediate);
            }
        }, maxWidth, maxHeight, shouldCache);
    }

    /**
     * imageRequest is cleared only together with an existing container; with no container it keeps
     * its value.
     */
    protected void markAsNullRequest() {
        if (imageContainer != null) {
            imageContainer.cancelRequest();
            imageContainer = null;
            imageRequest = null;
        }
    }

    public void setNullDrawable(Drawable defaultImage) {
        nullDrawable = defaultImage;
        // Only a BitmapDrawable updates the default bitmap; null or any other drawable leaves
        // _defaultImage unchanged.
        if (nullDrawable != null && nullDrawable instanceof BitmapDrawable) {
            setNullBitmap(((BitmapDrawable) nullDrawable).getBitmap());
        }
    }

    public void setErrorResource(int errorResourceId) {
        this.errorResourceId = errorResourceId;
    }

    public void setNullBitmap(Bitmap nullDrawable) {
        this._defaultImage = nullDrawable;
    }

    protected void handleImageResponse(final KikVolleyImageLoader.ImageContainer response,
                                       boolean fadeIn) {
        // Leaving the error state restores the scale type saved in onErrorResponse before the new
        // image is shown.
        showingErrorState = false;
        if (savedScaleType != null) {
            setScaleType(savedScaleType);
            savedScaleType = null;
        }

        showingDefault = false;
        if (response.getBitmap() != null) {
            if (fadeIn) {
                fadeToBitmap(response.getBitmap());
            } else {
                setDrawable(response.getBitmap());
            }
        } else {
            showDefaultDrawable();
        }
    }

    protected void setShowingDefaultDrawable(boolean show) {
        showingDefault = show;
    }

    public boolean isShowingDefaultDrawable() {
        // Reports false after an explicit image even if the showingDefault flag is still set.
        return showingDefault && !explicitlySet;
    }

    public boolean isShowingErrorState() {
        return showingErrorState;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // With isInLayoutPass true, immediate responses are posted instead of being set during
        // layout.
        loadImage(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (imageContainer != null) {
            // If the view was bound to an image request, cancel it.
            imageContainer.cancelRequest();
            // Once the container is null, the next layout pass skips the cache-key check and
            // issues the request again.
            imageContainer = null;
        }
        if (currentDrawable != null) {
            // The drawable's callback is dropped so it no longer refers to this detached view.
            currentDrawable.setCallback(null);
        }
        super.onDetachedFromWindow();
    }

    // Explicit method for setting an image for this ImageView directly
    public void setExplicitBitmap(Bitmap bitmap) {
        // Set first, so layout passes after this call leave the bitmap in place.
        explicitlySet = true;
        markAsNullRequest();
        setDrawable(bitmap);
    }

    // Explicit method for setting a drawable for this ImageView directly
    public void setExplicitDrawable(Drawable drawable) {
        explicitlySet = true;
        markAsNullRequest();
        cleanUpDrawable();
        currentDrawable = drawable;

        // A null drawable is allowed and clears the image.
        if (currentDrawable != null) {
            currentDrawable.setCallback(this);
        }

        setImageDrawable(currentDrawable);
    }

    protected void showDefaultDrawable() {
        showingDefault = true;
        setDrawable(_defaultImage);
    }

    protected void setDrawable(Bitmap bitmap) {
        Bitmap currentBitmap = null;
        Drawable currentDraw = getDrawable();
        if (currentDraw != null) {
            if (currentDraw instanceof BitmapDrawable) {
                currentBitmap = ((BitmapDrawable) currentDraw).getBitmap();
            } else if (currentDraw instanceof CircleFadeBitmapDrawable) {
                currentBitmap = ((CircleFadeBitmapDrawable) currentDraw).getBitmap();
            }
        }

        // Bitmaps are compared by reference. If the same bitmap is already shown in a
        // BitmapDrawable or CircleFadeBitmapDrawable, nothing is rebuilt.
        if (currentBitmap == bitmap) {
            return;
        }

        cleanUpDrawable();
        currentDrawable =
                        makeFadeDrawable(bitmap, imageRequest != null ? imageRequest.getUrl()
                                        : null);
        currentDrawable.setCallback(this);
        setImageDrawable(currentDrawable);
    }

    protected void cleanUpDrawable() {
        if (currentDrawable != null) {
            currentDrawable.setCallback(null);
            currentDrawable = null;
        }
    }

    protected void fadeToBitmap(Bitmap bitmap) {
        cleanUpDrawable();
        // Built without a bitmap; setBitmapToFade then supplies both the start image (the default)
        // and the end image.
        currentDrawable =
                        makeFadeDrawable(null,
                                        imageRequest == null ? null : imageRequest.getUrl());
        currentDrawable.setCallback(this);

        if (currentDrawable instanceof FadingBitmapDrawable) {
            ((FadingBitmapDrawable) currentDrawable).setBitmapToFade(_defaultImage, bitmap);
        }

        setImageDrawable(currentDrawable);
    }

    /**
     * Subclasses can override this to supply a different fading drawable.
     */
    protected FadingBitmapDrawable makeFadeDrawable(Bitmap bitmap, String cacheKey) {
        return new CircleFadeBitmapDrawable(bitmap, cacheKey);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    /**
     * Shared listeners that ignore their results; the bitmap listener forwards to an empty
     * onBitmapResponse.
     */
    static protected final Response.ErrorListener EMPTY_ERROR_LISTENER =
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    };

    static protected final Response.Listener<Bitmap> EMPTY_BITMAP_LISTENER =
                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap bitmap) {
                            onBitmapResponse(bitmap);
                        }

                        public void onBitmapResponse(Bitmap bitmap) {
                        }
                    };
}
