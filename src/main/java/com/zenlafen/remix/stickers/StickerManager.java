package com.zenlafen.remix.stickers;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.fenterex.events.PromiseListener;
import com.fenterex.xdata.model.mediatray.XStickerItem;
import com.fenterex.xdata.model.mediatray.XStickerPack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kik.core.datatypes.Sticker;
import kik.core.datatypes.StickerPack;
import kik.core.interfaces.IAuthManager;
import kik.core.interfaces.IStickerManager;
import kik.core.interfaces.IUserProfile;
import kik.core.xdata.ISecureXDataManager;

import lynx.remix.config.KikConfigurations;
import lynx.remix.config.StringConfiguration;

import rx.Completable;
import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * The user's sticker packs: the recents pack first, then the active packs in the user's order, then the inactive
 * ones. The packs are kept in the user's private xdata (one subrecord per pack, under its id) and read back once
 * the user is logged in. Stickers sent while the tray is open wait in a queue and join the recents when the queue
 * is sent, so that the open tray does not shift.
 */
public class StickerManager implements IStickerManager {
    static final String RECENTS_PACK_ID = "recents";
    static final String XDATA_STICKER_PACKS = "sticker_packs";
    static final int MAX_RECENTS = 30;
    /** The setting that holds the sticker store page's address. */
    public static final String CONFIG_STORE_URL = "sticker-store-url";
    /** The store page when the "sticker-store-url" setting is not set: this machine. */
    static final String DEFAULT_STORE_URL = "http://127.0.0.1:8090/stickers/store";

    private final IAuthManager authManager;
    private final RequestQueue requestQueue;
    private final ISecureXDataManager secureXDataManager;

    private final Object lock = new Object();
    /** Recents first, then active, then inactive. Guarded by lock. */
    private final List<StickerPack> packs = new ArrayList<>();
    private final List<Sticker> pendingRecents = new ArrayList<>();

    private final BehaviorSubject<Boolean> loaded = BehaviorSubject.create();
    private final BehaviorSubject<Integer> newPacksAvailable = BehaviorSubject.create(0);
    private final PublishSubject<Boolean> packsUpdated = PublishSubject.create();
    private final PublishSubject<Boolean> packInstalled = PublishSubject.create();
    private final PublishSubject<Integer> stickerRemoved = PublishSubject.create();
    private final PublishSubject<Integer> stickerAdded = PublishSubject.create();

    public StickerManager(Context context, IAuthManager authManager, IUserProfile userProfile,
                          RequestQueue requestQueue, ISecureXDataManager secureXDataManager) {
        this.authManager = authManager;
        this.requestQueue = requestQueue;
        this.secureXDataManager = secureXDataManager;
        packs.add(newRecentsPack(new ArrayList<Sticker>()));
        KikConfigurations.getInstance().addConfiguration(new StringConfiguration(CONFIG_STORE_URL, DEFAULT_STORE_URL,
                new String[]{DEFAULT_STORE_URL}, null, false, null));

        userProfile.credentialsPersisted()
                .filter(loggedIn -> loggedIn != null && loggedIn)
                .first()
                .subscribe(loggedIn -> loadPacks(), error -> loaded.onNext(true));
    }

    private void loadPacks() {
        secureXDataManager.getAllPrivateSubrecords(XDATA_STICKER_PACKS, XStickerPack.class)
                .add(new PromiseListener<Map<String, XStickerPack>>() {
                    @Override
                    public void succeeded(Map<String, XStickerPack> records) {
                        List<XStickerPack> stored = new ArrayList<>();
                        if (records != null) {
                            for (XStickerPack record : records.values()) {
                                if (record != null) {
                                    stored.add(record);
                                }
                            }
                        }
                        Collections.sort(stored, new Comparator<XStickerPack>() {
                            @Override
                            public int compare(XStickerPack a, XStickerPack b) {
                                return indexOf(a) - indexOf(b);
                            }
                        });
                        synchronized (lock) {
                            packs.clear();
                            StickerPack recents = null;
                            List<StickerPack> others = new ArrayList<>();
                            for (XStickerPack record : stored) {
                                StickerPack pack = fromXData(record);
                                if (RECENTS_PACK_ID.equals(pack.getPackId())) {
                                    recents = pack;
                                } else {
                                    others.add(pack);
                                }
                            }
                            packs.add(recents != null ? recents : newRecentsPack(new ArrayList<Sticker>()));
                            addInSectionOrder(others);
                            renumber();
                        }
                        loaded.onNext(true);
                        packsUpdated.onNext(true);
                    }

                    @Override
                    public void failedOrCancelled(Throwable e) {
                        // The tray still opens, with the recents pack only.
                        loaded.onNext(true);
                    }
                });
    }

