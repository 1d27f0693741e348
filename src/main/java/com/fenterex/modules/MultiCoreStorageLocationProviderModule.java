/*
 * Dagger module that builds one MultiCoreStorageLocationProvider from four storage paths at
 * construction and returns that same object on every request.
 */
package com.fenterex.modules;

import dagger.Provides;

import java.io.File;

import kik.core.MultiCoreStorageLocationProvider;
import kik.core.interfaces.IMultiCoreStorageLocationProvider;

@dagger.Module
public class MultiCoreStorageLocationProviderModule {

    private final IMultiCoreStorageLocationProvider _provider;

    public MultiCoreStorageLocationProviderModule(String dataDirectoryRoot, File storageDirectory, File externalCacheDirectory, File cacheRootDirectory) {
        _provider = new MultiCoreStorageLocationProvider(dataDirectoryRoot, storageDirectory, externalCacheDirectory, cacheRootDirectory);
    }

    @Provides
    public IMultiCoreStorageLocationProvider provideMultiCoreStorageLocationProvider() {
        // Returns the stored field, so every injection shares one provider even without
        // @Singleton.
        return _provider;
    }
}
