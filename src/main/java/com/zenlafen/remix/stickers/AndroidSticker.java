/*
 * Builds a Sticker from a JSON object, reading each field with optString so missing keys become
 * empty strings. It returns null for null input or when either image URL does not parse as a
 * java.net.URL.
 */
package com.zenlafen.remix.stickers;

import java.net.MalformedURLException;
import java.net.URL;

import kik.core.datatypes.Sticker;

import org.json.JSONObject;

public class AndroidSticker {
    public static final String STICKER_ID_KEY = "id";
    public static final String STICKER_PACK_ID_KEY = "pack_id";
    public static final String STICKER_PACK_ID_ALTERNATE_KEY = "packId";
    public static final String STICKER_ICON_KEY = "icon";
    public static final String STICKER_PNG_PREVIEW_KEY = "pngPreview";

    private AndroidSticker() {
        //Not used
    }

    public static Sticker fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        String id = json.optString(STICKER_ID_KEY);
        // Takes "pack_id" first, falls back to "packId", and ends with an empty string when both
        // are absent.
        String packId = json.optString(STICKER_PACK_ID_KEY,json.optString(STICKER_PACK_ID_ALTERNATE_KEY));
        String pngUrl = json.optString(STICKER_ICON_KEY);
        String gifUrl = json.optString(STICKER_PNG_PREVIEW_KEY);
        // The URL objects are only a syntax check and are discarded; a missing key gives an empty
        // string, which fails to parse, so that sticker yields null.
        try {
            new URL(pngUrl);
            new URL(gifUrl);
        }
        catch(MalformedURLException ex) {
            return null;
        }

        return new Sticker(id, packId, pngUrl, gifUrl);
    }
}
