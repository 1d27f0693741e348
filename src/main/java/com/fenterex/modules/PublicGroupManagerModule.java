/*
 * Binds IPublicGroupManager to a PublicGroupManager made from the network service and groups
 * storage passed to the constructor, scoped @Singleton so the component reuses one manager.
 */
package com.fenterex.modules;

import com.fenterex.valkyrie.core.publicgroups.IPublicGroupsStorage;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.groups.IGroupNetworkService;
import kik.core.groups.IPublicGroupManager;
import kik.core.groups.PublicGroupManager;

@dagger.Module
public class PublicGroupManagerModule {

    private IGroupNetworkService networkService;
    private IPublicGroupsStorage storage;

    public PublicGroupManagerModule(IGroupNetworkService networkService, IPublicGroupsStorage storage) {
        this.networkService = networkService;
        this.storage = storage;
    }

    @Provides @Singleton
    IPublicGroupManager providePublicGroupManager() {
        // Both fields are passed on unchecked, and a new manager is built on every call.
        return new PublicGroupManager(networkService, storage);
    }

}