    @Override
    public StickerPack getStickerPack(String id) {
        synchronized (lock) {
            for (StickerPack pack : packs) {
                if (pack.getPackId() != null && pack.getPackId().equals(id)) {
                    return pack;
                }
            }
        }
        return null;
    }

    /**
     * The packs bought in the store, as the store lists them: they replace the installed packs (the recents pack
     * stays) and are all active.
     */
    @Override
    public void stickerPacksInstalled(List<StickerPack> installed) {
        synchronized (lock) {
            StickerPack recents = packs.get(0);
            for (StickerPack pack : new ArrayList<>(packs.subList(1, packs.size()))) {
                if (!installed.contains(pack)) {
                    secureXDataManager.updatePrivateRecord(XDATA_STICKER_PACKS, pack.getPackId(), null);
                }
            }
            packs.clear();
            packs.add(recents);
            for (StickerPack pack : installed) {
                if (pack != null && !RECENTS_PACK_ID.equals(pack.getPackId()) && !packs.contains(pack)) {
                    pack.setActive(true);
                    packs.add(pack);
                }
            }
            renumber();
            saveAll();
        }
        packsUpdated.onNext(true);
    }

    /**
     * A newly installed pack becomes the first active pack, right after the recents.
     */
    @Override
    public void stickerPackInstalled(StickerPack pack) {
        if (pack == null || RECENTS_PACK_ID.equals(pack.getPackId())) {
            return;
        }
        synchronized (lock) {
            packs.remove(pack);
            pack.setActive(true);
            packs.add(1, pack);
            renumber();
            saveAll();
        }
        packInstalled.onNext(true);
        packsUpdated.onNext(true);
    }

    @Override
    public List<StickerPack> getActiveStickerPacks() {
        List<StickerPack> active = new ArrayList<>();
        synchronized (lock) {
            active.add(packs.get(0));
            for (int i = 1; i < packs.size(); i++) {
                if (packs.get(i).getActive()) {
                    active.add(packs.get(i));
                }
            }
        }
        return active;
    }

    /**
     * Swaps two places of {@link #getAllStickerPacks()}; the recents pack (place 0) does not move, and a swap
     * across the active and inactive sections does nothing.
     */
    @Override
    public void swapStickerPack(int first, int second) {
        synchronized (lock) {
            if (first <= 0 || second <= 0 || first >= packs.size() || second >= packs.size()
                    || packs.get(first).getActive() != packs.get(second).getActive()) {
                return;
            }
            Collections.swap(packs, first, second);
            renumber();
        }
    }

    /**
     * A pack turned off goes first among the inactive packs; a pack turned on goes last among the active ones.
     */
    @Override
    public void toggleStickerPackActive(StickerPack pack) {
        synchronized (lock) {
            int index = packs.indexOf(pack);
            if (index <= 0) {
                return;
            }
            StickerPack stored = packs.remove(index);
            boolean active = !stored.getActive();
            stored.setActive(active);
            int place = 1;
            while (place < packs.size() && packs.get(place).getActive()) {
                place++;
            }
            packs.add(place, stored);
            renumber();
        }
    }

    /** The user is done changing the order and the switches: the packs are saved and the tray reloads them. */
    @Override
    public void endUserEditing() {
        synchronized (lock) {
            saveAll();
        }
        packsUpdated.onNext(true);
    }

    @Override
    public Observable<Integer> newStickerPacksAvailable() {
        return newPacksAvailable;
    }

    /**
     * The user opened the store at timestamp: the packs that were new to them have now been seen.
     */
    @Override
    public void checkForNewPacksInShop(long timestamp) {
        newPacksAvailable.onNext(0);
    }

    @Override
    public List<StickerPack> getAllStickerPacks() {
        synchronized (lock) {
            return new ArrayList<>(packs);
        }
    }

    @Override
    public void deleteStickerPack(StickerPack pack) {
        synchronized (lock) {
            int index = packs.indexOf(pack);
            if (index <= 0) {
                return;
            }
            packs.remove(index);
            renumber();
            secureXDataManager.updatePrivateRecord(XDATA_STICKER_PACKS, pack.getPackId(), null);
            saveAll();
        }
        packsUpdated.onNext(true);
    }

    @Override
    public Observable<Boolean> stickerPacksUpdated() {
        return packsUpdated;
    }

