package lynx.remix.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenterex.clientmetrics.ClientMetricsWrapper;
import com.fenterex.core.storage.ContactProfileEntryStorage;
import com.fenterex.core.storage.ConvoProfileEntryStorage;
import com.fenterex.storage.AndroidClientStorage;
import com.fenterex.storage.IClientStorage;
import com.fenterex.util.AndroidSha1Provider;
import com.fenterex.valkyrie.core.database.ValkyrieDatabase;
import com.fenterex.valkyrie.core.publicgroups.IPublicGroupsStorage;
import com.fenterex.valkyrie.core.publicgroups.SqlPublicGroupsStorage;

import java.io.File;

import kik.core.CoreFactory;
import kik.core.MultiCoreStorageLocationProvider;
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
import kik.core.net.AuthManager;
import kik.core.net.IUrlConstants;
import kik.core.profile.Profile;
import kik.core.util.ILogUtils;
import kik.core.xdata.SQLiteXDataStore;
import lynx.remix.addressbook.AndroidAddressBookIntegration;
import lynx.remix.net.SettingsUrlConstants;
import lynx.remix.net.communicator.AndroidCommunicator;
import lynx.remix.storage.AndroidAssetEntryStorage;
import lynx.remix.storage.AndroidContactProfileEntryStorage;
import lynx.remix.storage.AndroidConvoProfileEntryStorage;
import lynx.remix.storage.AndroidStorage;
import lynx.remix.util.AndroidImageManager;
import lynx.remix.util.ICoreSharedPrefProvider;
import lynx.remix.util.ISharedPrefProvider;
import lynx.remix.util.LogUtils;

/**
 * What the Android platform gives the core ({@link kik.core.Core}): the app's storages on the device, its settings,
 * the connection to the chat server at the address the settings hold, and the parts that use Android's services.
 */
public class AndroidCoreFactory implements CoreFactory {

    /** The folder, under the app's files and cache folders, that holds the user's data. */
    static final String APP_FOLDER = "remix";

    /** The settings that hold the servers' addresses (SettingsUrlConstants' keys); a reset of the user's data keeps them. */
    public static final String SERVER_SETTINGS = "server";

    private final Context context;
    private IStorage storage;

    public AndroidCoreFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Where the user's files go: APP_FOLDER under the files folder, the external cache (or the cache) folder. */
    static IMultiCoreStorageLocationProvider locationProvider(Context context) {
        File external = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new MultiCoreStorageLocationProvider(APP_FOLDER, context.getFilesDir(), external, context.getCacheDir());
    }

    @Override
    public IMultiCoreStorageLocationProvider getStorageLocationProvider() {
        return locationProvider(context);
    }

    @Override
    public ISharedPrefProvider createSharedPrefProvider() {
        return new SharedPrefProvider(context);
    }

    @Override
    public IStorage createStorage() {
        storage = new AndroidStorage(context);
        return storage;
    }

    @Override
    public IClientStorage createClientStorage() {
        return new AndroidClientStorage(context);
    }

    @Override
    public IXDataStore createXDataStore() {
        return new SQLiteXDataStore(context, "xdata.db");
    }

    @Override
    public AssetEntryStorage createAssetEntryStorage() {
        return new AndroidAssetEntryStorage(context);
    }

    @Override
    public ContactProfileEntryStorage createContactProfileEntryStorage() {
        return new AndroidContactProfileEntryStorage(context);
    }

    @Override
    public ConvoProfileEntryStorage createConvoProfileEntryStorage() {
        return new AndroidConvoProfileEntryStorage(context);
    }

    /** Kept in the app's database; its settings go to the main storage (made before it, see CoreFactory). */
    @Override
    public IPublicGroupsStorage createPublicGroupsStorage() {
        return new SqlPublicGroupsStorage(ValkyrieDatabase.getInstance(), storage);
    }

    @Override
    public IUrlConstants createUrlConstants() {
        return new SettingsUrlConstants(context.getSharedPreferences(SERVER_SETTINGS, Context.MODE_PRIVATE));
    }

    @Override
    public ICommunication createCommunication() {
        return new AndroidCommunicator();
    }

    @Override
    public IProfile createProfile(IStorage storage, ICommunication communication) {
        return new Profile(storage, communication);
    }

    @Override
    public IAuthManager createAuthManager(IStorage storage, IUrlConstants urlConstants) {
        return new AuthManager(storage, urlConstants);
    }

    @Override
    public IImageManager createImageManager(IStorage storage) {
        return new AndroidImageManager(context, storage);
    }

    @Override
    public IAddressBookIntegration createAddressBookIntegration(IStorage storage, ICommunication communication) {
        return new AndroidAddressBookIntegration(context, storage, communication);
    }

    @Override
    public IClientMetricsWrapper createClientMetricsWrapper(IStorage storage) {
        return new ClientMetricsWrapper(storage);
    }

    @Override
    public ISHA1Provider createSha1Provider() {
        return new AndroidSha1Provider();
    }

    @Override
    public ILogUtils getLogUtils() {
        return new LogUtils.LogUtilAccessor();
    }

    /**
     * The app's shared preferences: the default ones, ones that survive a reset of the user's data, and named ones.
     */
    static final class SharedPrefProvider implements ICoreSharedPrefProvider {
        private static final String ULTRA_PERSISTENT = "ultra_persistent";

        private final Context context;

        SharedPrefProvider(Context context) {
            this.context = context;
        }

        @Override
        public SharedPreferences getDefaultSharedPrefs() {
            return PreferenceManager.getDefaultSharedPreferences(context);
        }

        @Override
        public SharedPreferences getUltraPersistentSharedPrefs() {
            return getSharedPrefsForName(ULTRA_PERSISTENT);
        }

        @Override
        public SharedPreferences getSharedPrefsForName(String name) {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        @Override
        public String getDefaultSharedPrefsName() {
            return context.getPackageName() + "_preferences";
        }

        /** Drops what the given user's core kept in the default preferences (a log-out or a reset). */
        @Override
        public void deleteCurrentSharedPrefsForCore(String username) {
            getDefaultSharedPrefs().edit().clear().commit();
        }
    }
}
