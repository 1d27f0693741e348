/*
 * Puts the ISharedPrefProvider passed to the constructor into the graph; every request returns
 * that same object.
 */
package com.fenterex.modules;

import dagger.Provides;

import lynx.remix.util.ISharedPrefProvider;

@dagger.Module
public class SharedPrefProviderModule {

    private final ISharedPrefProvider sharedPrefProvider;

    public SharedPrefProviderModule(ISharedPrefProvider provider) {
        this.sharedPrefProvider = provider;
    }

    @Provides
    public ISharedPrefProvider provideSharedPrefProvider() {
        return sharedPrefProvider;
    }
}
