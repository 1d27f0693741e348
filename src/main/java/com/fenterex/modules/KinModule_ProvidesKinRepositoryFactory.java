/*
 * Obtains the KinRepository that Dagger injects from a KinSdkController, the same input type used
 * by KinModule_ProvidesKinControllerFactory, via KinModule.providesKinRepository. get() calls
 * provideInstance, which resolves the controller Provider, and providesKinRepository then enforces
 * a non-null result.
 */
package com.fenterex.modules;

import com.fenterex.core.domain.kin.KinRepository;
import com.fenterex.kin.KinSdkController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KinModule_ProvidesKinRepositoryFactory implements Factory<KinRepository> {
    private final KinModule module;
    private final Provider<KinSdkController> controller;

    /**
     * Keeps the provider unresolved; the controller is only requested when get() is called.
     */
    public KinModule_ProvidesKinRepositoryFactory(KinModule kinModule, Provider<KinSdkController> provider) {
        this.module = kinModule;
        this.controller = provider;
    }

    @Override
    public KinRepository get() {
        return provideInstance(this.module, this.controller);
    }

    public static KinRepository provideInstance(KinModule kinModule, Provider<KinSdkController> provider) {
        return providesKinRepository(kinModule, provider.get());
    }

    public static KinModule_ProvidesKinRepositoryFactory create(KinModule kinModule, Provider<KinSdkController> provider) {
        return new KinModule_ProvidesKinRepositoryFactory(kinModule, provider);
    }

    public static KinRepository providesKinRepository(KinModule kinModule, KinSdkController kinSdkController) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(kinModule.providesKinRepository(kinSdkController), "Cannot return null from a non-@Nullable @Provides method");
    }
}
