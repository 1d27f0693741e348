/*
 * Persists smileys and tray state in an IStorage, one key per item, as strings, longs and
 * booleans. The smiley list is stored as a JSON array of objects, and the alternates as a JSON
 * object mapping each category to its active smiley id. Every change to either of these reads the
 * whole value, edits it in memory and writes it all back, under the instance lock. Unreadable JSON
 * is wiped when read, so a corrupt value becomes an empty list or map rather than an error.
 */
package com.zenlafen.remix.smileys;

import com.fenterex.events.Promise;
import com.fenterex.events.Promises;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kik.core.interfaces.IStorage;

/**
 * Keeps the smileys on the device, in the app's key-value storage: the smiley list and the chosen smiley of each
 * category as JSON, and the smiley tray's timestamps and flags. The timestamps are kept under TRAY_LAST_OPENED
 * and CATEGORY_LAST_OPENED_PREFIX + category, where IStorage's getSmileyTrayLastOpened and
 * getSmileyCategoryLastOpened read them.
 */
public class SmileyStorage implements ISmileyStorage {
    public static final String TRAY_LAST_OPENED = "smileys.tray_last_opened";
    public static final String CATEGORY_LAST_OPENED_PREFIX = "smileys.category_last_opened.";
    private static final String LIST = "smileys.list";
    private static final String ALTERNATES = "smileys.alternates";
    private static final String PRELOAD_INSTALLED = "smileys.preload_installed";
    private static final String LONG_PRESS_COMPLETED = "smileys.long_press_completed";

    private final IStorage storage;

    public SmileyStorage(IStorage storage) {
        this.storage = storage;
    }

