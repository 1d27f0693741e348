/*
 * Exercises XDataManager over a real SQLiteXDataStore under Robolectric and checks each result
 * through the store as well. Records the manager writes appear in getUpdatedRecords until
 * clearRecordUpdates runs, while records handed in through processXDataRecords never become
 * pending. Sub records, removals and modifySubrecord are read back through the manager. Each test
 * gets a fresh store and manager from setUp, and tearDown clears the manager before tearing it
 * down. Two tests put MiscUserViewStateManager and SecureXDataManager over the same store.
 */
package kik.core.xdata;

import com.fenterex.events.Promise;
import com.fenterex.xdata.model.miscuserviewstate.XMiscUserViewState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kik.core.CredentialData;
import kik.core.datatypes.XDataRecord;
import kik.core.util.ProtoUtils;
import kik.core.util.XDataUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Xdata records through the manager into the SQLite store: written here they are pending for the
 * server, sent by the server they are not; sub records, removal, and read-modify-write.
 */
@RunWith(RobolectricTestRunner.class)
public class XDataManagerTest {

    /**
     * Kept beside the manager so tests can inspect pending updates and fetched marks directly,
     * beneath the manager.
     */
    private SQLiteXDataStore store;
    private XDataManager manager;

    @Before
    public void setUp() {
        store = new SQLiteXDataStore(RuntimeEnvironment.getApplication(), "xdata-test.db");
        manager = new XDataManager();
        // Binds the manager to this test's store, so whatever the tests read from store is what
        // the manager wrote; the second argument is null throughout.
        manager.setup(store, null);
    }

    @After
    public void tearDown() {
        // clear runs before teardown, while the manager still holds its store.
        manager.clear();
        manager.teardown();
    }

    /**
     * Every record in these tests is this one message type, and records are told apart only by the
     * sticker store date.
     */
    private static XMiscUserViewState state(long date) {
        return new XMiscUserViewState().setStickerStoreLastVisitedDate(date);
    }

    @Test
    public void aRecordWrittenHereReadsBackAndWaitsToBeSent() {
        // A null sub key is stored as the empty string, as the pending record's getSubKey shows
        // below.
        manager.updateRecord("misc_user_view_state", null, state(42L));

        XMiscUserViewState back = manager.getRecord("misc_user_view_state", XMiscUserViewState.class).getResult();
        assertEquals(Long.valueOf(42L), back.getStickerStoreLastVisitedDate());
        // A local write is queued for sending: there is exactly one pending record, keyed by the
        // primary key with an empty sub key.
        List<XDataRecord> pending = store.getUpdatedRecords().getResult();
        assertEquals(1, pending.size());
        assertEquals("misc_user_view_state", pending.get(0).getPrimaryKey());
        assertEquals("", pending.get(0).getSubKey());

        // clearRecordUpdates takes the list just read and drops those records from the pending
        // set, leaving it empty.
        store.clearRecordUpdates(pending);
        assertTrue(store.getUpdatedRecords().getResult().isEmpty());
        // An unknown primary key resolves with a null result.
        assertNull(manager.getRecord("no_such_record", XMiscUserViewState.class).getResult());
    }

    @Test
    public void recordsFromTheServerAreStoredAsFetchedNotPending() {
        // An empty sub key makes a single record; the stickers record belongs to a record set,
        // passed in the map under its primary key.
        XDataRecord single = XDataRecord.fromObject("misc_user_view_state", "", state(7L));
        XDataRecord inSet = XDataRecord.fromObject("stickers", "pack-1", state(1L));
        java.util.Map<String, List<XDataRecord>> sets = new java.util.HashMap<>();
        sets.put("stickers", Arrays.asList(inSet));

        manager.processXDataRecords(Arrays.asList(single), sets);

        // Neither record is pending because both came in through processXDataRecords, and passing
        // the set also marks stickers as fetched.
        assertTrue(store.getUpdatedRecords().getResult().isEmpty());
        assertTrue(store.isRecordSetFetched("stickers"));
        assertEquals(Long.valueOf(7L), manager.getCachedRecord("misc_user_view_state", XMiscUserViewState.class)
                .getResult().getStickerStoreLastVisitedDate());
        // Each primary key is listed once, even though stickers is a set with its own sub key.
        assertEquals(Arrays.asList("misc_user_view_state", "stickers"), manager.getAllPrimaryKeys().getResult());
    }

