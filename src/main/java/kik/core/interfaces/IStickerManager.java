/*
 * Manages sticker packs: installing, reordering, activating and deleting them, with RxJava streams
 * announcing pack updates, installs and sticker additions or removals. It also checks the shop for
 * new packs from a timestamp and queues recently used stickers to be sent later.
 */
package kik.core.interfaces;

import java.util.List;

import kik.core.datatypes.Sticker;
import kik.core.datatypes.StickerPack;

import rx.Completable;
import rx.Observable;

/**
 * Sticker Manager Interface
 * Responsible for managing and persisting the state of an
 * interactive list of sticker packs
 */
public interface IStickerManager {

    StickerPack getStickerPack(String id);

    void stickerPacksInstalled(List<StickerPack> packs);

    void stickerPackInstalled(StickerPack pack);

    List<StickerPack> getActiveStickerPacks();

    /**
     * The two packs to swap are given by int positions, not by pack objects.
     */
    void swapStickerPack(int first, int second);

    void toggleStickerPackActive(StickerPack pack);

    void endUserEditing();

    Observable<Integer> newStickerPacksAvailable();

    void checkForNewPacksInShop(long timestamp);

    List<StickerPack> getAllStickerPacks();

    void deleteStickerPack(StickerPack pack);

    Observable<Boolean> stickerPacksUpdated();

    Observable<Boolean> stickerPackInstalled();

    Observable<Integer> stickerRemoved();

    Observable<Integer> stickerAdded();

    void preloadStickerUrl(String endpoint);

    void sendPendingRecentsQueue();

    /**
     * Stickers queued here are sent later by sendPendingRecentsQueue.
     */
    void addToPendingRecents(Sticker sticker);

    /**
     * The Completable reports only that loading finished or failed.
     */
    Completable stickerPacksLoaded();
}
