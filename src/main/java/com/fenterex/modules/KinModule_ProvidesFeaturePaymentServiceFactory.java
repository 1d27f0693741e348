/*
 * Supplies an IPaymentService to Dagger by handing a communication and a storage dependency to
 * KinModule.providesFeaturePaymentService. get() passes its three stored fields to the static
 * provideInstance, which pulls one value from each Provider and forwards them to
 * providesFeaturePaymentService, where a null result is rejected. Providers are consulted only
 * inside get(), and nothing is cached here, so every get() repeats the whole chain.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;
import kik.core.xiphias.IPaymentService;

public final class KinModule_ProvidesFeaturePaymentServiceFactory implements Factory<IPaymentService> {
    private final KinModule module;
    private final Provider<ICommunication> communication;
    private final Provider<IStorage> storage;

    public KinModule_ProvidesFeaturePaymentServiceFactory(KinModule kinModule, Provider<ICommunication> provider, Provider<IStorage> provider2) {
        this.module = kinModule;
        this.communication = provider;
        this.storage = provider2;
    }

    @Override
    public IPaymentService get() {
        return provideInstance(this.module, this.communication, this.storage);
    }

    public static IPaymentService provideInstance(KinModule kinModule, Provider<ICommunication> provider, Provider<IStorage> provider2) {
        // Java evaluates arguments left to right, so the communication provider is resolved before
        // the storage provider.
        return providesFeaturePaymentService(kinModule, provider.get(), provider2.get());
    }

    public static KinModule_ProvidesFeaturePaymentServiceFactory create(KinModule kinModule, Provider<ICommunication> provider, Provider<IStorage> provider2) {
        return new KinModule_ProvidesFeaturePaymentServiceFactory(kinModule, provider, provider2);
    }

    public static IPaymentService providesFeaturePaymentService(KinModule kinModule, ICommunication iCommunication, IStorage iStorage) {
        // checkNotNull throws NullPointerException with this message when the module returns null,
        // so no null service is ever injected.
        return Preconditions.checkNotNull(kinModule.providesFeaturePaymentService(iCommunication, iStorage), "Cannot return null from a non-@Nullable @Provides method");
    }
}
