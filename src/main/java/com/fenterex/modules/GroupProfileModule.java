/*
 * Binds GroupProfileRepository to a facade over a Xiphias profile service and the injected
 * IGroupProfileCache, and binds that cache to a new GroupProfileCache; both are component
 * singletons.
 */
package com.fenterex.modules;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.chat.profile.GroupProfileCache;
import kik.core.chat.profile.IGroupProfileCache;
import kik.core.interfaces.ICommunication;
import kik.core.xiphias.GroupProfileRepository;
import kik.core.xiphias.GroupProfileRepositoryFacade;
import kik.core.xiphias.XiphiasProfileService;

@dagger.Module
public class GroupProfileModule {

    @Provides
    @Singleton
    public GroupProfileRepository providesGroupEntityService( ICommunication communication, IGroupProfileCache cache) {
        // The service is built here rather than injected, so it is not a binding of its own and
        // cannot be injected elsewhere.
        XiphiasProfileService service = new XiphiasProfileService(communication);
        return new GroupProfileRepositoryFacade(service, cache);
    }

    /**
     * Singleton, so every class that injects IGroupProfileCache, the repository included, shares
     * one cache per component.
     */
    @Provides
    @Singleton
    public IGroupProfileCache providesGroupProfileCache() {
        return new GroupProfileCache();
    }


}
