package com.fenterex.core.storage;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.entity.model.EntityCommon;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Persistence of roster entries with one entry per BareJid, following ContactProfileEntryStorage
 * but with no timestamp queries. A bulk delete can return fewer than the list size when some jids
 * have no stored entry.
 */
public interface UserRosterEntryStorage {
    /**
     * This method stores the supplied roster entries in a data store.  If an item
     * already exists in the datastore with the entity's primary key
     * (an equivalent jid), it is overwritten.
     * @param rosterEntries a non-null list of RosterEntry's to persist
     */
    boolean storeRosterEntries(@Nonnull List<EntityCommon.EntityUserRosterEntry> rosterEntries);

    /**
     *
     * @param parameters a non-null list of bare jids to query the data store with
     * @return a non-null list of entity RosterEntry's retrieved from the data store
     */
    List<EntityCommon.EntityUserRosterEntry> retrieveRosterEntries(@Nonnull BareJid... parameters);

    /**
     * @param candidate the jid to query the data store with
     * @return an entity RosterEntry if it is available in the datastore;
     * otherwise - null
     */
    @Nullable
    EntityCommon.EntityUserRosterEntry retrieveRosterEntry(@Nonnull BareJid candidate);


    /**
     * Deletes a single entity RosterEntry from a datastore
     * @param entityProfile the entity RosterEntry who's equivalent JID will be used to query the datastore for deletion
     * @return  true if an entry is actually removed, else false if no entry was removed by this operation
     */
    boolean deleteRosterEntry(@Nonnull BareJid entityProfile);

    /**
     * Deletes many entity RosterEntry's from an entity datastore
     * @param entityProfiles a non-null list of entity RosterEntry documents to delete from the datastore
     * @return the number of entries removed
     */
    int deleteRosterEntries(@Nonnull List<BareJid> entityProfiles);
}
