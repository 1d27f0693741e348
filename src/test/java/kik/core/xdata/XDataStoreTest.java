/*
 * Exercises SQLiteXDataStore directly under Robolectric, with no manager above it. Record data
 * goes in as message bytes built by the record helper and is compared as bytes or parsed back with
 * ProtoUtils. The tests contrast two write paths: updateRecordData queues the record in
 * getUpdatedRecords until clearRecordUpdates, while storeRecordData followed by
 * markAllRecordsFetched leaves nothing pending. A record set counts as fetched only once
 * markRecordSetFetched names it. tearDown clears the store before tearing it down.
 */
package kik.core.xdata;

import com.fenterex.xdata.model.miscuserviewstate.XMiscUserViewState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kik.core.datatypes.XDataRecord;
import kik.core.util.ProtoUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Xdata records in the SQLite store: a record's message survives the round trip, records written
 * here wait to be sent while those from the server do not, sub records stay apart, and a removal
 * is itself pending.
 */
@RunWith(RobolectricTestRunner.class)
public class XDataStoreTest {

    private SQLiteXDataStore store;

    @Before
    public void setUp() {
        store = new SQLiteXDataStore(RuntimeEnvironment.getApplication(), "xdata-test.db");
    }

    @After
    public void tearDown() {
        store.clear();
        store.teardown();
    }

    /**
     * Built through XDataRecord.fromObject so the record's data is the message's bytes; most tests
     * pass only getData to the store.
     */
    private static XDataRecord record(String primaryKey, String subKey, long date) {
        return XDataRecord.fromObject(primaryKey, subKey, new XMiscUserViewState().setStickerStoreLastVisitedDate(date));
    }

    @Test
    public void aRecordWrittenHereReadsBackAndWaitsToBeSent() {
        XDataRecord written = record("misc_user_view_state", "", 42L);
        // updateRecordData is the local write path, so this record becomes pending.
        store.updateRecordData(written.getPrimaryKey(), written.getSubKey(), written.getData());

        XDataRecord back = store.getRecordData("misc_user_view_state", "").getResult();
        // The stored bytes come back unchanged and still parse to 42.
        assertArrayEquals(written.getData(), back.getData());
        XMiscUserViewState state = ProtoUtils.getMessageFromBytes(back.getData(), XMiscUserViewState.class);
        assertEquals(Long.valueOf(42L), state.getStickerStoreLastVisitedDate());

        List<XDataRecord> pending = store.getUpdatedRecords().getResult();
        // The pending list equals a list holding the written record, so the queued record is equal
        // to the one built here.
        assertEquals(Arrays.asList(written), pending);
        store.clearRecordUpdates(pending);
        assertTrue(store.getUpdatedRecords().getResult().isEmpty());
        // A missing record resolves with a null result.
        assertNull(store.getRecordData("no_such_record", "").getResult());
    }

    @Test
    public void recordsFromTheServerAreNotPendingAndSetsAreMarkedFetched() {
        XDataRecord fromServer = record("stickers", "pack-1", 1L);
        // storeRecordData is the path for server data and queues nothing.
        store.storeRecordData(fromServer.getPrimaryKey(), fromServer.getSubKey(), fromServer.getData());
        store.markAllRecordsFetched(Arrays.asList(fromServer));
        // Marking the records fetched does not mark their set; only markRecordSetFetched does
        // that.
        assertFalse(store.isRecordSetFetched("stickers"));
        store.markRecordSetFetched("stickers");

        assertTrue(store.getUpdatedRecords().getResult().isEmpty());
        assertTrue(store.isRecordSetFetched("stickers"));

        // A later local write to the same fetched record is queued, so fetched state does not hold
        // back local changes.
        store.updateRecordData("stickers", "pack-1", record("stickers", "pack-1", 2L).getData());
        assertEquals("a local change to a fetched record is pending", 1, store.getUpdatedRecords().getResult().size());
    }

    @Test
    public void subRecordsStayApartAndARemovalIsPending() {
        // Written b then a, plus an unrelated single record, to check both ordering and
        // separation.
        store.updateRecordData("stickers", "b", record("stickers", "b", 2L).getData());
        store.updateRecordData("stickers", "a", record("stickers", "a", 1L).getData());
        store.updateRecordData("misc_user_view_state", "", record("misc_user_view_state", "", 3L).getData());

        Map<String, XDataRecord> all = store.getAllRecordData("stickers").getResult();
        // getAllRecordData returns only the stickers sub records, ordered a then b despite the
        // write order; getAllPrimaryKeys lists each primary key once.
        assertEquals(Arrays.asList("a", "b"), new ArrayList<>(all.keySet()));
        assertEquals(Arrays.asList("misc_user_view_state", "stickers"), store.getAllPrimaryKeys().getResult());

        // Null data deletes the sub record but still queues an update carrying null data, so the
        // removal is sent like a write.
        store.updateRecordData("stickers", "a", null);
        assertEquals(1, store.getAllRecordData("stickers").getResult().size());
        assertNull(store.getRecordData("stickers", "a").getResult());
        boolean removalPending = false;
        for (XDataRecord r : store.getUpdatedRecords().getResult()) {
            removalPending |= r.getSubKey().equals("a") && r.getData() == null;
        }
        assertTrue(removalPending);

        // clear removes every record, leaving no primary keys.
        store.clear();
        assertTrue(store.getAllPrimaryKeys().getResult().isEmpty());
    }

    @Test
    public void bytesThatAreNoMessageReadAsNone() {
        // Unparseable bytes and null bytes both give null rather than an exception.
        assertNull(ProtoUtils.getMessageFromBytes(new byte[]{(byte) 0xff}, XMiscUserViewState.class));
        assertNull(ProtoUtils.getMessageFromBytes(null, XMiscUserViewState.class));
    }
}
