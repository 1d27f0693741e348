package lynx.remix.addressbook;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.fenterex.events.Event;
import com.fenterex.events.Fireable;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.google.common.hash.BloomFilter;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kik.core.datatypes.AddressBookEntry;
import kik.core.datatypes.AddressBookSettings;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.IAddressBookStorage;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;
import kik.core.net.outgoing.OutgoingXmppIq;
import kik.core.net.outgoing.OutgoingXmppStanza;

/**
 * Address book matching: with the user's consent (opt-in), the phone numbers and email addresses of the device's
 * contacts go to the chat server, which matches them with its users; with the user's leave ("let friends find
 * me"), the user's own phone number goes there so that others' address books find the user. The choices and the
 * user's number are kept in the storage (and in the address book storage, with the user's xdata, once one is set
 * up); entries already sent are kept in its filter and not sent again.
 */
public class AndroidAddressBookIntegration implements IAddressBookIntegration {

    /** The legacy opt-in flag (the conversations screen writes it too). */
    static final String KEY_OPT_IN = "kik.addressbook.permission";
    static final String KEY_FLOW_FINISHED = "kik.addressbook.flow.finished";
    static final String KEY_PHONE_NUMBER = "AddressIntegration.PHONE_NUMBER";
    static final String KEY_PHONE_NUMBER_MANUAL = "AddressIntegration.PHONE_NUMBER_MANUAL";

    private final Context context;
    private final IStorage storage;
    private final ICommunication communication;
    private final Executor executor;
    private final Fireable<AddressBookUploadState> uploadFinished = new Fireable<>(this);
    private final Fireable<Boolean> optInStateChanged = new Fireable<>(this);
    private IAddressBookStorage addressBookStorage;

    public AndroidAddressBookIntegration(Context context, IStorage storage, ICommunication communication) {
        this(context, storage, communication, Executors.newSingleThreadExecutor());
    }

