/*
 * Keeps roster entries in one SQLite table, each as its protobuf bytes under a string key taken
 * from the entry's id, with at most one row per key. A batch is stored inside one transaction with
 * replace-on-conflict, so storing a user again overwrites the earlier entry. Reads look up the
 * jid's string form and parse the bytes back, giving null when the row is missing or its bytes do
 * not parse. Deletes run one statement per jid.
 */
package lynx.remix.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.core.storage.UserRosterEntryStorage;
import com.fenterex.entity.model.EntityCommon;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.xiphias.XiphiasUtils;

/**
 * The roster entries of the users on one's roster as the entity service sent them, in SQLite: the message's bytes
 * by the user's jid.
 */
public class AndroidUserRosterEntryStorage implements UserRosterEntryStorage {

    /**
     * Table name shared by the create, insert, query and delete statements.
     */
    private static final String TABLE = "user_roster_entries";

    private final SQLiteOpenHelper helper;

    public AndroidUserRosterEntryStorage(Context context) {
        // The helper opens the database file lazily at schema version 1; onCreate runs only when
        // the file does not exist yet.
        helper = new SQLiteOpenHelper(context, "user_roster_entries.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // jid is the primary key, which is what makes CONFLICT_REPLACE overwrite rather
                // than add a second row for the same user.
                db.execSQL("CREATE TABLE " + TABLE + " (jid TEXT PRIMARY KEY NOT NULL, entry BLOB NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * The row key written on store: the entry's id turned into a jid, of which only its identifier
     * string is kept.
     */
    private static String key(EntityCommon.EntityUserRosterEntry entry) {
        return XiphiasUtils.getJidFromXiBareUserJid(entry.getId()).getIdentifier();
    }

    @Override
    public boolean storeRosterEntries(@Nonnull List<EntityCommon.EntityUserRosterEntry> rosterEntries) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // One transaction for the whole list, so a failed insert undoes every row written earlier
        // in the same call.
        db.beginTransaction();
        try {
            for (EntityCommon.EntityUserRosterEntry entry : rosterEntries) {
                ContentValues v = new ContentValues();
                v.put("jid", key(entry));
                v.put("entry", entry.toByteArray());
                // insertWithOnConflict returns -1 on failure; returning before
                // setTransactionSuccessful makes endTransaction roll the batch back. An empty list
                // inserts nothing and still returns true.
                if (db.insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE) < 0) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        }
        finally {
            // In finally so the transaction also ends when an insert throws; it commits only if
            // marked successful above.
            db.endTransaction();
        }
    }

    @Override
    public List<EntityCommon.EntityUserRosterEntry> retrieveRosterEntries(@Nonnull BareJid... parameters) {
        List<EntityCommon.EntityUserRosterEntry> entries = new ArrayList<>();
        // One query per jid; missing or unreadable entries are skipped, so the result can be
        // shorter than the arguments, keeps their order, and repeats a jid given twice.
        for (BareJid jid : parameters) {
            EntityCommon.EntityUserRosterEntry entry = retrieveRosterEntry(jid);
            if (entry != null) {
                entries.add(entry);
            }
        }
        return entries;
    }

    @Nullable
    @Override
    public EntityCommon.EntityUserRosterEntry retrieveRosterEntry(@Nonnull BareJid candidate) {
        // The cursor is closed by try-with-resources on every path, including a parse failure.
        try (Cursor c = helper.getReadableDatabase().query(TABLE, new String[]{"entry"}, "jid = ?",
                new String[]{candidate.toString()}, null, null, null)) {
            return c.moveToFirst() ? EntityCommon.EntityUserRosterEntry.parseFrom(c.getBlob(0)) : null;
        }
        catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public boolean deleteRosterEntry(@Nonnull BareJid entityProfile) {
        // delete returns the number of rows removed, so false means no row had this jid.
        return helper.getWritableDatabase().delete(TABLE, "jid = ?", new String[]{entityProfile.toString()}) > 0;
    }

    @Override
    public int deleteRosterEntries(@Nonnull List<BareJid> entityProfiles) {
        // Counts only jids that had a row; a jid listed twice counts once, as its second delete
        // finds nothing. The deletes share no transaction.
        int deleted = 0;
        for (BareJid jid : entityProfiles) {
            if (deleteRosterEntry(jid)) {
                deleted++;
            }
        }
        return deleted;
    }
}
