package com.fenterex.core.storage;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.entity.model.EntityCommon;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Persistence of EntityUser profiles with one entry per BareJid. Stores overwrite existing
 * entries.
 */
public interface ContactProfileEntryStorage {
    /**
     * This method stores the supplied entity User in a data store.  If an item
     * already exists in the datastore with the entity's primary key
     * (an equivalent jid), it is overwritten.
     * @param profiles a non-null list of entity User's to persist
     */
    boolean storeProfileEntries(@Nonnull List<EntityCommon.EntityUser> profiles);

    /**
     *
     * @param parameters a non-null list of jids to query the data store with
     * @return a non-null list of entity User's retrieved from the data store
     */
    List<EntityCommon.EntityUser> retrieveProfileEntries(@Nonnull BareJid... parameters);

    /**
     * @param candidate the jid to query the data store with
     * @return an entity Profile if it is available in the datastore;
     * otherwise - null
     */
    @Nullable
    EntityCommon.EntityUser retrieveProfileEntry(@Nonnull BareJid candidate);

    /**
     * Because BareJid equality is identity, lookups in the returned map succeed only with the same
     * BareJid instances used as keys.
     */
    Map<BareJid,Long> retrieveProfileEntriesLastUpdateTimestamps(@Nonnull BareJid... parameters);

    /**
     * The return type is a primitive, so a missing entry cannot be reported as null.
     */
    long retrieveProfileEntryLastUpdateTimestamp(@Nonnull BareJid candidate);

    /**
     * Deletes a single entity User from a datastore
     * @param entityProfile the entity User who's equivalent JID will be used to query the datastore for deletion
     * @return  true if an entry is actually removed, else false if no entry was removed by this operation
     */
    boolean deleteProfileEntry(@Nonnull BareJid entityProfile);

    /**
     * Deletes many entity User's from an entity datastore
     * @param entityProfiles a non-null list of entity Profile documents to delete from the datastore
     * @return the number of entries removed
     */
    int deleteProfileEntries(@Nonnull List<BareJid> entityProfiles);
}
