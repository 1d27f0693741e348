/*
 * Binds IPublicGroupMediaBlurStorage to a PublicGroupMediaBlurStorage built from the graph's
 * IStorage and IAbManager, one per component under @Singleton.
 */
package com.fenterex.modules;

import com.fenterex.storage.PublicGroupMediaBlurStorage;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.groups.IPublicGroupMediaBlurStorage;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStorage;

@dagger.Module
public class PublicGroupMediaBlurStorageModule {

    @Provides @Singleton
    IPublicGroupMediaBlurStorage providePublicGroupMediaBlurStorage(IStorage storage, IAbManager abManager) {
        // The module holds no state, so both inputs come from the graph.
        return new PublicGroupMediaBlurStorage(storage, abManager);
    }

}
