/*
 * Builds the app's core once from a CoreFactory and owns every part it makes. The constructor
 * takes the platform's storages and connection, builds the managers over them, then calls setup,
 * which wires the parts in dependency order and subscribes to the persisted credentials' auth
 * status. setup and teardown are synchronized and paired through the setUp flag, so repeating
 * either call does nothing. Auth status flows from CredentialData into onAuthStatus, which
 * authorizes xdata and the connection and fires the login event when the status changes. Sign-out
 * clears storage and credentials; while the core is set up, that clearing is what reports the user
 * as signed out.
 */
package kik.core;

import com.fenterex.core.storage.ContactProfileEntryStorage;
import com.fenterex.core.storage.ConvoProfileEntryStorage;
import com.fenterex.events.Event;
import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;
import com.fenterex.events.Fireable;
import com.fenterex.events.Promise;
import com.fenterex.storage.IClientStorage;
import com.fenterex.valkyrie.core.publicgroups.IPublicGroupsStorage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kik.core.abtesting.AbLocalPreRegistrationService;
import kik.core.abtesting.AbNetworkService;
import kik.core.abtesting.AbStorage;
import kik.core.abtesting.IAbPreRegistrationService;
import kik.core.abtesting.IAbService;
import kik.core.assets.AssetEntryStorage;
import kik.core.chat.profile.ConversationManager;
import kik.core.groups.GroupNetworkService;
import kik.core.groups.IGroupNetworkService;
import kik.core.interfaces.IAbStorage;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.IAuthManager;
import kik.core.interfaces.IClientMetricsWrapper;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IDeviceEvents;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IMultiCoreStorageLocationProvider;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.ISHA1Provider;
import kik.core.interfaces.IServerClock;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.net.IUrlConstants;
import kik.core.profile.GroupManager;
import kik.core.profile.UserProfile;
import kik.core.xdata.ISecureXDataManager;
import kik.core.xdata.SecureXDataManager;
import lynx.remix.util.ISharedPrefProvider;
import rx.Subscription;

/**
 * The core of the app: the storages and the connection the platform gives (through a
 * {@link CoreFactory}), and the managers built over them: the user's profile, xdata, groups,
 * conversations, A/B tests and group search. It is built once when the app starts; signing in
 * authorizes the connection and xdata with the persisted credentials.
 */
public class Core implements ICoreEvents, ICoreAuthority {

    private final CoreFactory factory;
    /**
     * One thread shared by device events, the connection, the user profile, the group manager and
     * the conversation manager, so the tasks they post run one at a time in submission order.
     */
    private final ExecutorService eventExecutor = Executors.newSingleThreadExecutor();
    /**
     * Holds the eventConnected listener that setup attaches; teardown's detachAll removes it, and
     * a new setup attaches a fresh one.
     */
    private final EventHub eventHub = new EventHub();

    private final Fireable<Object> loginStatusChangedFire = new Fireable<Object>(this);
    private final Fireable<Object> teardownFire = new Fireable<Object>(this);
    private final Fireable<Object> killCoreFire = new Fireable<Object>(this);
    /**
     * Resolved at most once in the Core's life: teardown does not replace it, so after a teardown
     * and a new setup it already reads as done.
     */
    private final Promise<Object> configChangedPromise = new Promise<Object>();

    private final IMultiCoreStorageLocationProvider storageLocationProvider;
    private final ISharedPrefProvider sharedPrefProvider;
    private final IStorage storage;
    private final IClientStorage clientStorage;
    private final AssetEntryStorage assetEntryStorage;
    private final ContactProfileEntryStorage contactProfileEntryStorage;
    private final ConvoProfileEntryStorage convoProfileEntryStorage;
    private final IPublicGroupsStorage publicGroupsStorage;
    private final IUrlConstants urlConstants;
    private final IServerClock serverClock = new ServerClock();
    private final DeviceEvents deviceEvents = new DeviceEvents();
    private final ICommunication communication;
    /**
     * Made here rather than by the factory; it gets its store and the connection only in setup,
     * which is where factory.createXDataStore is called.
     */
    private final SecureXDataManager xDataManager = new SecureXDataManager();
    private final UserProfile userProfile;
    private final IProfile profile;
    private final GroupManager groupManager;
    private final ConversationManager conversation;
    private final IAuthManager authManager;
    private final IImageManager imageManager;
    private final IAddressBookIntegration addressBookIntegration;
    private final IClientMetricsWrapper clientMetricsWrapper;
    private final ISHA1Provider sha1Provider;
    private final IAbStorage abStorage;
    private final IAbService abService;
    private final IAbPreRegistrationService abPreRegistrationService = new AbLocalPreRegistrationService();
    private final IGroupNetworkService groupNetworkService;

