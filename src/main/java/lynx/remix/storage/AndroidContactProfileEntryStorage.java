/*
 * Stores each user profile message as serialized protobuf bytes in a private SQLite file, one row
 * per user identifier, together with the server time of the batch that wrote it. A store runs as
 * one transaction that replaces existing rows and rolls back entirely when an insert fails. Reads
 * parse the bytes back, treating unparseable bytes as absent. The plural reads and deletes loop
 * over the single-entry ones and drop misses.
 */
package lynx.remix.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.entity.model.EntityCommon;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.util.TimeUtils;
import kik.core.xiphias.XiphiasUtils;

/**
 * The users' profiles as the entity service sent them, in SQLite: the message's bytes by the user's jid, with the
 * (server) time they were stored.
 */
public class AndroidContactProfileEntryStorage implements com.fenterex.core.storage.ContactProfileEntryStorage {

    private static final String TABLE = "contact_profiles";

    private final SQLiteOpenHelper helper;

    public AndroidContactProfileEntryStorage(Context context) {
        // Private database at version 1 with an empty onUpgrade; jid is the primary key, so each
        // user has exactly one row.
        helper = new SQLiteOpenHelper(context, "contact_profiles.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (jid TEXT PRIMARY KEY NOT NULL, profile BLOB NOT NULL, "
                        + "updated INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Built from the profile's own id. Lookups use BareJid.toString(), so a row is found only when
     * that string equals this identifier.
     */
    private static String key(EntityCommon.EntityUser profile) {
        return XiphiasUtils.getJidFromXiBareUserJid(profile.getId()).getIdentifier();
    }

    @Override
    public boolean storeProfileEntries(@Nonnull List<EntityCommon.EntityUser> profiles) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Read once, so every profile in a batch carries the same time, as
        // TimeUtils.getServerTimeMillis gives it.
        long now = TimeUtils.getServerTimeMillis();
        // Existing rows with the same jid are replaced. A failed insert returns false before the
        // commit is marked, so endTransaction rolls back the whole batch; an empty list returns
        // true.
        db.beginTransaction();
        try {
            for (EntityCommon.EntityUser profile : profiles) {
                ContentValues v = new ContentValues();
                v.put("jid", key(profile));
                v.put("profile", profile.toByteArray());
                v.put("updated", now);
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
    public List<EntityCommon.EntityUser> retrieveProfileEntries(@Nonnull BareJid... parameters) {
        // Missing or unreadable profiles are left out; the order follows the arguments.
        List<EntityCommon.EntityUser> profiles = new ArrayList<>();
        for (BareJid jid : parameters) {
            EntityCommon.EntityUser profile = retrieveProfileEntry(jid);
            if (profile != null) {
                profiles.add(profile);
            }
        }
        return profiles;
    }

    @Nullable
    @Override
    public EntityCommon.EntityUser retrieveProfileEntry(@Nonnull BareJid candidate) {
        try (Cursor c = helper.getReadableDatabase().query(TABLE, new String[]{"profile"}, "jid = ?",
                new String[]{candidate.toString()}, null, null, null)) {
            // Bytes that fail to parse give null, the same as a missing row.
            return c.moveToFirst() ? EntityCommon.EntityUser.parseFrom(c.getBlob(0)) : null;
        }
        catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public Map<BareJid, Long> retrieveProfileEntriesLastUpdateTimestamps(@Nonnull BareJid... parameters) {
        // Users with no row read as 0 and are left out of the map, so the map can hold fewer keys
        // than there were arguments.
        Map<BareJid, Long> times = new HashMap<>();
        for (BareJid jid : parameters) {
            long time = retrieveProfileEntryLastUpdateTimestamp(jid);
            if (time > 0) {
                times.put(jid, time);
            }
        }
        return times;
    }

    /** When the profile was stored; 0 when it is not. */
    @Override
    public long retrieveProfileEntryLastUpdateTimestamp(@Nonnull BareJid candidate) {
        try (Cursor c = helper.getReadableDatabase().query(TABLE, new String[]{"updated"}, "jid = ?",
                new String[]{candidate.toString()}, null, null, null)) {
            return c.moveToFirst() ? c.getLong(0) : 0L;
        }
    }

    @Override
    public boolean deleteProfileEntry(@Nonnull BareJid entityProfile) {
        // True only when a row was removed.
        return helper.getWritableDatabase().delete(TABLE, "jid = ?", new String[]{entityProfile.toString()}) > 0;
    }

    @Override
    public int deleteProfileEntries(@Nonnull List<BareJid> entityProfiles) {
        // Counts the rows removed; absent or repeated jids add nothing.
        int deleted = 0;
        for (BareJid jid : entityProfiles) {
            if (deleteProfileEntry(jid)) {
                deleted++;
            }
        }
        return deleted;
    }
}
