/*
 * Tests StickerManager against a private-xdata proxy that keeps packs in a map and logs writes,
 * and against a profile whose credentials are already persisted. A manager built this way reads
 * the stored packs at once and orders them: recents first, then active packs by stored index, then
 * inactive ones. Installs, toggles, swaps and deletes are checked against that order.
 * endUserEditing and deleteStickerPack are checked by the last record written for a pack. Sent
 * stickers wait in a pending queue until sendPendingRecentsQueue moves them into the recents,
 * newest first, without duplicates, and capped at MAX_RECENTS.
 */
package com.zenlafen.remix.stickers;

import com.fenterex.events.Promise;
import com.fenterex.xdata.model.mediatray.XStickerPack;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kik.core.datatypes.Sticker;
import kik.core.datatypes.StickerPack;
import kik.core.interfaces.IUserProfile;
import kik.core.xdata.ISecureXDataManager;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The sticker tray's packs: read from the user's private xdata after login, kept in the order the tray and the
 * settings screen rely on (recents, active, inactive), and written back when changed.
 */
public class StickerManagerTest {

    /**
     * Each read gets a fresh copy of stored; writes grows with every updatePrivateRecord call.
     */
    private final Map<String, XStickerPack> stored = new HashMap<>();
    /** Each write: the subkey and the record (null for a removal). */
    private final List<Object[]> writes = new ArrayList<>();

    /**
     * The read also asserts that it asks for XDATA_STICKER_PACKS. Reads resolve at once. A write
     * keeps its subkey and record, then returns a promise that never resolves.
     */
    private final ISecureXDataManager xdata = (ISecureXDataManager) Proxy.newProxyInstance(
            ISecureXDataManager.class.getClassLoader(), new Class<?>[]{ISecureXDataManager.class}, (proxy, method, args) -> {
                if (method.getName().equals("getAllPrivateSubrecords")) {
                    assertEquals(StickerManager.XDATA_STICKER_PACKS, args[0]);
                    Promise<Map<String, XStickerPack>> promise = new Promise<>();
                    promise.resolve(new HashMap<>(stored));
                    return promise;
                }
                if (method.getName().equals("updatePrivateRecord")) {
                    writes.add(new Object[]{args[1], args[2]});
                    return new Promise<>();
                }
                return null;
            });

    /**
     * credentialsPersisted emits true at once, so a new manager starts reading packs during
     * construction.
     */
    private final IUserProfile loggedIn = (IUserProfile) Proxy.newProxyInstance(
            IUserProfile.class.getClassLoader(), new Class<?>[]{IUserProfile.class},
            (proxy, method, args) -> method.getName().equals("credentialsPersisted") ? Observable.just(true) : null);

    private static Sticker sticker(String id, String pack) {
        return new Sticker(id, pack, "https://stickers.example/" + id + ".png", "https://stickers.example/" + id + "_preview.png");
    }

    private static StickerPack pack(String id, boolean active) {
        // Each pack holds a single sticker "<id>-1" of its own and has index 0 until store sets
        // one.
        return new StickerPack(0, id, id, "", "https://stickers.example/" + id + ".png", "", active,
                new ArrayList<>(Arrays.asList(sticker(id + "-1", id))));
    }

    private void store(StickerPack pack, int index) {
        // The index is set before conversion, so the stored record carries the tray position.
        pack.setIndex(index);
        stored.put(pack.getPackId(), StickerManager.toXData(pack));
    }

    private static List<String> ids(List<StickerPack> packs) {
        List<String> ids = new ArrayList<>();
        for (StickerPack pack : packs) {
            ids.add(pack.getPackId());
        }
        return ids;
    }

    /**
     * The list is searched from the end, so the latest write wins. A removal returns null, and a
     * pack never written throws.
     */
    private XStickerPack lastWriteOf(String packId) {
        for (int i = writes.size() - 1; i >= 0; i--) {
            if (packId.equals(writes.get(i)[0])) {
                return (XStickerPack) writes.get(i)[1];
            }
        }
        throw new AssertionError("no write of " + packId);
    }

    @Test
    public void storedPacksComeBackInTrayOrderAfterLogin() {
        // The packs are stored out of order, with indices recents 0, cats 1, birds 2, dogs 3. cats
        // is inactive, so it sorts after dogs despite its lower index.
        store(pack("cats", false), 1);
        store(pack("dogs", true), 3);
        store(pack("birds", true), 2);
        StickerPack recents = new StickerPack(0, "recents", "", "", "", "", true,
                new ArrayList<>(Arrays.asList(sticker("dogs-1", "dogs"))));
        store(recents, 0);

        StickerManager manager = new StickerManager(null, null, loggedIn, null, xdata);

        // The load has already completed on return, because every stubbed promise was resolved
        // before the constructor ran.
        assertNull("loading finished", manager.stickerPacksLoaded().get());
        assertEquals(Arrays.asList("recents", "birds", "dogs", "cats"), ids(manager.getAllStickerPacks()));
        assertEquals(Arrays.asList("recents", "birds", "dogs"), ids(manager.getActiveStickerPacks()));
        // recents holds a sticker that belongs to dogs.
        assertEquals("dogs-1", manager.getStickerPack("recents").getStickers().get(0).getId());
        assertEquals("https://stickers.example/dogs-1_preview.png",
                manager.getStickerPack("dogs").getStickers().get(0).getPreviewUrl());
    }