    @Override
    public synchronized List<Smiley> getList() {
        // Created empty, so a missing or unreadable list yields an empty result, never null.
        List<Smiley> smileys = new ArrayList<>();
        String json = storage.getString(LIST);
        if (json == null) {
            return smileys;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // Absent fields come back as null, and a missing installDate as 0. No field is
                // checked, so entries without an id still load.
                smileys.add(Smiley.create(o.optString("title", null), o.optString("category", null), o.optString("id", null),
                        o.optString("text", null), o.optLong("installDate")));
            }
        } catch (JSONException e) {
            // Clears the stored value. The smileys parsed before the bad entry are still returned
            // this once, and later reads see an empty list.
            storage.putString(LIST, null);
        }
        return smileys;
    }

    @Override
    public synchronized Smiley getSmileyForId(String smileyId) {
        // Parses the whole stored list on each lookup. A null smileyId matches nothing, because
        // equals(null) is false.
        for (Smiley smiley : getList()) {
            if (smiley.getId() != null && smiley.getId().equals(smileyId)) {
                return smiley;
            }
        }
        return null;
    }

    @Override
    public synchronized void clearAllSmileys() {
        storage.putString(LIST, null);
    }

    @Override
    public synchronized void clearAllAlternates() {
        storage.putString(ALTERNATES, null);
    }

    /**
     * Adds the smileys to the stored list; a smiley with the id of a stored one replaces it.
     */
    @Override
    public synchronized void saveSmileys(List<Smiley> smileys) {
        // A LinkedHashMap keeps first-insertion order, and a put on an existing key keeps that
        // key's place. For example, stored [a, b] plus saved [b2, c], where b2 shares b's id,
        // writes [a, b2, c]. Smileys with a null id share the single null key, so only the last of
        // them survives.
        Map<String, Smiley> byId = new LinkedHashMap<>();
        for (Smiley smiley : getList()) {
            byId.put(smiley.getId(), smiley);
        }
        for (Smiley smiley : smileys) {
            byId.put(smiley.getId(), smiley);
        }
        writeList(new ArrayList<>(byId.values()));
    }

    @Override
    public synchronized AlternateSmileys getAlternateWithId(String smileyId) {
        // Matches on the active id, not on the category that the map is keyed by.
        for (AlternateSmileys alternate : getAlternateSmileys().values()) {
            if (alternate.getActiveId() != null && alternate.getActiveId().equals(smileyId)) {
                return alternate;
            }
        }
        return null;
    }

    @Override
    public synchronized void deleteSmileyForId(String smileyId) {
        List<Smiley> kept = new ArrayList<>();
        for (Smiley smiley : getList()) {
            // Keeps smileys with a null id, and keeps every smiley if smileyId is null.
            if (smiley.getId() == null || !smiley.getId().equals(smileyId)) {
                kept.add(smiley);
            }
        }
        writeList(kept);
    }

    @Override
    public synchronized void deleteAlternateSmiley(AlternateSmileys alternate) {
        Map<String, AlternateSmileys> alternates = getAlternateSmileys();
        // Removes by category, so the smiley active for that category goes even if its id differs
        // from the one passed.
        alternates.remove(alternate.getCategory());
        writeAlternates(alternates);
    }

    @Override
    public long getSmileyCategoryLastOpen(Smiley smiley) {
        // String concatenation turns a null category into the text "null", so all such smileys
        // share one timestamp key.
        return storage.getLong(CATEGORY_LAST_OPENED_PREFIX + smiley.getCategory(), 0L);
    }

    @Override
    public void markSmileyCategoryOpened(Smiley smiley) {
        storage.putLong(CATEGORY_LAST_OPENED_PREFIX + smiley.getCategory(), System.currentTimeMillis());
    }

    @Override
    public long getSmileyTrayLastOpen() {
        return storage.getLong(TRAY_LAST_OPENED, 0L);
    }

    @Override
    public void markSmileyTrayOpened() {
        storage.putLong(TRAY_LAST_OPENED, System.currentTimeMillis());
    }

    @Override
    public boolean preloadSmileysInstalled() {
        return storage.getBoolean(PRELOAD_INSTALLED, false);
    }

    @Override
    public void markPreloadSmileysInstalled() {
        storage.putBoolean(PRELOAD_INSTALLED, true);
    }

    @Override
    public boolean isLongPressCompleted() {
        return storage.getBoolean(LONG_PRESS_COMPLETED, false);
    }

    @Override
    public void markLongPressCompleted() {
        storage.putBoolean(LONG_PRESS_COMPLETED, true);
    }

    @Override
    public synchronized void saveActiveAlternateSmiley(AlternateSmileys alternate) {
        Map<String, AlternateSmileys> alternates = getAlternateSmileys();
        // One active smiley per category, so saving replaces any earlier one for the same
        // category.
        alternates.put(alternate.getCategory(), alternate);
        writeAlternates(alternates);
    }

    @Override
    public synchronized Map<String, AlternateSmileys> getAlternateSmileys() {
        Map<String, AlternateSmileys> alternates = new LinkedHashMap<>();
        String json = storage.getString(ALTERNATES);
        if (json == null) {
            return alternates;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> categories = object.keys();
            while (categories.hasNext()) {
                String category = categories.next();
                // Each key is a category, and its value is that category's active smiley id.
                alternates.put(category, new AlternateSmileys(category, object.getString(category)));
            }
        } catch (JSONException e) {
            // Same recovery as getList: the stored value is dropped and whatever was parsed before
            // the error is returned.
            storage.putString(ALTERNATES, null);
        }
        return alternates;
    }

    /**
     * Nothing is kept anywhere else by this storage, so there is nothing to restore.
     */
    @Override
    public Promise<Boolean> restoreList() {
        return Promises.resolvedPromise(false);
    }

    private void writeList(List<Smiley> smileys) {
        JSONArray array = new JSONArray();
        try {
            for (Smiley smiley : smileys) {
                array.put(new JSONObject().put("title", smiley.getTitle()).put("category", smiley.getCategory())
                        .put("id", smiley.getId()).put("text", smiley.getText()).put("installDate", smiley.getInstallDate()));
            }
        } catch (JSONException e) {
            // putString runs only after every entry is encoded, so a failure here leaves the
            // stored list as it was.
            throw new IllegalStateException(e);
        }
        storage.putString(LIST, array.toString());
    }

    private void writeAlternates(Map<String, AlternateSmileys> alternates) {
        JSONObject object = new JSONObject();
        try {
            for (AlternateSmileys alternate : alternates.values()) {
                object.put(alternate.getCategory(), alternate.getActiveId());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        storage.putString(ALTERNATES, object.toString());
    }
}