    private Subscription authStatusSubscription;
    /**
     * The last login state reported to listeners. It starts false, so a first auth status of true
     * fires the login event and a first false fires nothing.
     */
    private boolean authed;
    private boolean setUp;

    public Core(CoreFactory factory) {
        this.factory = factory;
        storageLocationProvider = factory.getStorageLocationProvider();
        sharedPrefProvider = factory.createSharedPrefProvider();
        storage = factory.createStorage();
        clientStorage = factory.createClientStorage();
        assetEntryStorage = factory.createAssetEntryStorage();
        contactProfileEntryStorage = factory.createContactProfileEntryStorage();
        convoProfileEntryStorage = factory.createConvoProfileEntryStorage();
        publicGroupsStorage = factory.createPublicGroupsStorage();
        urlConstants = factory.createUrlConstants();
        communication = factory.createCommunication();
        profile = factory.createProfile(storage, communication);
        authManager = factory.createAuthManager(storage, urlConstants);
        imageManager = factory.createImageManager(storage);
        addressBookIntegration = factory.createAddressBookIntegration(storage, communication);
        clientMetricsWrapper = factory.createClientMetricsWrapper(storage);
        sha1Provider = factory.createSha1Provider();

        userProfile = new UserProfile(storage, communication);
        // storage.getKikGroups() is read before storage.setup() has run, because setup starts only
        // at the end of the constructor.
        groupManager = new GroupManager(storage.getKikGroups(), profile, communication, storage, eventExecutor, factory.getLogUtils());
        // The conversation manager needs groupManager and userProfile to exist already, so these
        // constructions must keep their order.
        conversation = new ConversationManager(communication, storage, profile, userProfile, groupManager, eventExecutor, xDataManager);
        abStorage = new AbStorage(storage);
        abService = new AbNetworkService(communication, xDataManager, storage);
        groupNetworkService = new GroupNetworkService(communication);

        // Running setup here means a new Core is wired before anyone can get it; a later setup
        // call returns early unless teardown ran in between.
        setup();
    }

    /**
     * Sets the parts up in the order they depend on each other, then authorizes them if the user
     * is signed in, and again each time the persisted credentials change.
     */
    @Override
    public synchronized void setup() {
        if (setUp) {
            return;
        }
        // The flag is set before any step runs, so if a step throws it stays true, and further
        // setup calls return early until teardown.
        setUp = true;
        storage.setup();
        // deviceEvents comes before communication, and communication before xDataManager, because
        // each later part is handed the earlier one; clientMetricsWrapper in turn takes
        // xDataManager.
        deviceEvents.setup(eventExecutor, this);
        communication.setup(storage, deviceEvents, eventExecutor, factory, urlConstants, serverClock);
        xDataManager.setup(factory.createXDataStore(), communication);
        clientMetricsWrapper.setup(xDataManager);
        userProfile.setup(eventExecutor);
        profile.setup();
        // unknown senders are looked up as their messages arrive
        profile.setMessageReceivedEvent(conversation.receivedMessage());
        groupManager.setup(conversation);
        conversation.setup();
        storage.coreSetupComplete();

        eventHub.attach(communication.eventConnected(), new EventListener<Boolean>() {
            @Override
            public void onEvent(Object sender, Boolean connected) {
                // Boolean.TRUE.equals tolerates a null payload, and the isDone check keeps later
                // reconnects from resolving the promise again.
                if (Boolean.TRUE.equals(connected) && !configChangedPromise.isDone()) {
                    configChangedPromise.resolve(null);
                }
            }
        });
        // authStatus starts with the current storage, so onAuthStatus runs right here, on this
        // thread, with the present state (the lock is reentrant). Later emissions run on whichever
        // thread persisted or cleared the credentials. Because authStatus drops repeats, a change
        // that leaves the user signed in, such as new passkeys, never reaches onAuthStatus.
        authStatusSubscription = CredentialData.authStatus(storage).subscribe(this::onAuthStatus);
        // the messages left unsent when the app last stopped go out (the connection sends them once it is up)
        conversation.coreSetupComplete();
    }

    /**
     * Worked case: if the user is signed out at start, the status is false, so nothing is
     * authorized, and because authed is already false nothing fires. A later sign-in gives true,
     * which authorizes xdata, then the connection, and fires the login event with true.
     */
    private synchronized void onAuthStatus(boolean nowAuthed) {
        if (nowAuthed) {
            // The credentials are read again from storage because the status stream carries only a
            // boolean.
            CredentialData credentials = CredentialData.getPersistedCredentials(storage);
            xDataManager.authorize(credentials, credentials.getUsername());
            communication.authorize(credentials);
        }
        if (nowAuthed != authed) {
            authed = nowAuthed;
            loginStatusChangedFire.fire(nowAuthed);
        }
    }

