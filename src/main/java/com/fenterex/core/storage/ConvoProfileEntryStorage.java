package com.fenterex.core.storage;

import com.fenterex.entity.model.EntityCommon;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.datatypes.ConvoId;

/**
 * Persistence of EntityConvo records with one entry per ConvoId, following
 * ContactProfileEntryStorage but with no timestamp queries. A bulk delete can remove fewer entries
 * than the list holds when some ids have none.
 */
public interface ConvoProfileEntryStorage {
    /**
     * This method stores the supplied entity group in a data store.  If an item
     * already exists in the datastore with the entity's primary key, it is overwritten.
     * @param profiles a non-null list of entity group's to persist
     */
    boolean storeConvoProfileEntries(@Nonnull List<EntityCommon.EntityConvo> profiles);

    /**
     *
     * @param parameters a non-null list of convo ids to query the data store with
     * @return a non-null list of entity Convo's retrieved from the data store
     */
    List<EntityCommon.EntityConvo> retrieveConvoProfileEntries(@Nonnull ConvoId... parameters);

    /**
     * @param candidate the convo id to query the data store with
     * @return an entity Convo if it is available in the datastore;
     * otherwise - null
     */
    @Nullable
    EntityCommon.EntityConvo retrieveConvoProfileEntry(@Nonnull ConvoId candidate);


    /**
     * Deletes a single entity group from a datastore
     * @param entityProfile the convo id that will be used to query the datastore for deletion
     * @return  true if an entry is actually removed, else false if no entry was removed by this operation
     */
    boolean deleteConvoProfileEntry(@Nonnull ConvoId entityProfile);

    /**
     * Deletes many entity Convo's from an entity datastore
     * @param entityProfiles a non-null list of convo ids to delete from the datastore
     * @return the number of entries removed
     */
    int deleteConvoProfileEntries(@Nonnull List<ConvoId> entityProfiles);
}
