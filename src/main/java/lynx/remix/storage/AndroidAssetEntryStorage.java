/*
 * Keeps one row per namespace and source url in a private SQLite file, which the helper opens
 * lazily. Batch stores replace rows that have the same key inside one transaction, and the whole
 * batch rolls back when any insert fails. Look-ups by key ignore expiry. The look-up by url alone
 * searches every namespace and skips expired rows, and contains is built on that look-up.
 */
package lynx.remix.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.assets.AssetEntryStorage;
import kik.core.assets.AssetEntryStorageItem;

/**
 * The asset cache's index in SQLite: for each namespace and source url, where the asset is kept (its uri) and
 * until when (0: no expiry). An expired entry is not found by url.
 */
public class AndroidAssetEntryStorage implements AssetEntryStorage {

    private static final String TABLE = "asset_entries";

    private final SQLiteOpenHelper helper;

    public AndroidAssetEntryStorage(Context context) {
        // Private database file at schema version 1; onUpgrade does nothing, so the table stays as
        // onCreate made it.
        helper = new SQLiteOpenHelper(context, "asset_entries.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The pair of namespace and url is the key, so one url can be kept once per
                // namespace; expiry is 0 when no value is given.
                db.execSQL("CREATE TABLE " + TABLE + " (namespace TEXT NOT NULL, url TEXT NOT NULL, uri TEXT, "
                        + "expiry INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (namespace, url))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Reads columns by position, so it depends on the order of the projection in query: namespace,
     * url, uri, expiry.
     */
    private static AssetEntryStorageItem item(Cursor c) {
        return new AssetEntryStorageItem(c.getString(0), c.getString(1), c.getString(2), c.getLong(3));
    }

    /**
     * A null where clause and null args select every row; the cursor is closed even when a read
     * throws.
     */
    private List<AssetEntryStorageItem> query(String where, String[] args) {
        List<AssetEntryStorageItem> items = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query(TABLE, new String[]{"namespace", "url", "uri", "expiry"},
                where, args, null, null, null)) {
            while (c.moveToNext()) {
                items.add(item(c));
            }
        }
        return items;
    }

    @Nullable
    @Override
    public String retrieveURI(String srcUrl) {
        // Matches the url in any namespace. Rows that isExpired rejects are skipped, and the first
        // remaining row wins; without an ORDER BY, SQLite gives no fixed row order.
        for (AssetEntryStorageItem item : query("url = ?", new String[]{srcUrl})) {
            if (!item.isExpired()) {
                return item.getUri();
            }
        }
        return null;
    }

    @Override
    public boolean contains(@Nonnull String srcUrl) {
        // An unexpired row whose uri is null also counts as absent.
        return retrieveURI(srcUrl) != null;
    }

    @Override
    public boolean storeAssetEntries(@Nonnull List<AssetEntryStorageItem> entries) {
        // One transaction for the batch, and CONFLICT_REPLACE overwrites a row with the same key.
        // A failed insert returns false before the commit is marked, so endTransaction rolls back
        // every row; an empty list returns true.
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (AssetEntryStorageItem entry : entries) {
                ContentValues v = new ContentValues();
                v.put("namespace", entry.getPrimaryKey().getNamespace());
                v.put("url", entry.getPrimaryKey().getUrl());
                v.put("uri", entry.getUri());
                v.put("expiry", entry.getExpiry());
                if (db.insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE) < 0) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        }
        finally {
            db.endTransaction();
        }
    }

    @Override
    public List<AssetEntryStorageItem> retrieveAllAssetEntries() {
        return query(null, null);
    }

    @Override
    public List<AssetEntryStorageItem> retrieveAssetEntries(@Nonnull AssetEntryStorageItem.PrimaryKey... assetEntries) {
        // One query per key. Keys with no row are dropped, so the list can be shorter than the
        // input, but it keeps the input's order.
        List<AssetEntryStorageItem> items = new ArrayList<>();
        for (AssetEntryStorageItem.PrimaryKey key : assetEntries) {
            AssetEntryStorageItem item = retrieveAssetEntry(key);
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    @Nullable
    @Override
    public AssetEntryStorageItem retrieveAssetEntry(@Nonnull AssetEntryStorageItem.PrimaryKey assetEntry) {
        List<AssetEntryStorageItem> items = query("namespace = ? AND url = ?",
                new String[]{assetEntry.getNamespace(), assetEntry.getUrl()});
        // The pair is the primary key, so there is at most one row; expiry is not checked here.
        return items.isEmpty() ? null : items.get(0);
    }

    @Override
    public boolean deleteAssetEntry(@Nonnull AssetEntryStorageItem.PrimaryKey assetEntry) {
        // True only when a row was removed.
        return helper.getWritableDatabase().delete(TABLE, "namespace = ? AND url = ?",
                new String[]{assetEntry.getNamespace(), assetEntry.getUrl()}) > 0;
    }

    @Override
    public int deleteAssetEntries(@Nonnull List<AssetEntryStorageItem.PrimaryKey> entries) {
        // Counts the rows removed; a missing key, or a repeat of one already deleted, adds
        // nothing.
        int deleted = 0;
        for (AssetEntryStorageItem.PrimaryKey key : entries) {
            if (deleteAssetEntry(key)) {
                deleted++;
            }
        }
        return deleted;
    }

    @Override
    public boolean deleteAssetNamespace(@Nonnull String namespace) {
        // Removes every entry of the namespace; false when the namespace had none.
        return helper.getWritableDatabase().delete(TABLE, "namespace = ?", new String[]{namespace}) > 0;
    }
}
