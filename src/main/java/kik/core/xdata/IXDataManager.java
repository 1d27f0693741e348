package kik.core.xdata;

import com.dyuproject.protostuff.Message;
import com.fenterex.events.Promise;
import com.fenterex.events.Transform;

import java.util.List;
import java.util.Map;

import kik.core.datatypes.XDataRecord;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IXDataStore;

/**
 * General manager that is used for all client xdata communication
 */
public interface IXDataManager
{
    /**
     * Set up the xdata manager with a store and comm module
     *
     * @param store An xdata store to persist xdata to disk
     * @param comm An xdata comm module to associate with
     */
    void setup(IXDataStore store, ICommunication comm);

    /**
     * Tear down the xdata module
     */
    void teardown();

    /**
     * Gets the list of all primary keys in the xdata data store
     *
     * @return A promise with the list of available primary keys
     */
    Promise<List<String>> getAllPrimaryKeys();

    /**
     * Process a set of xdata records that came over the network
     *
     * @param records The set of records that need to be processed
     * @param grouped The records already grouped on a key, if available
     */
    void processXDataRecords(List<XDataRecord> records, Map<String, List<XDataRecord>> grouped);

    /**
     * Retrieves the record for a specific primary key if it is already cached
     *
     * @param primaryKey The specific primary key of the data record
     * @param type The protostuff type to deserialize the value as
     * @param <T> Type will be inferred
     *
     * @return A promise with the Xdata record if it already exists in the current state
     */
    <T extends Message> Promise<T> getCachedRecord(String primaryKey, Class<T> type);

    /**
     * Retrieve a specific xdata record
     *
     * @param   primaryKey The specific primary key of the data to get
     * @param type The protostuff type to deserialize the value as
     * @param <T>
     *
     * @return A promise that will resolve to a full record object
     */
    <T extends Message> Promise<T> getRecord(final String primaryKey, final Class<T> type);

    /**
     * Retrieve a specific xdata subrecord
     *
     * @param   primaryKey The primary key of the subrecord to get
     * @param   subKey The sub key of the subrecord to get
     * @param   type The protostuff type to deservalize the value as
     * @param   <T> protostuff type, will be infered
     *
     * @return A promise that will resolve to a full subrecord object
     */
    <T extends Message> Promise<T> getSubrecord(final String primaryKey, final String subKey, final Class<T> type);

    /**
     * Retrieves the subrecords stored under a primary key
     *
     * @param primaryKey The primary key of the subrecords to retrieve
     * @param type The type to parse the record data as. Must extend protostuff message
     *
     * @return A promise with the requested map of type instances
     */
    <T extends Message> Promise<Map<String, T>> getAllSubrecords(final String primaryKey, final Class<T> type);

    /**
     * Updates a single record that is optimistically assumed to be the last version seen
     * by the client.
     *
     * @param primaryKey The primary key of the data record
     * @param subKey The sub key of the data record
     * @param value The value of the data record. Must be a protostuff type
     * @param assumedVersion The client's last known version of the record (such that diffing can take place)
     *
     * @param <T> The type of the protostuff message of the value to be used
     * @return A promise with the update digest
     */
    <T extends Message> Promise<XDataRecord> updateRecord(String primaryKey, String subKey, T value, Long assumedVersion);

    /**
     * Updates a single record
     *
     * @param primaryKey The primary key of the data record
     * @param subKey The sub key of the data record
     * @param value The value of the data record. Must be a protostuff type
     *
     * @param <T> The type of the protostuff message of the value to be used
     * @return A promise with the update digest
     */
    <T extends Message> Promise<XDataRecord> updateRecord(String primaryKey, String subKey, T value);

    /**
     * Updates a single record from its raw serialized value
     *
     * @param primaryKey The primary key of the data record
     * @param subKey The sub key of the data record
     * @param value The serialized value of the data record
     * @param assumedVersion The client's last known version of the record
     *
     * @return A promise with the update digest
     */
    Promise<XDataRecord> updateRecord(String primaryKey, String subKey, byte[] value, Long assumedVersion);

    /**
     * Updates a list of xdata records that are optimistically assumed to be the last versions seen
     * by the client.
     *
     * @param newRecords The new xdata records to update, as they should be on the server
     * @param assumedVersion The client's last known version of the records (such that diffing can take place)
     *
     * @return A promise that resolves to a list of updated server xdata records
     */
    Promise<List<XDataRecord>> updateAllRecords(final List<XDataRecord> newRecords, final Long assumedVersion);

    /**
     * Updates a list of xdata records without setting versions.
     *
     * @param newRecords The new xdata records to update, as they should be on the server
     *
     * @return A promise that resolves to a list updated server xdata records
     */
    Promise<List<XDataRecord>> updateAllRecords(final List<XDataRecord> newRecords);

    /**
     * Updates a list of xdata records in batches.
     *
     * @param newRecords The new xdata records to update, as they should be on the server
     *
     * @return A list of promises that resolve to the updated server xdata records
     */
    List<Promise<List<XDataRecord>>> updateBatchRecords(List<XDataRecord> newRecords);

    /**
     * Clear all values in the xdata manager
     */
    void clear();


    <T extends Message> Promise<T> modifySubrecord(final String primaryKey, final String subKey, final Class<T> type, final Transform<T, T> transform);


    /**
     * Update the record data of a subrecord.
     *
     * @param primaryKey The primary key of the record
     * @param subKey The name of the field within the record to update
     * @param type The type of the data that is stored as the current value
     * @param transform Any function that takes the current value and returns an updated type value (i.e. `(l) -> ++l`)
     * @param <T> The inferred cast of the value to update
     * @return Returns a promise that will succeed on success and fail on failure
     */
    <T extends Message> Promise<T> modifySubrecord(final String primaryKey, final String subKey, final Class<T> type, final Transform<T, T> transform, Long version);
}