    AndroidAddressBookIntegration(Context context, IStorage storage, ICommunication communication, Executor executor) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.storage = storage;
        this.communication = communication;
        this.executor = executor;
    }

    @Override
    public void setup(IAddressBookStorage addressBookStorage) {
        this.addressBookStorage = addressBookStorage;
    }

    @Override
    public void teardown() {
        addressBookStorage = null;
    }

    // region upload

    /**
     * Sends the device's contacts that were not sent yet, when the user has opted in; the origin names the screen
     * that asked. Tells eventUploadAddressBookFinished how it went.
     */
    @Override
    public void updateAddressBook(final String origin) {
        if (!legacyIsOptIn()) {
            return;
        }
        executor.execute(() -> {
            List<AddressBookEntry> entries;
            try {
                entries = notYetSent(readDeviceAddressBook());
            }
            catch (SecurityException | IOException e) {
                uploadFinished.fire(AddressBookUploadState.FAILED);
                return;
            }
            final List<AddressBookEntry> sent = entries;
            communication.sendStanza(new AddressBookRequest(sent, null, origin)).add(new PromiseListener<OutgoingXmppStanza>() {
                @Override
                public void succeeded(OutgoingXmppStanza stanza) {
                    IAddressBookStorage abStorage = addressBookStorage;
                    if (abStorage != null) {
                        try {
                            abStorage.addValuesToFilter(sent);
                        }
                        catch (IOException e) {
                            // the entries go again with the next update
                        }
                    }
                    uploadFinished.fire(AddressBookUploadState.SUCCEEDED);
                }

                @Override
                public void failedOrCancelled(Throwable e) {
                    uploadFinished.fire(AddressBookUploadState.FAILED);
                }
            });
        });
    }

    /** Sends the user's own phone number, when the user lets friends find them and the number is known. */
    @Override
    public void uploadContactInfo(String origin) {
        String phoneNumber = getPhoneNumber();
        if (!Boolean.TRUE.equals(canFindCurrentUser()) || phoneNumber == null || phoneNumber.isEmpty()) {
            return;
        }
        communication.sendStanza(new AddressBookRequest(new ArrayList<>(), phoneNumber, origin));
    }

    /** The phone numbers (normalized) and email addresses (lower case) of the device's contacts, each once. */
    List<AddressBookEntry> readDeviceAddressBook() {
        Set<String> phones = new LinkedHashSet<>();
        Set<String> emails = new LinkedHashSet<>();
        ContentResolver resolver = context.getContentResolver();
        try (Cursor c = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            while (c != null && c.moveToNext()) {
                String phone = normalizePhoneNumber(c.getString(0));
                if (!phone.isEmpty() && !phone.equals("+")) {
                    phones.add(phone);
                }
            }
        }
        try (Cursor c = resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Email.ADDRESS}, null, null, null)) {
            while (c != null && c.moveToNext()) {
                String email = c.getString(0);
                if (email != null && email.trim().contains("@")) {
                    emails.add(email.trim().toLowerCase(Locale.US));
                }
            }
        }
        List<AddressBookEntry> entries = new ArrayList<>();
        for (String phone : phones) {
            entries.add(new AddressBookEntry(AddressBookEntry.Type.PHONE, phone));
        }
        for (String email : emails) {
            entries.add(new AddressBookEntry(AddressBookEntry.Type.EMAIL, email));
        }
        return entries;
    }

    private List<AddressBookEntry> notYetSent(List<AddressBookEntry> entries) throws IOException {
        IAddressBookStorage abStorage = addressBookStorage;
        BloomFilter<CharSequence> sent = abStorage == null ? null : abStorage.getStoredFilter();
        if (sent == null) {
            return entries;
        }
        List<AddressBookEntry> fresh = new ArrayList<>();
        for (AddressBookEntry entry : entries) {
            if (!sent.mightContain(entry.getValue())) {
                fresh.add(entry);
            }
        }
        return fresh;
    }

    /** A leading '+' and then only the digits: "+1 (555) 010-2233" gives "+15550102233"; null gives "". */
    static String normalizePhoneNumber(String phone) {
        if (phone == null || phone.isEmpty()) {
            return "";
        }
        return (phone.trim().startsWith("+") ? "+" : "") + phone.replaceAll("[^0-9]", "");
    }

    @Override
    public Event<AddressBookUploadState> eventUploadAddressBookFinished() {
        return uploadFinished.getEvent();
    }

    // endregion

    // region choices

    @Override
    public Event<Boolean> eventOptInStateChanged() {
        return optInStateChanged.getEvent();
    }

    /** The user agreed to matching (from the screen the token names): kept, and the address book goes up. */
    @Override
    public void setOptIn(String token) {
        storage.putBoolean(KEY_OPT_IN, true);
        storage.putBoolean(KEY_FLOW_FINISHED, true);
        IAddressBookStorage abStorage = addressBookStorage;
        if (abStorage != null) {
            abStorage.setOptIn();
        }
        optInStateChanged.fire(true);
        updateAddressBook(token);
        uploadContactInfo(token);
    }

    /**
     * The user declined matching: kept, and the filter of entries sent is dropped; a user who still lets friends
     * find them sends the own number.
     */
    @Override
    public void setOptOut(String token) {
        storage.putBoolean(KEY_OPT_IN, false);
        storage.putBoolean(KEY_FLOW_FINISHED, true);
        IAddressBookStorage abStorage = addressBookStorage;
        if (abStorage != null) {
            abStorage.setOptOut();
            abStorage.clearFilter();
        }
        optInStateChanged.fire(false);
        uploadContactInfo(token);
    }

    @Override
    public Promise<Boolean> isOptIn() {
        IAddressBookStorage abStorage = addressBookStorage;
        if (abStorage != null) {
            return abStorage.isOptIn();
        }
        Promise<Boolean> optIn = new Promise<>();
        optIn.resolve(legacyIsOptIn());
        return optIn;
    }

    @Override
    public boolean legacyIsOptIn() {
        return storage.getBoolean(KEY_OPT_IN, false);
    }

    @Override
    public boolean hasFinishedOptFlow() {
        return storage.getBoolean(KEY_FLOW_FINISHED, false);
    }

    @Override
    public UploadInfoPermissionState getUserUploadInfoPermissionState() {
        Boolean canFind = canFindCurrentUser();
        if (canFind == null) {
            return UploadInfoPermissionState.UNSET;
        }
        return canFind ? UploadInfoPermissionState.TRUE : UploadInfoPermissionState.FALSE;
    }

    /** Null clears the choice (the user has not made it). */
    @Override
    public void setCanFindCurrentUser(Boolean canFindCurrentUser) {
        if (canFindCurrentUser == null) {
            storage.removeValue(IAddressBookStorage.UPLOAD_MY_INFO_OPT_IN_KEY);
        }
        else {
            storage.putBoolean(IAddressBookStorage.UPLOAD_MY_INFO_OPT_IN_KEY, canFindCurrentUser);
        }
        IAddressBookStorage abStorage = addressBookStorage;
        if (abStorage != null) {
            abStorage.setCanFindCurrentUser(canFindCurrentUser);
        }
    }

    @Override
    public Boolean canFindCurrentUser() {
        IAddressBookStorage abStorage = addressBookStorage;
        if (abStorage != null) {
            return abStorage.canFindCurrentUser();
        }
        if (!storage.contains(IAddressBookStorage.UPLOAD_MY_INFO_OPT_IN_KEY)) {
            return null;
        }
        return storage.getBoolean(IAddressBookStorage.UPLOAD_MY_INFO_OPT_IN_KEY);
    }

    // endregion

    // region the user's phone number

    @Override
    public void setNormalizedPhoneNumber(String phoneNumber, boolean manual) {
        storage.putString(KEY_PHONE_NUMBER, phoneNumber);
        storage.putBoolean(KEY_PHONE_NUMBER_MANUAL, manual);
    }

    @Override
    public boolean isPhoneNumberManuallySet() {
        return storage.getBoolean(KEY_PHONE_NUMBER_MANUAL, false);
    }

    /** The number the device gave (not typed by the user); with canUpload it goes up at once when it may. */
    @Override
    public void setPhoneNumber(String phoneNumber, boolean canUpload) {
        setNormalizedPhoneNumber(normalizePhoneNumber(phoneNumber), false);
        if (canUpload) {
            uploadContactInfo(null);
        }
    }

    @Override
    public String getPhoneNumber() {
        return storage.getString(KEY_PHONE_NUMBER);
    }

    // endregion

    /**
     * After a log-in brought the user's xdata: the address book storage reads its settings again, and a choice
     * that the device holds but xdata lost is written back there.
     */
    @Override
    public Promise<Void> fixBrokenXDataValues() {
        final Promise<Void> fixed = new Promise<>();
        final IAddressBookStorage abStorage = addressBookStorage;
        if (abStorage == null) {
            fixed.resolve(null);
            return fixed;
        }
        abStorage.loadAddressBookSettingsFromXData();
        abStorage.getAddressBookSettings().add(new PromiseListener<AddressBookSettings>() {
            @Override
            public void succeeded(AddressBookSettings settings) {
                if ((settings == null || settings.isOptedIn() == null) && hasFinishedOptFlow()) {
                    if (legacyIsOptIn()) {
                        abStorage.setOptIn();
                    }
                    else {
                        abStorage.setOptOut();
                    }
                }
            }

            @Override
            public void done() {
                fixed.resolve(null);
            }
        });
        return fixed;
    }

    /**
     * The upload to the chat server: &lt;query xmlns="kik:iq:address-book" origin="..."&gt; with an &lt;entry
     * type="phone|email"&gt; for each address book entry and, when the user lets friends find them, &lt;my-phone&gt;.
     */
    static final class AddressBookRequest extends OutgoingXmppIq {
        static final String XMLNS = "kik:iq:address-book";

        private final List<AddressBookEntry> entries;
        private final String myPhone;
        private final String origin;

        AddressBookRequest(List<AddressBookEntry> entries, String myPhone, String origin) {
            super(null, "set");
            this.entries = entries;
            this.myPhone = myPhone;
            this.origin = origin;
        }

        @Override
        protected void writeInnerIq(KikXmlSerializer s) throws IOException {
            s.startTag("query").attribute("xmlns", XMLNS);
            if (origin != null) {
                s.attribute("origin", origin);
            }
            for (AddressBookEntry entry : entries) {
                s.startTag("entry").attribute("type", entry.getType() == AddressBookEntry.Type.PHONE ? "phone" : "email")
                        .text(entry.getValue()).endTag("entry");
            }
            if (myPhone != null) {
                s.textElement("my-phone", myPhone);
            }
            s.endTag("query");
        }

        @Override
        protected void parseResponse(KikXmlParser parser) throws IOException, XmlPullParserException {
            while (!parser.atEndOf("iq")) {
                parser.next();
            }
        }
    }
}
