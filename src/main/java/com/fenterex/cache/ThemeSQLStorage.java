/*
 * Persists themes and theme collections in two SQLite tables. putThemes and putCollection insert
 * or replace rows and stamp each with the caller's timestamp. The load methods rebuild Theme and
 * ThemeCollection objects from those rows, and cleanup deletes rows older than a cutoff. A theme's
 * styles pass through stylesToJson on the way in and styleFrom on the way out, as a JSON object
 * keyed by StyleIdentifier name that holds only the string fields present. A collection keeps just
 * its theme ids, and its themes are read separately with loadThemes.
 */
package com.fenterex.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.common.base.Optional;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nonnull;

import kik.core.interfaces.IStorage;
import kik.core.themes.items.IStyle;
import kik.core.themes.items.ITheme;
import kik.core.themes.items.IThemeCollection;
import kik.core.themes.items.Style;
import kik.core.themes.items.StyleIdentifier;
import kik.core.themes.items.Theme;
import kik.core.themes.items.ThemeCollection;
import kik.core.themes.items.ThemeMetadata;
import kik.core.themes.storage.IThemesStorage;

/**
 * Keeps downloaded chat themes and theme collections in a SQLite database, each stamped with the time it was
 * stored so that cleanup can drop the old ones. A theme's styles are kept as JSON, one object per styled part.
 */
public class ThemeSQLStorage implements IThemesStorage {
    /**
     * These table names are shared by the schema in the helper and by every query below.
     */
    private static final String THEMES = "themes";
    private static final String COLLECTIONS = "theme_collections";

    private final ThemeStorageHelper helper;

    public ThemeSQLStorage(ThemeStorageHelper helper) {
        this.helper = helper;
    }

    /**
     * Opens the themes database of the app.
     */
    public static class ThemeStorageHelper extends SQLiteOpenHelper {
        private static final String DATABASE_NAME = "themes.db";
        /**
         * Raising this number makes onUpgrade drop and recreate both tables, so every stored theme
         * and collection is lost.
         */
        private static final int VERSION = 1;

