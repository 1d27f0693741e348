/*
 * Asynchronous record store keyed by URI and primary key, in which records are stored, read,
 * updated, listed, marked fetched or cleared of pending updates. Every operation returns a Promise
 * except teardown.
 */
package kik.core.interfaces;

import com.fenterex.events.Promise;

import java.util.List;
import java.util.Map;

import kik.core.datatypes.XDataRecord;

public interface IXDataStore {
    Promise<XDataRecord> storeRecordData(String uri, String primaryKey, byte[] data);
    Promise<XDataRecord> getRecordData(String uri, String primaryKey);
    Promise<XDataRecord> updateRecordData(String uri, String primaryKey, byte[] data);
    Promise<XDataRecord> markRecordSetFetched(String uri);
    Promise<Map<String, XDataRecord>> getAllRecordData(String uri);
    Promise<List<XDataRecord>> clearRecordUpdates(List<XDataRecord> records);
    Promise<List<XDataRecord>> markAllRecordsFetched(List<XDataRecord> records);
    Promise<List<XDataRecord>> getUpdatedRecords();
    Promise<List<String>> getAllPrimaryKeys();
    Promise<Object> clear();
    
    void teardown();
}