    @Override
    public Observable<Boolean> stickerPackInstalled() {
        return packInstalled;
    }

    @Override
    public Observable<Integer> stickerRemoved() {
        return stickerRemoved;
    }

    @Override
    public Observable<Integer> stickerAdded() {
        return stickerAdded;
    }

    /**
     * Fetches the address once so that the response is in the request queue's cache when the sticker is shown.
     */
    @Override
    public void preloadStickerUrl(String endpoint) {
        if (endpoint == null || endpoint.isEmpty()) {
            return;
        }
        requestQueue.add(new StringRequest(Request.Method.GET, endpoint, response -> { }, error -> { }));
    }

    /**
     * The queued stickers join the front of the recents, most recent first; a sticker already there moves to the
     * front, and the oldest fall off past MAX_RECENTS.
     */
    @Override
    public void sendPendingRecentsQueue() {
        List<Integer> removed = new ArrayList<>();
        int added = 0;
        synchronized (lock) {
            if (pendingRecents.isEmpty()) {
                return;
            }
            List<Sticker> recents = packs.get(0).getStickers();
            for (Sticker sticker : pendingRecents) {
                int index = recents.indexOf(sticker);
                if (index >= 0) {
                    recents.remove(index);
                    removed.add(index);
                }
                recents.add(0, sticker);
                removed.add(-1);
                added++;
            }
            pendingRecents.clear();
            while (recents.size() > MAX_RECENTS) {
                removed.add(recents.size() - 1);
                recents.remove(recents.size() - 1);
            }
            save(packs.get(0));
        }
        for (Integer index : removed) {
            if (index < 0) {
                stickerAdded.onNext(0);
            } else {
                stickerRemoved.onNext(index);
            }
        }
    }

    @Override
    public void addToPendingRecents(Sticker sticker) {
        if (sticker == null) {
            return;
        }
        synchronized (lock) {
            pendingRecents.remove(sticker);
            pendingRecents.add(sticker);
        }
    }

    @Override
    public Completable stickerPacksLoaded() {
        return loaded.first().toCompletable();
    }

    /** Active packs first, each section in its stored order. Called with lock held. */
    private void addInSectionOrder(List<StickerPack> others) {
        for (StickerPack pack : others) {
            if (pack.getActive()) {
                packs.add(pack);
            }
        }
        for (StickerPack pack : others) {
            if (!pack.getActive()) {
                packs.add(pack);
            }
        }
    }

    /** Called with lock held. */
    private void renumber() {
        for (int i = 0; i < packs.size(); i++) {
            packs.get(i).setIndex(i);
        }
    }

    /** Called with lock held. */
    private void saveAll() {
        for (StickerPack pack : packs) {
            save(pack);
        }
    }

    private void save(StickerPack pack) {
        secureXDataManager.updatePrivateRecord(XDATA_STICKER_PACKS, pack.getPackId(), toXData(pack));
    }

    private static int indexOf(XStickerPack record) {
        return record.getIndex() == null ? Integer.MAX_VALUE : record.getIndex();
    }

    private static StickerPack newRecentsPack(List<Sticker> stickers) {
        return new StickerPack(0, RECENTS_PACK_ID, "", "", "", "", true, stickers);
    }

    static StickerPack fromXData(XStickerPack record) {
        List<Sticker> stickers = new ArrayList<>();
        if (record.getStickerList() != null) {
            for (XStickerItem item : record.getStickerList()) {
                Sticker sticker = new Sticker(item);
                if (sticker.getPackId().isEmpty()) {
                    sticker.setPackId(record.getIdentifier());
                }
                stickers.add(sticker);
            }
        }
        String icon = record.getThumb() != null && !record.getThumb().isEmpty() ? record.getThumb() : record.getIcon();
        return new StickerPack(indexOf(record), record.getIdentifier(), record.getTitle(), record.getPackDescription(),
                icon, record.getStoreLink(), record.getActive() == null || record.getActive(), stickers);
    }

    static XStickerPack toXData(StickerPack pack) {
        XStickerPack record = new XStickerPack()
                .setIdentifier(pack.getPackId())
                .setTitle(pack.getTitle())
                .setPackDescription(pack.getDescription())
                .setIcon(pack.getPackIconUrl())
                .setStoreLink(pack.getStoreLinkUrl())
                .setIndex(pack.getIndex())
                .setActive(pack.getActive());
        for (Sticker sticker : pack.getStickers()) {
            record.addSticker(sticker.toXStickerItem());
        }
        return record;
    }
}
