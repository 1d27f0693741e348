/*
 * Builds an IKikOfferService for Dagger from one communication dependency via
 * KinModule.providesKikOfferService. get() routes through provideInstance, which resolves the
 * Provider at call time, then through providesKikOfferService, which refuses a null module result.
 * No value is cached in this class, so each get() repeats these calls.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.xiphias.IKikOfferService;

public final class KinModule_ProvidesKikOfferServiceFactory implements Factory<IKikOfferService> {
    private final KinModule module;
    private final Provider<ICommunication> communication;

    public KinModule_ProvidesKikOfferServiceFactory(KinModule kinModule, Provider<ICommunication> provider) {
        this.module = kinModule;
        this.communication = provider;
    }

    @Override
    public IKikOfferService get() {
        return provideInstance(this.module, this.communication);
    }

    public static IKikOfferService provideInstance(KinModule kinModule, Provider<ICommunication> provider) {
        return providesKikOfferService(kinModule, provider.get());
    }

    public static KinModule_ProvidesKikOfferServiceFactory create(KinModule kinModule, Provider<ICommunication> provider) {
        return new KinModule_ProvidesKikOfferServiceFactory(kinModule, provider);
    }

    public static IKikOfferService providesKikOfferService(KinModule kinModule, ICommunication iCommunication) {
        // A null from the module raises NullPointerException here instead of reaching the
        // injection site.
        return Preconditions.checkNotNull(kinModule.providesKikOfferService(iCommunication), "Cannot return null from a non-@Nullable @Provides method");
    }
}
