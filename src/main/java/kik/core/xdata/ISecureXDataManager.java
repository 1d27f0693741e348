package kik.core.xdata;

import com.dyuproject.protostuff.Message;
import com.fenterex.events.Promise;

import java.util.List;
import java.util.Map;

import kik.core.datatypes.XDataRecord;

/**
 * Adds private records to the general xdata manager. Their values are encrypted with the key from
 * getEncryptionKey. isAuthed reports whether the user can make these authed calls.
 * getEncryptionKeySync returns null when the key is not cached, so callers must handle null or use
 * the promise form. The updates without a version do not send a reference version.
 */
public interface ISecureXDataManager extends IXDataManager
{
    /**
     * Checks wether the manager is authenticated with a valid password.
     *
     * @return A boolean specifying if the user can make authed calls.
     */
    boolean isAuthed();

    /**
     * Retrieves the current encryption key that is used to encrypt the private xdata values.
     *
     * @return A promise containing our current encryption key
     */
    Promise<byte[]> getEncryptionKey();

    /**
     * Retrieves the current encryption key from the local cache syncronously
     *
     *
     * @return A byte buffer of the encryption key if it is cached, null otherwise
     */
    byte[] getEncryptionKeySync();

    /**
     * Retrieves a private xdata record
     *
     * @param primaryKey The primary key of the private xdata record to load
     * @param type The type class to parse the xdata value as. Must extend protostuff message
     * @param <T> The type to parse the record data as. Must extend protostuff message
     *
     * @return A promise with the requested type instance
     */
    <T extends Message> Promise<T> getPrivateRecord(final String primaryKey, final Class<T> type);

    /**
     * Retrieves a private xdata subrecord
     *
     * @param primaryKey The primary key of the master record to load
     * @param subKey The subkey of the record to load
     * @param type The type class to parse the xdata value as. Must extend protostuff message
     * @param <T> The type to parse the record data as. Must extend protostuff message
     *
     * @return A promise with the requested type instance
     */
    <T extends Message> Promise<T> getPrivateSubrecord(final String primaryKey, final String subKey, final Class<T> type);

    /**
     * Retrieves the private subrecords stored under a primary key
     *
     * @param primaryKey The primary key of the subrecords to retrieve
     * @param type The type to parse the record data as. Must extend protostuff message
     *
     * @return A promise with the requested map of type instances
     */
    <T extends Message> Promise<Map<String, T>> getAllPrivateSubrecords(final String primaryKey, final Class<T> type);

    /**
     * Updates a single private xdata record
     *
     * @param primaryKey The primary key of the data record
     * @param subKey The sub key of the data record
     * @param value The value of the data record. Must be a protostuff type
     * @param refVersion The previous version of the record being updated
     *
     * @param <T> The type of the protostuff message of the value to be used
     * @return A promise with the updated xdata record
     */
    <T extends Message> Promise<XDataRecord> updatePrivateRecord(final String primaryKey, final String subKey, final T value, final Long refVersion);

    /**
     * Updates a single private xdata record
     *
     * @param primaryKey The primary key of the data record
     * @param subKey The sub key of the data record
     * @param value The value of the data record. Must be a protostuff type
     *
     * @param <T> The type of the protostuff message of the value to be used
     * @return A promise with the updated xdata record
     */
    <T extends Message> Promise<XDataRecord> updatePrivateRecord(final String primaryKey, final String subKey, final T value);

    /**
     * Updates a list of private xdata records that are optimistically assumed to be the last versions seen
     * by the client.
     *
     * @param newRecords The new xdata records to update, as they should be on the server
     * @param assumedVersion The client's last known version of the records (such that diffing can take place)
     *
     * @return A promise that resolves to a list of updated server xdata records
     */
    Promise<List<XDataRecord>> updateAllPrivateRecords(final List<XDataRecord> newRecords, final Long assumedVersion);

    /**
     * Updates a list of private xdata records without setting versions.
     *
     * @param newRecords The new xdata records to update, as they should be on the server
     *
     * @return A promise that resolves to a list updated server xdata records
     */
    Promise<List<XDataRecord>> updateAllPrivateRecords(final List<XDataRecord> newRecords);
}
