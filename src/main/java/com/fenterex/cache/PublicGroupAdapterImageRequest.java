/*
 * Builds image requests for a public group's profile thumbnail and gives each one a memory-cache
 * tag tied to the requested size and the picture URL. The static factory checks the group's
 * picture URL and returns null when it is missing or has no host. Otherwise it appends
 * "/thumb.jpg" and builds the request with empty listeners.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;
import android.net.Uri;

import com.android.volley.Response;

import kik.core.datatypes.KikDisplayOnlyGroup;

public class PublicGroupAdapterImageRequest extends HundredYearImageRequest<KikDisplayOnlyGroup>
{
    public static PublicGroupAdapterImageRequest getPublicGroupImageRequest(KikDisplayOnlyGroup group) {
        String profUrl = group.getProfPicUrl();
        if (profUrl == null) { return null; }
        StringBuilder builder = new StringBuilder(profUrl);
        builder.append("/thumb.jpg");

        // The host check uses the original picture URL, not the thumb URL. A relative URL such as
        // "a/b" has no host and yields null.
        final Uri filteredUri = Uri.parse(profUrl);
        if (filteredUri != null && filteredUri.getHost() != null) {
            return new PublicGroupAdapterImageRequest(
                    group, builder.toString(),
                    KikImageRequest.EMPTY_BITMAP_LISTENER,
                    0,
                    0,
                    DEFAULT_CONFIG,
                    KikImageRequest.EMPTY_ERROR_LISTENER);
        }
        return null;
    }

    private PublicGroupAdapterImageRequest(final KikDisplayOnlyGroup backing,
                                           String url,
                                           Response.Listener<Bitmap> listener,
                                           int maxWidth, int maxHeight,
                                           Bitmap.Config decodeConfig,
                                           Response.ErrorListener errorListener) {
        super(backing, url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
    }

    @Override
    public String getL1CacheTag(int width, int height) {
        // For width 100 and height 50 this gives "#W100#H50" + picture URL +
        // "#!#PublicGroupAdapterImageRequest", so each size gets its own entry.
        return "#W" + width +"#H" + height + getBacking().getProfPicUrl() + "#!#" + "PublicGroupAdapterImageRequest";
    }
}
