/*
 * Runs AndroidAddressBookIntegration against a fake contacts provider, real AndroidStorage and a
 * proxy ICommunication that records each stanza's XML and answers it. The integration gets
 * Runnable::run for running work, so uploads finish inside the calling method and sent and
 * finished can be checked right after. Opting in sends one stanza with the normalized,
 * deduplicated contacts and, when the user is findable, a second stanza with only the own number.
 * The finished event reports SUCCEEDED or FAILED from the proxy's answer. Opting out uploads no
 * contacts, and the find-me choice is kept as UNSET, TRUE or FALSE.
 */
package lynx.remix.addressbook;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.fenterex.events.EventHub;
import com.fenterex.events.Promise;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kik.core.interfaces.IAddressBookIntegration.AddressBookUploadState;
import kik.core.interfaces.IAddressBookIntegration.UploadInfoPermissionState;
import kik.core.interfaces.ICommunication;
import kik.core.net.KikXmlSerializer;
import kik.core.net.outgoing.OutgoingXmppStanza;
import lynx.remix.storage.AndroidStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Address book matching: opting in sends the device's contacts (each once, normalized) to the chat server and
 * tells how it went; opting out sends none, but a user who lets friends find them still sends the own number; the
 * "find me" choice has three states.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidAddressBookIntegrationTest {

    /** The device's contacts: three ways of writing one number, another number, and two email addresses. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every row holds one value, so this works only when the caller asks for a single
            // column; MatrixCursor rejects rows of any other width.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                // The phone rows must reduce to two entries: both spellings of the first number
                // become one, and the row with no digits is dropped.
                cursor.addRow(new Object[]{"+1 (555) 010-2233"});
                cursor.addRow(new Object[]{"+1 555.010.2233"});
                cursor.addRow(new Object[]{"555 010 4455"});
                cursor.addRow(new Object[]{"call me"});
            }
            else if (uri.equals(ContactsContract.CommonDataKinds.Email.CONTENT_URI)) {
                // The email rows must reduce to one entry: trimming and lower-casing merge the
                // first two, and the non-address is dropped.
                cursor.addRow(new Object[]{" Ann@Example.COM "});
                cursor.addRow(new Object[]{"ann@example.com"});
                cursor.addRow(new Object[]{"not an address"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * The XML text of every stanza sent, in order.
     */
    private final List<String> sent = new ArrayList<>();
    /**
     * Each state the upload-finished event reports.
     */
    private final List<AddressBookUploadState> finished = new ArrayList<>();
    /** Holds the test's listener: an event lists it weakly. */
    private final EventHub events = new EventHub();
    /**
     * When true, the proxy fails every answer with an IOException.
     */
    private boolean serverRefuses;
    private AndroidStorage storage;
    private AndroidAddressBookIntegration integration;

    /** The chat connection: keeps each stanza's XML and answers it (or refuses it). */
    private ICommunication communication() {
        // sendStanza serialises the stanza to XML text for the asserts, then resolves or fails the
        // returned promise before returning; all other methods return null.
        return (ICommunication) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ICommunication.class},
                (proxy, method, args) -> {
                    if (!method.getName().equals("sendStanza")) {
                        return null;
                    }
                    OutgoingXmppStanza stanza = (OutgoingXmppStanza) args[0];
                    KikXmlSerializer xml = new KikXmlSerializer();
                    stanza.writeXml(xml);
                    sent.add(xml.toString());
                    Promise<OutgoingXmppStanza> answer = new Promise<>();
                    if (serverRefuses) {
                        answer.fail(new IOException("refused"));
                    }
                    else {
                        answer.resolve(stanza);
                    }
                    return answer;
                });
    }

    @Before
    public void setUp() {
        // Registers the fake provider under the contacts authority, so the integration's contact
        // queries reach it.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        storage = new AndroidStorage(RuntimeEnvironment.getApplication());
        storage.setup();
        // Runnable::run runs any work handed to it on the calling thread.
        integration = new AndroidAddressBookIntegration(RuntimeEnvironment.getApplication(), storage, communication(), Runnable::run);
        events.attach(integration.eventUploadAddressBookFinished(), (sender, state) -> finished.add(state));
    }

    @Test
    public void optingInSendsTheAddressBookOnceNormalizedAndTellsThatItWentUp() {
        // The own number is set and the user made findable first, so opting in also sends the
        // number.
        integration.setNormalizedPhoneNumber("+15550009999", true);
        integration.setCanFindCurrentUser(true);
        integration.setOptIn("talk-to");

        // There are two stanzas: the contact upload first, then the own number on its own.
        assertEquals(2, sent.size());
        String upload = sent.get(0);
        assertTrue(upload, upload.contains("xmlns=\"kik:iq:address-book\""));
        assertTrue(upload, upload.contains("origin=\"talk-to\""));
        // Each contact appears once: the two spellings of the first number merge with their prefix
        // kept, the local number stays without a prefix, and the padded address merges with the
        // plain one. With "call me" and the non-address dropped, three entries remain.
        assertEquals(1, count(upload, ">+15550102233<"));
        assertEquals(1, count(upload, ">5550104455<"));
        assertEquals(1, count(upload, ">ann@example.com<"));
        assertEquals(3, count(upload, "<entry "));
        // The own number never travels in the upload stanza, and the number stanza carries no
        // entries.
        assertFalse(upload.contains("my-phone"));
        assertTrue(sent.get(1), sent.get(1).contains("<my-phone>+15550009999</my-phone>"));
        assertFalse(sent.get(1).contains("<entry"));

        // There is exactly one finished event, SUCCEEDED, and all three opt-in readings agree.
        assertEquals(1, finished.size());
        assertEquals(AddressBookUploadState.SUCCEEDED, finished.get(0));
        assertTrue(integration.legacyIsOptIn());
        assertTrue(integration.hasFinishedOptFlow());
        assertEquals(Boolean.TRUE, integration.isOptIn().getResult());
    }

    @Test
    public void aRefusedUploadIsReportedAsFailed() {
        // With every answer refused, the upload still goes out once and reports FAILED, yet the
        // user stays opted in; a null origin is accepted.
        serverRefuses = true;
        integration.setOptIn(null);

        assertEquals(1, sent.size());
        assertEquals(1, finished.size());
        assertEquals(AddressBookUploadState.FAILED, finished.get(0));
        assertTrue(integration.legacyIsOptIn());
    }

    @Test
    public void optingOutSendsNoAddressBookButTheOwnNumberWhileFindable() {
        // The own number is normalized on the way in, and the false flag leaves it marked as not
        // manually set.
        integration.setPhoneNumber("+1 (555) 000-1111", false);
        assertEquals("+15550001111", integration.getPhoneNumber());
        assertFalse(integration.isPhoneNumberManuallySet());

        integration.setCanFindCurrentUser(true);
        // Opting out while findable sends only the own number, with no entries.
        integration.setOptOut("talk-to");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).contains("<my-phone>+15550001111</my-phone>"));
        assertFalse(sent.get(0).contains("<entry"));

        // Once the user is not findable, opting out again and asking for an update send nothing
        // more and fire no finished event.
        integration.setCanFindCurrentUser(false);
        integration.setOptOut("settings");
        integration.updateAddressBook("settings");
        assertEquals(1, sent.size());
        assertTrue(finished.isEmpty());
        assertFalse(integration.legacyIsOptIn());
        assertEquals(Boolean.FALSE, integration.isOptIn().getResult());
    }

    @Test
    public void theFindMeChoiceHasThreeStates() {
        // Before any choice the state is UNSET, and canFindCurrentUser returns null rather than
        // false.
        assertEquals(UploadInfoPermissionState.UNSET, integration.getUserUploadInfoPermissionState());
        assertNull(integration.canFindCurrentUser());

        integration.setCanFindCurrentUser(true);
        assertEquals(UploadInfoPermissionState.TRUE, integration.getUserUploadInfoPermissionState());
        integration.setCanFindCurrentUser(false);
        assertEquals(UploadInfoPermissionState.FALSE, integration.getUserUploadInfoPermissionState());
        assertEquals(Boolean.FALSE, integration.canFindCurrentUser());

        // Setting null returns the choice to UNSET.
        integration.setCanFindCurrentUser(null);
        assertEquals(UploadInfoPermissionState.UNSET, integration.getUserUploadInfoPermissionState());
    }

    /**
     * Counts matches by restarting one character past each one, so overlapping matches also count;
     * an absent part gives 0.
     */
    private static int count(String text, String part) {
        int n = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }
}
