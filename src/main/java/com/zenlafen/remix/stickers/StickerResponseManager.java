package com.zenlafen.remix.stickers;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import kik.core.abtesting.AbManager;
import kik.core.datatypes.Sticker;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStickerResponseManager;
import kik.core.interfaces.IStorage;
import lynx.remix.config.KikConfigurations;
import okio.BufferedSource;
import okio.Okio;

/**
 * The stickers offered as a quick response in a new chat. In the shuffle experiment each user gets them in an
 * order of their own, kept in storage so that it stays the same from one chat to the next.
 */
public class StickerResponseManager implements IStickerResponseManager {
    static final String SHUFFLE_SEED_KEY = "kik.sticker.response.shuffle.seed";

    /**
     * The built-in response stickers, an asset of the app: in the store's form (id, packId, icon, pngPreview), their
     * images' addresses relative to the sticker store page (the "sticker-store-url" setting), whose host serves them.
     */
    static final String RESPONSE_STICKERS = "response_stickers.json";

    private final Context context;
    private final IAbManager abManager;
    private final IStorage storage;

    public StickerResponseManager(Context context, IAbManager abManager, IStorage storage) {
        this.context = context;
        this.abManager = abManager;
        this.storage = storage;
    }

    @Override
    public List<Sticker> getStaticStickers() {
        List<Sticker> stickers = new ArrayList<>();
        try (BufferedSource file = Okio.buffer(Okio.source(context.getAssets().open(RESPONSE_STICKERS)))) {
            URL store = new URL((String) KikConfigurations.getInstance().getConfiguration(StickerManager.CONFIG_STORE_URL).getValue());
            JSONArray list = new JSONArray(file.readUtf8());
            for (int i = 0; i < list.length(); i++) {
                JSONObject sticker = list.getJSONObject(i);
                for (String image : new String[] {AndroidSticker.STICKER_ICON_KEY, AndroidSticker.STICKER_PNG_PREVIEW_KEY}) {
                    sticker.put(image, new URL(store, sticker.getString(image)).toString());
                }
                stickers.add(AndroidSticker.fromJson(sticker));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("the app's response stickers cannot be read", e);
        }
        if (abManager.isIn(AbManager.RESPOND_STICKER_SHUFFLE, AbManager.RESPOND_STICKER_SHUFFLE_SHOW)) {
            Long seed = storage.getLong(SHUFFLE_SEED_KEY);
            if (seed == null) {
                seed = new Random().nextLong();
                storage.putLong(SHUFFLE_SEED_KEY, seed);
            }
            Collections.shuffle(stickers, new Random(seed));
        }
        return stickers;
    }
}