    @Test
    public void settingsEditsKeepTheSectionsAndAreSaved() {
        StickerManager manager = new StickerManager(null, null, loggedIn, null, xdata);
        // a, b and c are installed together, then "new" alone; "new" lands right after recents.
        manager.stickerPacksInstalled(Arrays.asList(pack("a", true), pack("b", true), pack("c", true)));
        manager.stickerPackInstalled(pack("new", true));
        assertEquals("a new pack is first after the recents", Arrays.asList("recents", "new", "a", "b", "c"),
                ids(manager.getAllStickerPacks()));

        manager.toggleStickerPackActive(manager.getStickerPack("a"));
        // a goes off first and then "new", and the later one leads the inactive section, giving b,
        // c, new, a.
        manager.toggleStickerPackActive(manager.getStickerPack("new"));
        assertEquals("a pack turned off goes first among the inactive ones",
                Arrays.asList("recents", "b", "c", "new", "a"), ids(manager.getAllStickerPacks()));
        assertEquals(Arrays.asList("recents", "b", "c"), ids(manager.getActiveStickerPacks()));

        // Position 2 is c (active) and position 3 is "new" (inactive), so the swap is refused.
        manager.swapStickerPack(2, 3);
        assertEquals("no swap across the sections", Arrays.asList("recents", "b", "c", "new", "a"),
                ids(manager.getAllStickerPacks()));
        // The swap exchanges b and c; a, turned back on, then goes to the end of the active
        // section.
        manager.swapStickerPack(1, 2);
        manager.toggleStickerPackActive(manager.getStickerPack("a"));
        assertEquals("a pack turned on goes last among the active ones",
                Arrays.asList("recents", "c", "b", "a", "new"), ids(manager.getAllStickerPacks()));

        manager.endUserEditing();
        XStickerPack saved = lastWriteOf("b");
        // b is active at index 2 after recents 0 and c 1, and "new" is saved as inactive.
        assertEquals(Integer.valueOf(2), saved.getIndex());
        assertTrue(saved.getActive());
        assertFalse(lastWriteOf("new").getActive());

        manager.deleteStickerPack(manager.getStickerPack("c"));
        // A removal is logged with a null record, which lastWriteOf returns.
        assertNull("a deleted pack's record is removed", lastWriteOf("c"));
        assertEquals(Arrays.asList("recents", "b", "a", "new"), ids(manager.getAllStickerPacks()));
    }

    @Test
    public void sentStickersJoinTheRecentsOnlyWhenTheQueueIsSent() {
        StickerManager manager = new StickerManager(null, null, loggedIn, null, xdata);
        List<Integer> added = new ArrayList<>();
        // stickerAdded emits an Integer for each sticker put into the recents; here both values
        // are 0.
        manager.stickerAdded().subscribe(added::add);

        manager.addToPendingRecents(sticker("x", "p"));
        manager.addToPendingRecents(sticker("y", "p"));
        // x is queued twice; after sending, x leads once as the latest and y follows.
        manager.addToPendingRecents(sticker("x", "p"));
        assertTrue("the open tray does not change", manager.getStickerPack("recents").getStickers().isEmpty());

        manager.sendPendingRecentsQueue();
        List<Sticker> recents = manager.getStickerPack("recents").getStickers();
        assertEquals("most recent first, each once", Arrays.asList("x", "y"),
                Arrays.asList(recents.get(0).getId(), recents.get(1).getId()));
        // The recents record is written with the two distinct stickers.
        assertEquals(2, lastWriteOf("recents").getStickerCount());
        assertEquals(Arrays.asList(0, 0), added);

        // MAX_RECENTS + 5 new stickers are queued above x and y. Only MAX_RECENTS remain, led by
        // the last one queued.
        for (int i = 0; i < StickerManager.MAX_RECENTS + 5; i++) {
            manager.addToPendingRecents(sticker("s" + i, "p"));
        }
        manager.sendPendingRecentsQueue();
        recents = manager.getStickerPack("recents").getStickers();
        assertEquals(StickerManager.MAX_RECENTS, recents.size());
        assertEquals("s" + (StickerManager.MAX_RECENTS + 4), recents.get(0).getId());
    }
}
