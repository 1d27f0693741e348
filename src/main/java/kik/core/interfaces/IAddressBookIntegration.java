/*
 * Address book upload and opt-in handling. It is set up with an IAddressBookStorage, takes address
 * books for upload, reports upload outcomes and opt-in changes through events, and keeps the phone
 * number and whether the current user can be found.
 */
package kik.core.interfaces;

import com.fenterex.events.Event;
import com.fenterex.events.Promise;

public interface IAddressBookIntegration {
    /**
     * Outcome passed to listeners of eventUploadAddressBookFinished.
     */
    enum AddressBookUploadState {
        SUCCEEDED,
        FAILED
    }

    /**
     * Three states, so UNSET (no choice recorded) can be told apart from FALSE.
     */
    enum UploadInfoPermissionState {
        TRUE,
        FALSE,
        UNSET
    }

    void setup(IAddressBookStorage addressBookStorage);

    void teardown();

    /**
     * Accepts an address book that is already normalized.
     * @param jsonAddressBook The JsonArray of phone number strings in E.164 standard format for uploading address book
     */
    void updateAddressBook(String jsonAddressBook);

    void uploadContactInfo(String jsonAddressBook);

    Event<AddressBookUploadState> eventUploadAddressBookFinished();
    Event<Boolean> eventOptInStateChanged();

    void setOptIn(String token);
    void setOptOut(String token);

    void setNormalizedPhoneNumber(String phoneNumber, boolean manual);

    boolean isPhoneNumberManuallySet();

    Promise<Boolean> isOptIn();

    /**
     * Returns a plain boolean directly, while isOptIn answers through a Promise.
     */
    boolean legacyIsOptIn();

    UploadInfoPermissionState getUserUploadInfoPermissionState();

    boolean hasFinishedOptFlow();

    void setPhoneNumber(String countryCode, boolean canUpload);

    String getPhoneNumber();

    void setCanFindCurrentUser(Boolean canFindCurrentUser);

    /**
     * Boxed Boolean, so callers must handle null as well as true and false.
     */
    Boolean canFindCurrentUser();

    Promise<Void> fixBrokenXDataValues();
}
