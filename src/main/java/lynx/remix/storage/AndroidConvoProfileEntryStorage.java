/*
 * Keeps each conversation profile message as serialized protobuf bytes in a private SQLite file,
 * one row per conversation id. A batch store replaces rows inside one transaction and rolls
 * everything back when an insert fails. Reads parse the bytes back, treating bad bytes as absent.
 * The plural reads and deletes loop over the single-entry ones.
 */
package lynx.remix.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenterex.core.storage.ConvoProfileEntryStorage;
import com.fenterex.entity.model.EntityCommon;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.datatypes.ConvoId;

/** The conversations' profiles (chat theme and its lock) as the entity service sent them, by conversation id, in SQLite. */
public class AndroidConvoProfileEntryStorage implements ConvoProfileEntryStorage {

    private static final String TABLE = "convo_profiles";

    private final SQLiteOpenHelper helper;

    public AndroidConvoProfileEntryStorage(Context context) {
        helper = new SQLiteOpenHelper(context, "convo_profiles.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // convo_id is the primary key, so each conversation has one row; the database is
                // at version 1 with an empty onUpgrade.
                db.execSQL("CREATE TABLE " + TABLE + " (convo_id TEXT PRIMARY KEY NOT NULL, profile BLOB NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public boolean storeConvoProfileEntries(@Nonnull List<EntityCommon.EntityConvo> profiles) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (EntityCommon.EntityConvo profile : profiles) {
                ContentValues v = new ContentValues();
                // The key comes from the message's own id through ConvoId. Lookups use
                // ConvoId.toString(), so both sides must give the same text for a row to be found.
                v.put("convo_id", ConvoId.fromXiphiasConvoId(profile.getId()).toString());
                v.put("profile", profile.toByteArray());
                // A failed insert returns before the commit is marked, which rolls back the whole
                // batch; an existing row with the same id is replaced, and an empty list returns
                // true.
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
    public List<EntityCommon.EntityConvo> retrieveConvoProfileEntries(@Nonnull ConvoId... parameters) {
        // Missing or unreadable profiles are dropped; the order follows the arguments.
        List<EntityCommon.EntityConvo> profiles = new ArrayList<>();
        for (ConvoId id : parameters) {
            EntityCommon.EntityConvo profile = retrieveConvoProfileEntry(id);
            if (profile != null) {
                profiles.add(profile);
            }
        }
        return profiles;
    }

    @Nullable
    @Override
    public EntityCommon.EntityConvo retrieveConvoProfileEntry(@Nonnull ConvoId candidate) {
        try (Cursor c = helper.getReadableDatabase().query(TABLE, new String[]{"profile"}, "convo_id = ?",
                new String[]{candidate.toString()}, null, null, null)) {
            // Unparseable bytes give null, the same as a missing row.
            return c.moveToFirst() ? EntityCommon.EntityConvo.parseFrom(c.getBlob(0)) : null;
        }
        catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public boolean deleteConvoProfileEntry(@Nonnull ConvoId entityProfile) {
        // True only when a row was removed.
        return helper.getWritableDatabase().delete(TABLE, "convo_id = ?", new String[]{entityProfile.toString()}) > 0;
    }

    @Override
    public int deleteConvoProfileEntries(@Nonnull List<ConvoId> entityProfiles) {
        // Counts the rows removed; absent or repeated ids add nothing.
        int deleted = 0;
        for (ConvoId id : entityProfiles) {
            if (deleteConvoProfileEntry(id)) {
                deleted++;
            }
        }
        return deleted;
    }
}
