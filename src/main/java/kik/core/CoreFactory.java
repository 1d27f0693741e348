package kik.core;

import com.fenterex.core.storage.ContactProfileEntryStorage;
import com.fenterex.core.storage.ConvoProfileEntryStorage;
import com.fenterex.storage.IClientStorage;
import com.fenterex.valkyrie.core.publicgroups.IPublicGroupsStorage;

import kik.core.assets.AssetEntryStorage;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.IAuthManager;
import kik.core.interfaces.IClientMetricsWrapper;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IMultiCoreStorageLocationProvider;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.ISHA1Provider;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IXDataStore;
import kik.core.net.IUrlConstants;
import kik.core.util.ILogUtils;
import lynx.remix.util.ISharedPrefProvider;

/**
 * What the platform gives the core: its storages, its connection to the chat server, its
 * settings, and the parts that need the platform's own services. {@link Core} asks for each once,
 * in the order of the methods here, and builds the core's managers over them.
 */
public interface CoreFactory {

    IMultiCoreStorageLocationProvider getStorageLocationProvider();

    ISharedPrefProvider createSharedPrefProvider();

    /** The main key-value, message and contact storage. */
    IStorage createStorage();

    IClientStorage createClientStorage();

    IXDataStore createXDataStore();

    AssetEntryStorage createAssetEntryStorage();

    ContactProfileEntryStorage createContactProfileEntryStorage();

    ConvoProfileEntryStorage createConvoProfileEntryStorage();

    IPublicGroupsStorage createPublicGroupsStorage();

    /** The chat server's and the content hosts' addresses. */
    IUrlConstants createUrlConstants();

    /** The connection to the chat server. */
    ICommunication createCommunication();

    IProfile createProfile(IStorage storage, ICommunication communication);

    IAuthManager createAuthManager(IStorage storage, IUrlConstants urlConstants);

    IImageManager createImageManager(IStorage storage);

    IAddressBookIntegration createAddressBookIntegration(IStorage storage, ICommunication communication);

    IClientMetricsWrapper createClientMetricsWrapper(IStorage storage);

    ISHA1Provider createSha1Provider();

    ILogUtils getLogUtils();
}
