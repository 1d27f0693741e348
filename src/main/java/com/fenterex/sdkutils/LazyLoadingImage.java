package com.fenterex.sdkutils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.fenterex.cache.BitmapLRUCache;
import com.fenterex.cache.CacheItem;
import com.fenterex.sdkutils.interfaces.ITokener;
import com.fenterex.sdkutils.interfaces.Inflater;

import lynx.remix.R;

/**
 * Image view that shows the cached bitmap of an item, making it off the main thread when it is not
 * cached yet. Until then (or if none can be made) it shows its null image (attribute nullImage).
 * Only the last item set is shown: a slower load for an earlier item is dropped.
 */
public class LazyLoadingImage extends AppCompatImageView
{
    private final Drawable nullImage;
    private String currentToken;

    public LazyLoadingImage(Context context) {
        this(context, null);
    }

    public LazyLoadingImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LazyLoadingImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LazyLoadingImage);
        nullImage = a.getDrawable(R.styleable.LazyLoadingImage_nullImage);
        a.recycle();
    }

    public <T> void setImageUrl(final T item, final BitmapLRUCache<T> cache, final ITokener<T> tokener, final Inflater<CacheItem> inflater) {
        final String token = item == null ? null : tokener.tokenFor(item);
        currentToken = token;
        if (token == null) {
            setImageDrawable(nullImage);
            return;
        }
        final CacheItem cached = cache.get(item, tokener);
        if (cached != null && cached.getBitmap() != null) {
            setImageBitmap(cached.getBitmap());
            return;
        }
        setImageDrawable(nullImage);
        new AsyncTask<Void, Void, CacheItem>() {
            @Override
            protected CacheItem doInBackground(Void... params) {
                return cache.get(item, tokener, inflater);
            }

            @Override
            protected void onPostExecute(CacheItem result) {
                if (token.equals(currentToken) && result != null && result.getBitmap() != null) {
                    setImageBitmap(result.getBitmap());
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
