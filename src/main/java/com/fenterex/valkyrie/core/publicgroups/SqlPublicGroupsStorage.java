/*
 * Keeps suggested hashtags as rows of the public_group_search table in ValkyrieDatabase, and keeps
 * the last fetch time as a long under one key in an IKeyValueStore. Saving replaces the whole list
 * inside one transaction. Reading turns each row back into a SuggestedHashtag, and resetAll clears
 * both stores. Runtime failures are caught and become a false result or the rows read so far.
 */
package com.fenterex.valkyrie.core.publicgroups;

import com.fenterex.valkyrie.core.database.ValkyrieDatabase;
import com.fenterex.valkyrie.core.database.models.PublicGroupsSearchRow;
import com.fenterex.valkyrie.core.storage.IKeyValueStore;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.sql.Query;

import java.util.ArrayList;
import java.util.List;

public class SqlPublicGroupsStorage implements IPublicGroupsStorage {
    private final ValkyrieDatabase database;
    private final IKeyValueStore keyValueStore;

    public SqlPublicGroupsStorage(ValkyrieDatabase database, IKeyValueStore keyValueStore) {
        this.database = database;
        this.keyValueStore = keyValueStore;
    }

    @Override
    public boolean setSuggestedHashtags(List<SuggestedHashtag> hashtags) {
        try {
            // The delete and the inserts share one transaction, so a failure leaves the previous
            // list in place.
            database.beginTransaction();

            try {
                database.deleteWhere(PublicGroupsSearchRow.class, null);

                // A null list throws NullPointerException, which the outer catch turns into false.
                for (SuggestedHashtag suggestedHashtag: hashtags) {
                    if (!database.persist(suggestedHashtag.toRow())) {
                        // Returning here skips setTransactionSuccessful, so endTransaction rolls
                        // back the delete and the earlier inserts.
                        return false;
                    }
                }

                database.setTransactionSuccessful();
                return true;
            } finally {
                database.endTransaction();
            }
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public List<SuggestedHashtag> getSuggestedHashtags() {
        ArrayList<SuggestedHashtag> result = new ArrayList<>();
        try {
            SquidCursor<PublicGroupsSearchRow> cursor =
                    database.query(PublicGroupsSearchRow.class, Query.select());

            try {
                while (cursor.moveToNext()) {
                    PublicGroupsSearchRow row = new PublicGroupsSearchRow(cursor);
                    result.add(new SuggestedHashtag(row));
                }
            } finally {
                cursor.close();
            }

            return result;
        } catch (RuntimeException e) {
            // Rows read before the failure are still returned, so the caller can get a partial
            // list.
            return result;
        }
    }

    @Override
    public boolean resetAll() {
        boolean result = false;
        try {
            database.deleteWhere(PublicGroupsSearchRow.class, null);
            result = true;
        } catch (RuntimeException e) { }

        // Runs even if the delete failed, and the result is true if either step succeeded: for
        // example, a failed delete followed by a putLong that returns true still gives true.
        result |= keyValueStore.putLong("PublicGroupLastFetched", null);

        return result;
    }

    @Override
    public boolean setLastFetchedTimestamp(Long timestamp) {
        return keyValueStore.putLong("PublicGroupLastFetched", timestamp);
    }

    @Override
    public Long getLastFetchedTimestamp() {
        return keyValueStore.getLong("PublicGroupLastFetched");
    }
}