        public ThemeStorageHelper(Context context, IStorage storage) {
            super(context, DATABASE_NAME, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // kin_price is stored as TEXT so that the BigDecimal reads back exactly. The flags are
            // stored as 0 or 1, and updated holds the caller's timestamp that cleanup compares
            // against.
            db.execSQL("CREATE TABLE " + THEMES + " (id TEXT PRIMARY KEY, name TEXT NOT NULL, creator_name TEXT NOT NULL, "
                    + "preview_url TEXT, kin_price TEXT, is_purchased INTEGER NOT NULL, is_paid INTEGER NOT NULL, "
                    + "styles TEXT NOT NULL, updated INTEGER NOT NULL)");
            // theme_ids holds the collection's UUIDs as one comma-joined string, in the
            // collection's order.
            db.execSQL("CREATE TABLE " + COLLECTIONS + " (id TEXT PRIMARY KEY, theme_ids TEXT NOT NULL, updated INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + THEMES);
            db.execSQL("DROP TABLE IF EXISTS " + COLLECTIONS);
            onCreate(db);
        }
    }

    @Override
    public boolean putThemes(@Nonnull List<ITheme> themes, long updatedTimestamp) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The whole batch is one transaction. endTransaction in the finally block rolls back
        // unless setTransactionSuccessful was reached, so a failed insert or a JSONException also
        // undoes the themes already written in this call.
        db.beginTransaction();
        try {
            for (ITheme theme : themes) {
                ContentValues values = new ContentValues();
                values.put("id", theme.getId().toString());
                values.put("name", theme.getName());
                values.put("creator_name", theme.getCreatorName());
                values.put("preview_url", theme.getPreview());
                // A null price stays SQL NULL. toPlainString avoids exponent form, so 1.5E+2 is
                // stored as "150".
                values.put("kin_price", theme.kinPrice() == null ? null : theme.kinPrice().toPlainString());
                values.put("is_purchased", theme.isPurchased() ? 1 : 0);
                values.put("is_paid", theme.isPaidTheme() ? 1 : 0);
                values.put("styles", stylesToJson(theme).toString());
                values.put("updated", updatedTimestamp);
                // CONFLICT_REPLACE makes storing a theme again under the same id overwrite its row
                // and refresh its timestamp. A result of -1 means the insert failed.
                if (db.insertWithOnConflict(THEMES, null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } catch (JSONException e) {
            return false;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public boolean putCollection(@Nonnull IThemeCollection collection, long updatedTimestamp) {
        // Example: ids a and b give "a,b". An empty collection gives "", which loadThemeCollection
        // reads back as an empty list.
        StringBuilder ids = new StringBuilder();
        for (UUID id : collection.getThemes()) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(id);
        }
        ContentValues values = new ContentValues();
        values.put("id", collection.getCollectionId());
        values.put("theme_ids", ids.toString());
        values.put("updated", updatedTimestamp);
        // This writes a single row, so it needs no transaction. It returns false when the insert
        // fails.
        return helper.getWritableDatabase().insertWithOnConflict(COLLECTIONS, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    /**
     * The stored themes among ids, in the order of ids; ids that are not stored are left out.
     */
    @Override
    public List<ITheme> loadThemes(@Nonnull List<UUID> ids) {
        List<ITheme> themes = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        for (UUID id : ids) {
            // One query per id keeps the result in the order of ids. An id that appears twice in
            // ids yields its theme twice.
            try (Cursor cursor = db.query(THEMES, null, "id = ?", new String[]{id.toString()}, null, null, null)) {
                if (cursor.moveToFirst()) {
                    themes.add(themeFrom(cursor));
                }
            } catch (JSONException e) {
                // A row that cannot be read is treated as not stored.
            }
        }
        return themes;
    }

    @Override
    public boolean removeThemes(@Nonnull List<UUID> ids) {
        SQLiteDatabase db = helper.getWritableDatabase();
        boolean removed = false;
        for (UUID id : ids) {
            // Because the results are OR-ed together, the method returns true if at least one id
            // had a row and false only when none did.
            removed |= db.delete(THEMES, "id = ?", new String[]{id.toString()}) > 0;
        }
        return removed;
    }

    @Override
    public IThemeCollection loadThemeCollection(@Nonnull String collectionId) {
        // Only the theme_ids column is selected, which is why it is read at index 0.
        try (Cursor cursor = helper.getReadableDatabase().query(COLLECTIONS, new String[]{"theme_ids"}, "id = ?",
                new String[]{collectionId}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            List<UUID> themes = new ArrayList<>();
            String ids = cursor.getString(0);
            // The empty check is needed because "".split(",") yields one empty string, and
            // UUID.fromString rejects it.
            if (!ids.isEmpty()) {
                for (String id : ids.split(",")) {
                    themes.add(UUID.fromString(id));
                }
            }
            return new ThemeCollection(collectionId, themes);
        }
    }

    /**
     * Drops the themes and collections stored before removeTimestamp.
     */
    @Override
    public void cleanup(long removeTimestamp) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Only rows stamped strictly before the cutoff go: cleanup(1000) drops a row stamped 999
        // and keeps one stamped 1000. SQLite compares the bound text with the INTEGER column as a
        // number.
        String[] before = {Long.toString(removeTimestamp)};
        db.delete(THEMES, "updated < ?", before);
        db.delete(COLLECTIONS, "updated < ?", before);
    }

    private static ITheme themeFrom(Cursor cursor) throws JSONException {
        // The price is read first so that a NULL column becomes a null price instead of being
        // given to BigDecimal.
        String price = cursor.getString(cursor.getColumnIndexOrThrow("kin_price"));
        ThemeMetadata metadata = new ThemeMetadata(
                cursor.getString(cursor.getColumnIndexOrThrow("creator_name")),
                cursor.getString(cursor.getColumnIndexOrThrow("name")),
                cursor.getString(cursor.getColumnIndexOrThrow("preview_url")),
                price == null ? null : new BigDecimal(price),
                cursor.getInt(cursor.getColumnIndexOrThrow("is_purchased")) != 0,
                cursor.getInt(cursor.getColumnIndexOrThrow("is_paid")) != 0);
        Map<StyleIdentifier, IStyle> styles = new EnumMap<>(StyleIdentifier.class);
        JSONObject json = new JSONObject(cursor.getString(cursor.getColumnIndexOrThrow("styles")));
        // Looping over the enum means JSON keys that match no current StyleIdentifier name are
        // ignored. A part with no key has no entry in the map.
        for (StyleIdentifier identifier : StyleIdentifier.values()) {
            JSONObject style = json.optJSONObject(identifier.name());
            if (style != null) {
                styles.put(identifier, styleFrom(style));
            }
        }
        // The id column holds UUID.toString() output from putThemes, so it parses back into the
        // same UUID.
        return new Theme(UUID.fromString(cursor.getString(cursor.getColumnIndexOrThrow("id"))), metadata, styles);
    }

    private static JSONObject stylesToJson(ITheme theme) throws JSONException {
        JSONObject json = new JSONObject();
        for (StyleIdentifier identifier : StyleIdentifier.values()) {
            IStyle style = theme.getStyleFor(identifier);
            // A part with no style gets no key, and themeFrom then leaves it out of the map.
            if (style == null) {
                continue;
            }
            JSONObject o = new JSONObject();
            put(o, "backgroundColor", style.getBackgroundColor());
            put(o, "backgroundImageLandscape", style.getBackgroundImageLandscape());
            put(o, "backgroundImagePortrait", style.getBackgroundImagePortrait());
            put(o, "linkColor", style.getLinkColor());
            put(o, "outlineColor", style.getOutlineColor());
            put(o, "secondaryTintColor", style.getSecondaryTintColor());
            put(o, "primaryTintColor", style.getPrimaryTintColor());
            put(o, "textColor", style.getTextColor());
            put(o, "activeColor", style.getActiveColor());
            put(o, "fontName", style.getFontName());
            put(o, "backgroundImagePreview", style.getBackgroundImagePreview());
            // Styles are keyed by the enum constant's name, so a renamed constant no longer finds
            // styles stored under its old name.
            json.put(identifier.name(), o);
        }
        return json;
    }

    private static void put(JSONObject o, String key, Optional<String> value) throws JSONException {
        // An absent or null value leaves the key out, and styleFrom's optString with a null
        // default then restores it as null.
        if (value != null && value.isPresent()) {
            o.put(key, value.get());
        }
    }

    private static IStyle styleFrom(JSONObject o) {
        // The "linkColor" key written by stylesToJson feeds setLinkTextColor here. Every key must
        // match its write side exactly, or that field reads back as null.
        return new Style.Builder()
                .setBackgroundColor(o.optString("backgroundColor", null))
                .setBackgroundImageLandscape(o.optString("backgroundImageLandscape", null))
                .setBackgroundImagePortrait(o.optString("backgroundImagePortrait", null))
                .setLinkTextColor(o.optString("linkColor", null))
                .setOutlineColor(o.optString("outlineColor", null))
                .setSecondaryTintColor(o.optString("secondaryTintColor", null))
                .setPrimaryTintColor(o.optString("primaryTintColor", null))
                .setTextColor(o.optString("textColor", null))
                .setActiveColor(o.optString("activeColor", null))
                .setFontName(o.optString("fontName", null))
                .setBackgroundImagePreview(o.optString("backgroundImagePreview", null))
                .build();
    }
}
