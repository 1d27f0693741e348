/*
 * Builds image requests for smileys by identifier, forming the URL from a configured base, the
 * identifier and a size segment. The size is "96x96" when large is requested; otherwise it is a
 * square chosen from the device's density bucket. The same small-size URL is also exposed as the
 * disk-cache key for an identifier.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.android.volley.Response;

import lynx.remix.config.KikConfigurations;
import lynx.remix.util.DeviceUtils;

public class SmileyImageRequest extends HundredYearImageRequest<String>
{
    public static final String BASE_URL = "http://smiley-cdn.example/smileys/";
    /** The setting that holds the smileys' image host, in BASE_URL's form (SmileyManager adds it). */
    public static final String CONFIG_CDN_URL = "smiley-cdn-url";
    /**
     * Holds the same string passed as backing.
     */
    private final String smileyId;
    
    public static SmileyImageRequest getSmileyRequest(String smileyId, Response.Listener<Bitmap> listener, int width, int height, Response.ErrorListener errorListener, boolean large){
        // A null identifier makes buildUrl return null, so the factory returns null and no request
        // is created.
        String url = buildUrl(smileyId, large);
        if (url == null) {
            return null;
        }
        return new SmileyImageRequest(smileyId, url, listener, width, height, DEFAULT_CONFIG, errorListener);
    }
    
    private SmileyImageRequest(final String backing,
            final String url,
            Response.Listener<Bitmap> listener,
            int maxWidth, int maxHeight,
            Bitmap.Config decodeConfig,
            Response.ErrorListener errorListener) {
            super(backing, url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
            this.smileyId = backing;
    }
    
    public String getSmileyId() {
        return smileyId;
    }
    
    /**
     * The key is always the non-large URL, so it changes with the density bucket and the
     * configured base.
     */
    public static String getDiskCacheKeyForID(String id) {
        return buildUrl(id, false);
    }
    
    private static String buildUrl(String id, boolean large){
        if (id == null) {
            return null;
        }
        // Example: with base B, id "abc", not large, on a high-density device, this gives B +
        // "abc/30x30.png".
        StringBuilder builder = new StringBuilder(getBaseUrl()).append(id).append("/");
        if (large) {
            builder.append("96x96");
        } else {
            builder.append(getSizeForDpi());
        }
        builder.append(".png");
        return builder.toString();
    }
    
    public static String getBaseUrl() {
        // Reads the setting named by CONFIG_CDN_URL on each call and casts its value to String.
        return (String) KikConfigurations.getInstance().getConfiguration(CONFIG_CDN_URL).getValue();
    }

    private static String getSizeForDpi() {
        // 60 stays for any bucket other than low, medium, high and extra-high.
        int sizeVal = 60;		        
        switch (DeviceUtils.getDpiBucket()) {
            case DisplayMetrics.DENSITY_LOW:
                sizeVal = 15;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                sizeVal = 20;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                sizeVal = 30;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                sizeVal = 40;
        }
        return new StringBuilder().append(sizeVal).append("x").append(sizeVal).toString();
    }
}