    @Test
    public void subRecordsAreKeptApartAndARemovalIsPending() {
        // Written b before a, yet getAllSubrecords returns the sub keys in the order a, b.
        manager.updateAllRecords(Arrays.asList(
                XDataRecord.fromObject("stickers", "b", state(2L)),
                XDataRecord.fromObject("stickers", "a", state(1L))));

        Map<String, XMiscUserViewState> all = manager.getAllSubrecords("stickers", XMiscUserViewState.class).getResult();
        assertEquals(Arrays.asList("a", "b"), new java.util.ArrayList<>(all.keySet()));
        assertEquals(Long.valueOf(2L), all.get("b").getStickerStoreLastVisitedDate());

        // The cast selects the byte[] overload of updateRecord; null data deletes sub record a, so
        // the set drops to one entry and a reads as null.
        manager.updateRecord("stickers", "a", (byte[]) null, null);
        assertEquals(1, manager.getAllSubrecords("stickers", XMiscUserViewState.class).getResult().size());
        assertNull(manager.getSubrecord("stickers", "a", XMiscUserViewState.class).getResult());
        // The removal is itself pending: some queued update must carry sub key a with null data,
        // so it is sent like a write.
        boolean removalPending = false;
        for (XDataRecord r : store.getUpdatedRecords().getResult()) {
            removalPending |= r.getSubKey().equals("a") && r.getData() == null;
        }
        assertTrue(removalPending);
    }

    @Test
    public void modifyReadsTransformsAndWrites() {
        // An explicit empty sub key addresses the same single record that getRecord reads.
        manager.updateRecord("misc_user_view_state", "", state(10L));
        // modifySubrecord passes the stored value to the function and stores the function's
        // result: 10 plus 5 gives 15, which is both returned and read back through getRecord.
        XMiscUserViewState result = manager.modifySubrecord("misc_user_view_state", "", XMiscUserViewState.class,
                current -> state(current.getStickerStoreLastVisitedDate() + 5)).getResult();
        assertEquals(Long.valueOf(15L), result.getStickerStoreLastVisitedDate());
        assertEquals(Long.valueOf(15L), manager.getRecord("misc_user_view_state", XMiscUserViewState.class)
                .getResult().getStickerStoreLastVisitedDate());
        // A single 0xff byte does not parse as the message, and getMessageFromBytes returns null
        // rather than throwing.
        assertNull("bytes that are no message read as none", ProtoUtils.getMessageFromBytes(new byte[]{(byte) 0xff}, XMiscUserViewState.class));
    }

    @Test
    public void theStickerStoreVisitIsKeptAsAnXDataRecordAcrossManagers() {
        MiscUserViewStateManager viewState = new MiscUserViewStateManager(manager);
        // With no record stored yet, the date reads as 0.
        assertEquals(0L, viewState.getStickerStoreLastVisitedDate());
        viewState.setStickerStoreLastVisitedDate(1234L);

        // The setter produces one pending local record, and a second MiscUserViewStateManager on
        // the same manager reads 1234, so the value lives in xdata and not in the first instance.
        assertEquals(1, store.getUpdatedRecords().getResult().size());
        assertEquals(1234L, new MiscUserViewStateManager(manager).getStickerStoreLastVisitedDate());
    }

    @Test
    public void aPrivateRecordFromTheServerIsReadOnlyWithItsMac() {
        // SecureXDataManager shares the same store; once authorize has run, getEncryptionKeySync
        // returns the key it uses for private records.
        SecureXDataManager secure = new SecureXDataManager();
        secure.setup(store, null);
        secure.authorize(new CredentialData(null, "ann", "ann-sha1", null, null), "ann");
        byte[] key = secure.getEncryptionKeySync();
        // The same plain bytes are sealed twice with that key and the same third argument; only
        // the second copy has its MAC removed.
        byte[] plain = ProtoUtils.getBytesForMessage(state(9L));
        secure.processXDataRecords(Arrays.asList(
                XDataRecord.fromObject("enc_view", "sealed", XDataUtils.encryptDataEnvelope(plain, key, new byte[16])),
                XDataRecord.fromObject("enc_view", "stripped", XDataUtils.encryptDataEnvelope(plain, key, new byte[16]).setMac(null))), null);

        // The intact envelope decrypts back to 9.
        assertEquals(Long.valueOf(9L), secure.getPrivateSubrecord("enc_view", "sealed", XMiscUserViewState.class)
                .getResult().getStickerStoreLastVisitedDate());
        // The read of the stripped envelope ends as a failure with no result, not as an empty
        // success.
        Promise<XMiscUserViewState> stripped = secure.getPrivateSubrecord("enc_view", "stripped", XMiscUserViewState.class);
        assertNull(stripped.getResult());
        assertNotNull("an envelope without its MAC is refused", stripped.getFailureReason());
    }
}
