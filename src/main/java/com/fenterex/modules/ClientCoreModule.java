/*
 * Dagger module that puts an IClientStorage supplied at construction into the graph, returning
 * that same object on every request.
 */
package com.fenterex.modules;

import com.fenterex.storage.IClientStorage;

import dagger.Module;
import dagger.Provides;

@Module
public class ClientCoreModule {

    private final IClientStorage clientStorage;

    public ClientCoreModule(IClientStorage clientStorage) {
        this.clientStorage = clientStorage;
    }

    @Provides public IClientStorage provideClientStorage() {
        return clientStorage;
    }
}
