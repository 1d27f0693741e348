/*
 * Stores protobuf messages in the XData store encrypted under a key derived from the user's
 * password SHA-1 and user name. The key is derived once on a background thread and cached as a
 * promise. Writes wait on that promise, then wrap the serialized bytes in an XPrivateEnvelope with
 * a fresh random 16-byte IV and hand them to the inherited updateRecord or updateAllRecords. Reads
 * fetch envelopes through the inherited getters and decrypt them with PrivateEnvelopeTransform,
 * which blocks until the key is ready. authorize must run before any key is requested, because
 * derivation reads the credentials; a second call re-encrypts stored records under the new key.
 */
package kik.core.xdata;

import com.dyuproject.protostuff.Message;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;
import com.fenterex.events.Transform;
import com.fenterex.xdata.model.crypto.XPrivateEnvelope;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kik.core.CredentialData;
import kik.core.datatypes.XDataRecord;
import kik.core.interfaces.IXDataStore;
import kik.core.util.SecurityUtils;
import kik.core.util.XDataUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecureXDataManager extends XDataManager implements ISecureXDataManager
{
    /**
     * Non-null exactly while authorized, as isAuthed reports; supplies the password hash used for
     * key derivation.
     */
    private CredentialData credentials;
    private String userName;

    /**
     * Source of the per-encryption IVs.
     */
    private SecureRandom random = new SecureRandom();
    /**
     * Shared promise for the derived key; null until the first getEncryptionKey call, and reset by
     * a credential change or teardown.
     */
    private Promise<byte[]> encryptionKeyPromise;
    /**
     * Single worker thread used by the read methods through Promises.promiseOnExecutor.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Encrypts the record's raw bytes with the given key and returns a record with the same
     * primary and sub keys that wraps the resulting envelope.
     */
    private XDataRecord encryptRecord(XDataRecord record, byte[] key)
    {
        byte[] data = record.getData();

        // A new random IV per record means equal plaintexts produce different ciphertexts.
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        XPrivateEnvelope envelope = XDataUtils.encryptDataEnvelope(data, key, iv);

        return XDataRecord.fromObject(record.getPrimaryKey(), record.getSubKey(), envelope);
    }

    /**
     * Blocks on the shared key promise with a 50000 limit passed to Promises.waitFor; if the wait
     * is interrupted it returns null, so callers can receive a null key.
     */
    @Override
    public byte[] getEncryptionKeySync()
    {
        try
        {
            return Promises.waitFor(this.getEncryptionKey(), 50000);
        }
        catch (InterruptedException e)
        {
            return null;
        }
    }

    /**
     * When no key promise is cached, stores a new one and starts a thread that derives and
     * resolves the key. Every call returns the cached promise, so concurrent callers share a
     * single derivation.
     */
    @Override
    public Promise<byte[]> getEncryptionKey()
    {
        Promise<byte[]> promise = new Promise<>();

        if (this.encryptionKeyPromise == null)
        {
            this.encryptionKeyPromise = promise;

            // Copied into locals so the thread uses the values from this call even if the fields
            // change later.
            final String passwordSha1 = credentials.getPasswordSHA1();
            final String userName = this.userName;

            // Derivation runs on its own thread so this method returns at once; the key arrives
            // only through the promise.
            new Thread(
                    new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            byte[] derivedKey = SecurityUtils.generateDerivedKey(passwordSha1, userName,  "arKrXQAgwtlbijZ");
                            promise.resolve(derivedKey);
                        }
                    }
            ).start();
        }

        return this.encryptionKeyPromise;
    }

    /**
     * On the first call it stores the credentials and begins deriving the key; on later calls it
     * re-keys the existing encrypted data.
     */
    public void authorize(CredentialData credentials, String userName)
    {
        if (this.credentials != null)
        {
            // The credentials are changing, so every encrypted record in the store
            // is re-keyed from the old key to the new one.

            final IXDataStore dataStore = getDataStore();

            // The old key is read while the cached promise still holds it. Clearing the cache and
            // only then swapping the credentials makes the second call derive from the new
            // password hash. The user name is not replaced on this path, so the new key uses the
            // stored one.
            final byte[] oldKey = this.getEncryptionKeySync();
            this.encryptionKeyPromise = null;
            this.credentials = credentials;
            final byte[] newKey = this.getEncryptionKeySync();

            // Re-encryption starts only after the store has listed its primary keys
            // asynchronously.
            dataStore.getAllPrimaryKeys().add(
                new PromiseListener<List<String>>()
                {
                    @Override
                    public void succeeded(List<String> primaryKeys)
                    {
                        reencryptAll(primaryKeys);
                    }

                    public void reencryptAll(List<String> primaryKeys)
                    {
                        Promise all = Promises.resolvedPromise(null);

                        for (String pk : primaryKeys)
                        {
                            // Only primary keys with the "enc_" prefix are treated as holding
                            // encrypted records.
                            if (pk.startsWith("enc_"))
                            {
                                Promise<Map<String, XDataRecord>> promise = dataStore.getAllRecordData(pk);

                                promise.add(new PromiseListener<Map<String, XDataRecord>>()
                                {
                                    @Override
                                    public void succeeded(Map<String, XDataRecord> xDataRecordMap)
                                    {
                                        reencryptMap(xDataRecordMap);
                                    }

                                    public void reencryptMap(Map<String, XDataRecord> xDataRecordMap)
                                    {
                                        // A map whose only subkey is "" is the whole-record case.
                                        // Both branches decrypt each record with the old key,
                                        // re-encrypt it with the new key, and write it back with
                                        // no expiration.
                                        if (xDataRecordMap.size() == 1 && xDataRecordMap.containsKey(""))
                                        {
                                            XDataRecord record = reencryptRecord(xDataRecordMap.get(""), oldKey, newKey);
                                            updateRecord(record.getPrimaryKey(), record.getSubKey(), record.getData(), null);
                                        }
                                        else
                                        {
                                            for(XDataRecord record : xDataRecordMap.values())
                                            {
                                                XDataRecord re_rec = reencryptRecord(record, oldKey, newKey);
                                                updateRecord(re_rec.getPrimaryKey(), re_rec.getSubKey(), re_rec.getData(), null);
                                            }
                                        }
                                    }
                                });

                                all = Promises.join(all, promise);
                            }
                        }
                    }
                }
            );
        }
        else
        {
            this.credentials = credentials;
            this.userName = userName;

            // Start deriving the encryption key on a background thread right away.
            this.getEncryptionKey();
        }
    }

    /**
     * Parses the stored bytes as an XPrivateEnvelope, decrypts them with the old key, and encrypts
     * them under the new key with a fresh IV. It returns the serialized envelope under the same
     * primary key and subkey.
     */
    private XDataRecord reencryptRecord(XDataRecord record, byte[] oldKey, byte[] newKey)
    {
        byte[] unencryptedData = XDataUtils.decryptPrivateEnvelope(XDataUtils.getMessageFromBytes(record.getData(), XPrivateEnvelope.class), oldKey);

        byte[] iv = new byte[16];
        random.nextBytes(iv);
        byte[] newData = XDataUtils.getBytesForMessage(XDataUtils.encryptDataEnvelope(unencryptedData, newKey, iv));
        return new XDataRecord(record.getPrimaryKey(), record.getSubKey(), newData);
    }

    /**
     * After the base teardown it drops the credentials and the cached key, so isAuthed becomes
     * false and authorize is needed before the next key request.
     */
    @Override
    public void teardown()
    {
        super.teardown();
        this.credentials = null;
        this.userName = null;
        this.encryptionKeyPromise = null;
    }

    private static final Logger LOG = LoggerFactory.getLogger("SecureXDataManager");

    /**
     * Fetches every subrecord as an envelope and decrypts each map value with
     * PrivateEnvelopeTransform. With debug logging on, it also logs each decrypted entry.
     */
    @Override
    public <T extends Message> Promise<Map<String, T>> getAllPrivateSubrecords(final String primaryKey, final Class<T> clazz)
    {
        Promise<Map<String, T>> promise =
                Promises.apply(this.getAllSubrecords(primaryKey, XPrivateEnvelope.class), Promises.transformMap(new PrivateEnvelopeTransform<T>(clazz), String.class));

        if (LOG.isDebugEnabled())
        {
            promise.add(new PromiseListener<Map<String, T>>()
            {
                @Override
                public void succeeded(Map<String, T> result)
                {
                    logEntries(result);
                }

                public void logEntries(Map<String, T> result)
                {
                    for (Map.Entry<String, T> entry : result.entrySet())
                    {
                        // The placeholder stays in place when an entry's value is null.
                        String debugValue = "(null)";

                        if (entry != null)
                        {
                            T entryValue = entry.getValue();

                            if (entryValue != null)
                            {
                                debugValue = XDataUtils.debugPrintProto(entryValue);
                                LOG.debug(entry.getKey() + " (" + debugValue + ")");
                            }
                        }
                        else
                        {
                            // A null entry is treated as deleted and its record is cleared.
                            LOG.debug("Deleting key \"" + primaryKey + "." + entry.getKey() + "\"");
                            updatePrivateRecord(primaryKey, entry.getKey(), null);
                        }

                        String msg = entry.getKey() + " (" + debugValue + ")";
                        LOG.debug(msg);
                    }
                }
            });
        }

        // The result is returned through promiseOnExecutor with this manager's single-thread
        // executor.
        return Promises.promiseOnExecutor(promise, this.executor);
    }

    @Override
    public <T extends Message> Promise<T> getPrivateRecord(final String primaryKey, final Class<T> clazz)
    {
        // The single-record form of getAllPrivateSubrecords, with the same decryption and
        // executor.
        Promise<T> promise = Promises.apply(getRecord(primaryKey, XPrivateEnvelope.class), new PrivateEnvelopeTransform<T>(clazz));
        return Promises.promiseOnExecutor(promise, this.executor);
    }

    @Override
    public <T extends Message> Promise<T> getPrivateSubrecord(final String primaryKey, final String subKey, final Class<T> clazz)
    {
        // Unlike the other private reads, this result is not routed through the executor.
        return Promises.apply(this.getSubrecord(primaryKey, subKey, XPrivateEnvelope.class), new PrivateEnvelopeTransform<T>(clazz));
    }

    @Override
    public <T extends Message> Promise<XDataRecord> updatePrivateRecord(String primaryKey, String subrecord, T data)
    {
        return this.updatePrivateRecord(primaryKey, subrecord, data, null);
    }

    /**
     * Serializes the message and picks the IV at call time; encryption and the store write wait
     * for the key. A failed or cancelled key promise fails the returned promise.
     */
    @Override
    public <T extends Message> Promise<XDataRecord> updatePrivateRecord(final String primaryKey, final String subrecord,
                                                                        final T data, final Long expirationMS)
    {
        final Promise<byte[]> keyPromise = this.getEncryptionKey();
        final Promise<XDataRecord> result = new Promise<>();
        final byte[] bytes = XDataUtils.getBytesForMessage(data);

        byte[] iv = new byte[16];
        random.nextBytes(iv);

        keyPromise.add(new PromiseListener<byte[]>()
        {
            @Override
            public void succeeded(byte[] keyBytes)
            {
                this.encryptAndUpdate(keyBytes);
            }

            public void encryptAndUpdate(byte[] keyBytes)
            {
                XPrivateEnvelope message = XDataUtils.encryptDataEnvelope(bytes, keyBytes, iv);
                // chain passes the store write's outcome into the promise already handed to the
                // caller.
                Promises.chain(updateRecord(primaryKey, subrecord, message, expirationMS), result);
            }

            @Override
            public void failedOrCancelled(Throwable error)
            {
                result.fail(error);
            }
        });

        return result;
    }

    @Override
    public Promise<List<XDataRecord>> updateAllPrivateRecords(final List<XDataRecord> records)
    {
        return this.updateAllPrivateRecords(records, null);
    }

    /**
     * Waits for the key, then encrypts each record separately with its own IV and writes them all
     * in a single updateAllRecords call. A key failure fails the result.
     */
    @Override
    public Promise<List<XDataRecord>> updateAllPrivateRecords(final List<XDataRecord> records, final Long expirationMS)
    {
        final Promise<byte[]> keyPromise = getEncryptionKey();
        final Promise<List<XDataRecord>> result = new Promise<>();

        keyPromise.add(new PromiseListener<byte[]>()
        {
            @Override
            public void succeeded(byte[] keyBytes)
            {
                encryptAndUpdateAll(keyBytes);
            }

            public void encryptAndUpdateAll(byte[] keyBytes)
            {
                List<XDataRecord> encrypted = new ArrayList<>();

                for (XDataRecord record : records)
                {
                    encrypted.add(encryptRecord(record, keyBytes));
                }

                Promises.chain(updateAllRecords(encrypted, expirationMS), result);
            }

            @Override
            public void failedOrCancelled(Throwable error)
            {
                result.fail(error);
            }
        });

        return result;
    }

    @Override
    public boolean isAuthed()
    {
        return credentials != null;
    }

    /**
     * Adapts envelope decryption to Promises.apply: it decrypts with the current key and parses
     * the plaintext into the given message class.
     */
    private class PrivateEnvelopeTransform<T extends Message> implements Transform<XPrivateEnvelope, T>
    {
        private Class<T> messageClass;

        public T apply(XPrivateEnvelope privateEnvelope)
        {
            return decrypt(privateEnvelope);
        }

        public PrivateEnvelopeTransform(Class<T> messageClass)
        {
            this.messageClass = messageClass;
        }

        public T decrypt(XPrivateEnvelope privateEnvelope)
        {
            // getEncryptionKeySync blocks the thread running the transform until the key is ready,
            // or returns null if interrupted.
            return XDataUtils.getMessageFromBytes(XDataUtils.decryptPrivateEnvelope(privateEnvelope, getEncryptionKeySync()), messageClass);
        }
    }

}