    @Override
    public synchronized void teardown() {
        if (!setUp) {
            return;
        }
        setUp = false;
        // Listeners hear of the teardown first, while every part is still alive.
        teardownFire.fire(null);
        // Unsubscribing before the parts go keeps a credential change from authorizing a torn-down
        // connection. The null check covers a setup that threw before the subscription was made.
        if (authStatusSubscription != null) {
            authStatusSubscription.unsubscribe();
        }
        eventHub.detachAll();
        // Parts are torn down roughly in the reverse order of setup, with storage last.
        conversation.teardown();
        groupManager.teardown();
        profile.teardown();
        userProfile.teardown();
        authManager.teardown();
        addressBookIntegration.teardown();
        clientMetricsWrapper.teardown();
        xDataManager.teardown();
        communication.teardown();
        deviceEvents.teardown();
        storage.teardown();
    }

    // ---- ICoreEvents

    @Override
    public Event<Object> coreTeardown() {
        return teardownFire.getEvent();
    }

    @Override
    public Event<Object> killCore() {
        return killCoreFire.getEvent();
    }

    /**
     * The server signed the user out: the credentials and the user's data are dropped.
     */
    @Override
    public void notifyUserBooted() {
        notifyKillCore();
    }

    /**
     * The user signed out: as when booted, the credentials and the user's data are dropped.
     */
    @Override
    public void notifyKillCore() {
        // killCore fires before anything is cleared, so listeners still see the user's data.
        // Clearing the credentials emits on CredentialData's change stream; while the core is set
        // up, that reaches onAuthStatus with false, which fires the login event with false if the
        // user was signed in.
        killCoreFire.fire(null);
        storage.clearAll(userProfile.getProfileData());
        CredentialData.clear(storage);
        // the user's conversations held in memory go with the stored ones (his contacts and groups go with the
        // credentials, see Profile)
        conversation.clearConversations();
    }

    // ---- what the app and the graph take from the core

    public Event<Object> eventLoginStatusChanged() {
        return loginStatusChangedFire.getEvent();
    }

    /**
     * Resolves once the connection first comes up, when the server's configuration applies.
     */
    public Promise<Object> promiseConfigChanged() {
        return configChangedPromise;
    }

    public IMultiCoreStorageLocationProvider getStorageLocationProvider() {
        return storageLocationProvider;
    }

    public ISharedPrefProvider getSharedPrefProvider() {
        return sharedPrefProvider;
    }

    public IStorage getStorage() {
        return storage;
    }

    public IClientStorage getClientStorage() {
        return clientStorage;
    }

    public AssetEntryStorage getAssetEntryStorage() {
        return assetEntryStorage;
    }

    public ContactProfileEntryStorage getContactProfileEntryStorage() {
        return contactProfileEntryStorage;
    }

    public ConvoProfileEntryStorage getConvoProfileEntryStorage() {
        return convoProfileEntryStorage;
    }

    public IPublicGroupsStorage getPublicGroupsStorage() {
        return publicGroupsStorage;
    }

    public IUrlConstants getUrlConstants() {
        return urlConstants;
    }

    /**
     * Created here and handed to the connection in setup, so callers get the same clock instance
     * the connection uses.
     */
    public IServerClock getServerClock() {
        return serverClock;
    }

    public IDeviceEvents getDeviceEvents() {
        return deviceEvents;
    }

    public ICommunication getCommunication() {
        return communication;
    }

    /**
     * This is the single SecureXDataManager, the same instance given to the conversation manager,
     * the A/B service and the metrics wrapper.
     */
    public ISecureXDataManager getXDataManager() {
        return xDataManager;
    }

    public IUserProfile getUserProfile() {
        return userProfile;
    }

    public IProfile getProfile() {
        return profile;
    }

    public IGroupManager getGroupManager() {
        return groupManager;
    }

    public IConversation getConversation() {
        return conversation;
    }

    public IAuthManager getAuthManager() {
        return authManager;
    }

    public IImageManager getImageManager() {
        return imageManager;
    }

    public IAddressBookIntegration getAddressBookIntegration() {
        return addressBookIntegration;
    }

    public IClientMetricsWrapper getClientMetricsWrapper() {
        return clientMetricsWrapper;
    }

    public ISHA1Provider getSha1Provider() {
        return sha1Provider;
    }

    public IAbStorage getAbStorage() {
        return abStorage;
    }

    public IAbService getAbService() {
        return abService;
    }

    /**
     * Built locally with the Core rather than requested from the factory.
     */
    public IAbPreRegistrationService getAbPreRegistrationService() {
        return abPreRegistrationService;
    }

    public IGroupNetworkService getGroupNetworkService() {
        return groupNetworkService;
    }
}
