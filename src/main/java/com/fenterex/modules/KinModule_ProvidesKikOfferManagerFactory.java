/*
 * A Dagger factory for an IKikOfferManager. Each get takes an IKikOfferService from the provider
 * and passes it to KinModule.providesKikOfferManager. Preconditions.checkNotNull turns a null
 * result into a NullPointerException.
 */
package com.fenterex.modules;

import com.fenterex.kin.IKikOfferManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.xiphias.IKikOfferService;

public final class KinModule_ProvidesKikOfferManagerFactory implements Factory<IKikOfferManager> {
    private final KinModule module;
    private final Provider<IKikOfferService> service;

    public KinModule_ProvidesKikOfferManagerFactory(KinModule kinModule, Provider<IKikOfferService> provider) {
        this.module = kinModule;
        this.service = provider;
    }

    @Override
    public IKikOfferManager get() {
        // No result is kept, so every get reaches the provider and the module method again.
        return provideInstance(this.module, this.service);
    }

    public static IKikOfferManager provideInstance(KinModule kinModule, Provider<IKikOfferService> provider) {
        return providesKikOfferManager(kinModule, provider.get());
    }

    public static KinModule_ProvidesKikOfferManagerFactory create(KinModule kinModule, Provider<IKikOfferService> provider) {
        // Only keeps the module and the provider; the service is first asked for when get runs.
        return new KinModule_ProvidesKikOfferManagerFactory(kinModule, provider);
    }

    public static IKikOfferManager providesKikOfferManager(KinModule kinModule, IKikOfferService iKikOfferService) {
        return Preconditions.checkNotNull(kinModule.providesKikOfferManager(iKikOfferService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
