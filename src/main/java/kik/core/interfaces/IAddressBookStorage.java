/*
 * Persisted address book state: a Bloom filter of added entries, opt-in flags, discoverability,
 * and settings loaded from XData. setup receives the XData manager, general storage and two
 * promises.
 */
package kik.core.interfaces;

import com.google.common.hash.BloomFilter;
import com.fenterex.events.Promise;

import java.io.IOException;
import java.util.List;

import kik.core.datatypes.AddressBookEntry;
import kik.core.datatypes.AddressBookSettings;
import kik.core.xdata.IXDataManager;

public interface IAddressBookStorage {
    void setup(IXDataManager xDataManager, IStorage storage, Promise<Object> eventInitSucceeded, Promise<Object> eventUploadDisabled);
    void teardown();

    /**
     * A Bloom filter can report false positives but never false negatives, so a hit means an entry
     * was probably added.
     */
    BloomFilter<CharSequence> getStoredFilter() throws IOException;
    void clearFilter();
    /**
     * May throw IOException, like reading the stored filter.
     */
    void addValuesToFilter(List<AddressBookEntry> keysToAdd) throws IOException;

    boolean legacyIsOptIn();

    Promise<Boolean> isOptIn();

    void setOptIn();

    void setOptOut();

    void setCanFindCurrentUser(Boolean canFindCurrentUser);
    /**
     * Boxed Boolean, so a null result is possible.
     */
    Boolean canFindCurrentUser();

    void loadAddressBookSettingsFromXData();

    Promise<AddressBookSettings> getAddressBookSettings();

    /**
     * Storage keys for the two opt-in settings, upload-my-info and matching.
     */
    String UPLOAD_MY_INFO_OPT_IN_KEY = "AddressIntegration.UPLOAD_MY_INFO_OPT_IN_KEY";
    String MATCHING_OPT_IN_KEY = "AddressIntegration.MATCHING_OPT_IN_KEY";
}
