/*
 * Builds a StickerPack from a JSON object. Text fields default to empty strings, and the index
 * defaults to 0. Each entry of the "stickers" array is parsed through AndroidSticker.fromJson, and
 * entries that yield null are dropped. The icon URL prefers "thumb" over "icon" and is checked for
 * syntax before the pack is created; null input returns null.
 */
package com.zenlafen.remix.stickers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import kik.core.datatypes.Sticker;
import kik.core.datatypes.StickerPack;
import kik.core.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class AndroidStickerPack {
    public static final String PACK_ID_KEY = "id";
    public static final String PACK_INDEX_KEY = "index";
    public static final String PACK_TITLE_KEY = "title";
    public static final String PACK_ICON_BACKUP_KEY = "icon";
    public static final String PACK_THUMB_KEY = "thumb";
    public static final String PACK_STORE_LINK_KEY = "storeLink";
    public static final String PACK_DESCRIPTION_KEY = "description";
    public static final String PACK_STICKERS_KEY = "stickers";

    private AndroidStickerPack() {
        //Not used
    }

    public static StickerPack fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        String title = json.optString(PACK_TITLE_KEY);
        String iconUrl = json.optString(PACK_ICON_BACKUP_KEY);
        String thumbUrl = json.optString(PACK_THUMB_KEY);
        String storeLinkUrl = json.optString(PACK_STORE_LINK_KEY);
        String id = json.optString(PACK_ID_KEY);
        String description = json.optString(PACK_DESCRIPTION_KEY);
        int index = json.optInt(PACK_INDEX_KEY, 0);

        ArrayList<Sticker> stickers = new ArrayList<>();
        JSONArray jsonArray = json.optJSONArray(PACK_STICKERS_KEY);
        // An absent or non-array "stickers" value leaves the list empty; an element that is not an
        // object reaches fromJson as null and is skipped.
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                Sticker sticker = AndroidSticker.fromJson(jsonArray.optJSONObject(i));
                if (sticker != null) {
                    // Each kept sticker takes this pack's id, overriding whatever id its own JSON
                    // carried.
                    sticker.setPackId(id);
                    stickers.add(sticker);
                }
            }
        }
        // A non-empty "thumb" replaces "icon", so "icon" is used only when "thumb" is missing or
        // empty.
        if(!StringUtils.isNullOrEmpty(thumbUrl)) {
            iconUrl = thumbUrl;
        }
        // A bad URL clears the icon instead of rejecting the pack; for example, both keys missing
        // gives "", which fails to parse and stays "".
        try{
            new URL(iconUrl);
        } catch(MalformedURLException ex) {
            iconUrl = "";
        }

        return new StickerPack(index, id, title, description, iconUrl, storeLinkUrl, true, stickers);
    }
}
