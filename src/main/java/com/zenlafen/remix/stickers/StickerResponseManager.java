package com.zenlafen.remix.stickers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import kik.core.abtesting.AbManager;
import kik.core.datatypes.Sticker;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStickerResponseManager;
import kik.core.interfaces.IStorage;

/**
 * The stickers offered as a quick response in a new chat. In the shuffle experiment each user gets them in an
 * order of their own, kept in storage so that it stays the same from one chat to the next.
 */
public class StickerResponseManager implements IStickerResponseManager {
    static final String SHUFFLE_SEED_KEY = "kik.sticker.response.shuffle.seed";

    /** The built-in response stickers. Their ids and addresses are not in the sources, so the list is empty. */
    private static final List<Sticker> RESPONSE_STICKERS = Collections.emptyList();

    private final IAbManager abManager;
    private final IStorage storage;

    public StickerResponseManager(IAbManager abManager, IStorage storage) {
        this.abManager = abManager;
        this.storage = storage;
    }

    @Override
    public List<Sticker> getStaticStickers() {
        List<Sticker> stickers = new ArrayList<>(RESPONSE_STICKERS);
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
