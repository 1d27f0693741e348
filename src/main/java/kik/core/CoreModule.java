/*
 * Exposes a single Core to a Dagger graph. Every provider but two forwards to the Core or one of
 * its getters, which return final fields, so unscoped bindings still yield the same objects on
 * each request. BrowserHistory is built here over the core's xdata manager and scoped Singleton;
 * the data service is a fresh empty implementation each time.
 */
package kik.core;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import kik.core.interfaces.IDataService;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.IAuthManager;
import kik.core.interfaces.IClientMetricsWrapper;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IDeviceEvents;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IIAPManager;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.ISHA1Provider;
import kik.core.interfaces.IServerClock;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.net.IUrlConstants;
import kik.core.web.BrowserHistory;
import kik.core.web.IBrowserHistory;
import kik.core.xdata.ISecureXDataManager;
import kik.core.xdata.IXDataManager;

/**
 * Hands the core's parts to the graph: the storage, the connection, the user's profile and
 * contacts, conversations and groups, xdata, and the core's own events.
 */
@Module
public class CoreModule {

    /**
     * Every binding reads from this one Core, so the module must be given a Core that has already
     * been built.
     */
    private final Core core;

    public CoreModule(Core core) {
        this.core = core;
    }

    @Provides
    ICoreEvents provideCoreEvents() {
        // The Core itself serves as both the events binding and the authority binding.
        return core;
    }

    @Provides
    ICoreAuthority provideCoreAuthority() {
        return core;
    }

    @Provides
    IStorage provideStorage() {
        return core.getStorage();
    }

    @Provides
    ICommunication provideCommunication() {
        return core.getCommunication();
    }

    @Provides
    IProfile provideProfile() {
        return core.getProfile();
    }

    @Provides
    IUserProfile provideUserProfile() {
        return core.getUserProfile();
    }

    @Provides
    IConversation provideConversation() {
        return core.getConversation();
    }

    @Provides
    IGroupManager provideGroupManager() {
        return core.getGroupManager();
    }

    @Provides
    ISecureXDataManager provideSecureXDataManager() {
        // ISecureXDataManager and IXDataManager both resolve to the Core's single
        // SecureXDataManager.
        return core.getXDataManager();
    }

    @Provides
    IXDataManager provideXDataManager() {
        return core.getXDataManager();
    }

    @Provides
    IAuthManager provideAuthManager() {
        return core.getAuthManager();
    }

    @Provides
    IDeviceEvents provideDeviceEvents() {
        return core.getDeviceEvents();
    }

    @Provides
    IUrlConstants provideUrlConstants() {
        return core.getUrlConstants();
    }

    @Provides
    IServerClock provideServerClock() {
        return core.getServerClock();
    }

    @Provides
    IImageManager provideImageManager() {
        return core.getImageManager();
    }

    @Provides
    IAddressBookIntegration provideAddressBookIntegration() {
        return core.getAddressBookIntegration();
    }

    @Provides
    IClientMetricsWrapper provideClientMetricsWrapper() {
        return core.getClientMetricsWrapper();
    }

    @Provides
    ISHA1Provider provideSha1Provider() {
        return core.getSha1Provider();
    }

    /**
     * The in-app purchases' items are kept in the core's storage.
     */
    @Provides
    IIAPManager provideIAPManager() {
        // The storage object is returned as the purchase manager as well, which compiles only
        // because IStorage is assignable to IIAPManager.
        return core.getStorage();
    }

    @Provides
    @Singleton
    IBrowserHistory provideBrowserHistory() {
        return new BrowserHistory(core.getXDataManager());
    }

    /** The video chat view's data service; it has no members yet. */
    @Provides
    IDataService provideDataService() {
        // Unscoped, so each injection gets its own empty instance.
        return new IDataService() { };
    }
}
