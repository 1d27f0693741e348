/*
 * Creates the KinSdkController that the controller and repository factories above take as input,
 * by passing storage and a shared-preferences provider to KinModule.providesKinSdkController.
 * get() hands its fields to provideInstance, which resolves both Providers, and
 * providesKinSdkController then rejects a null result. Nothing is cached here, so each get() calls
 * the module method again with freshly resolved dependencies.
 */
package com.fenterex.modules;

import com.fenterex.kin.KinSdkController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;

import lynx.remix.util.ISharedPrefProvider;

public final class KinModule_ProvidesKinSdkControllerFactory implements Factory<KinSdkController> {
    private final KinModule module;
    private final Provider<IStorage> storage;
    private final Provider<ISharedPrefProvider> sharedPrefProvider;

    /**
     * Parameters are stored by position: provider is the storage source, provider2 the
     * shared-preferences source.
     */
    public KinModule_ProvidesKinSdkControllerFactory(KinModule kinModule, Provider<IStorage> provider, Provider<ISharedPrefProvider> provider2) {
        this.module = kinModule;
        this.storage = provider;
        this.sharedPrefProvider = provider2;
    }

    @Override
    public KinSdkController get() {
        return provideInstance(this.module, this.storage, this.sharedPrefProvider);
    }

    public static KinSdkController provideInstance(KinModule kinModule, Provider<IStorage> provider, Provider<ISharedPrefProvider> provider2) {
        // Storage is resolved before the shared-preferences provider because Java evaluates
        // arguments left to right.
        return providesKinSdkController(kinModule, provider.get(), provider2.get());
    }

    public static KinModule_ProvidesKinSdkControllerFactory create(KinModule kinModule, Provider<IStorage> provider, Provider<ISharedPrefProvider> provider2) {
        return new KinModule_ProvidesKinSdkControllerFactory(kinModule, provider, provider2);
    }

    public static KinSdkController providesKinSdkController(KinModule kinModule, IStorage iStorage, ISharedPrefProvider iSharedPrefProvider) {
        // NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(kinModule.providesKinSdkController(iStorage, iSharedPrefProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
