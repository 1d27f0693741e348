/*
 * Builds a thumbnail for one gallery item without touching the network. The static factory turns
 * away a null item, and the constructor derives a cache URL from the item's kind, id and sample
 * size. handleOfflineResponse ignores the response it is given: it asks the media store for the
 * mini thumbnail first, falls back to decoding the picture file, and reports a ParseError when
 * neither gives a bitmap.
 */
package com.fenterex.cache;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;

import lynx.remix.gallery.GalleryItem;

/**
 * The thumbnail of a picture or video in the device's gallery, made on the device (an offline
 * request): the media store's thumbnail, else the picture file decoded at the given sample size.
 */
public class GalleryImageRequest extends KikOfflineImageRequest<GalleryItem>
{
    private static final String URL_PREFIX = "kik-gallery://";

    private final int sampleSize;
    private final BitmapFactory.Options options;
    private final ContentResolver contentResolver;

    public static GalleryImageRequest getGalleryImageRequest(GalleryItem item, int sampleSize, BitmapFactory.Options options, ContentResolver contentResolver, Response.Listener<Bitmap> listener, Response.ErrorListener errorListener) {
        if (item == null) {
            return null;
        }
        return new GalleryImageRequest(item, sampleSize, options, contentResolver, listener, errorListener);
    }

    private GalleryImageRequest(GalleryItem item, int sampleSize, BitmapFactory.Options options, ContentResolver contentResolver, Response.Listener<Bitmap> listener, Response.ErrorListener errorListener) {
        super(item, URL_PREFIX + (item.isVideo ? "video/" : "image/") + item.id + "?s=" + sampleSize, listener, 0, 0, DEFAULT_CONFIG, errorListener);
        this.sampleSize = sampleSize;
        // One Options object serves both the media store call and the file decode. The decode path
        // writes inSampleSize into it, so an Options the caller passed in is changed as well.
        this.options = options != null ? options : new BitmapFactory.Options();
        this.contentResolver = contentResolver;
    }

    @Override
    protected Response<Bitmap> handleOfflineResponse(NetworkResponse response) {
        final GalleryItem item = getBacking();
        Bitmap bitmap = null;
        // Without a resolver the media store is skipped, which leaves only the file path for
        // pictures and no source at all for videos.
        if (contentResolver != null) {
            bitmap = item.isVideo
                    ? MediaStore.Video.Thumbnails.getThumbnail(contentResolver, item.id, MediaStore.Video.Thumbnails.MINI_KIND, options)
                    : MediaStore.Images.Thumbnails.getThumbnail(contentResolver, item.id, MediaStore.Images.Thumbnails.MINI_KIND, options);
        }
        // Videos have no file fallback, and only a picture with a known path reaches this branch.
        if (bitmap == null && !item.isVideo && item.fullImagePath != null) {
            // A sample size of 0 or less becomes 1, which decodes at full size. A size of 4
            // decodes at about a quarter of each dimension.
            options.inSampleSize = Math.max(1, sampleSize);
            bitmap = BitmapFactory.decodeFile(item.fullImagePath, options);
        }
        if (bitmap == null) {
            return Response.error(new ParseError(new NetworkResponse(new byte[0])));
        }
        // Thumbnails follow the gallery, which may change: they are kept in memory only.
        return Response.success(bitmap, null);
    }
}
