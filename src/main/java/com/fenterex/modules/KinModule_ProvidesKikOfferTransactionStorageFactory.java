/*
 * A Dagger factory for the IKinTransactionStorage typed by KikOffer and KikOfferTransactionStatus.
 * It needs only the module and calls KinModule.providesKikOfferTransactionStorage with no
 * arguments on each get. Preconditions.checkNotNull turns a null result into a
 * NullPointerException.
 */
package com.fenterex.modules;

import com.fenterex.kin.IKinTransactionStorage;
import com.fenterex.kin.KikOffer;
import com.fenterex.kin.KikOfferTransactionStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KinModule_ProvidesKikOfferTransactionStorageFactory implements Factory<IKinTransactionStorage<KikOffer, KikOfferTransactionStatus>> {
    private final KinModule module;

    public KinModule_ProvidesKikOfferTransactionStorageFactory(KinModule kinModule) {
        this.module = kinModule;
    }

    @Override
    public IKinTransactionStorage<KikOffer, KikOfferTransactionStatus> get() {
        // Nothing is cached here: each get calls the module method again, so whether callers share
        // one storage depends on what the module returns.
        return provideInstance(this.module);
    }

    public static IKinTransactionStorage<KikOffer, KikOfferTransactionStatus> provideInstance(KinModule kinModule) {
        return providesKikOfferTransactionStorage(kinModule);
    }

    public static KinModule_ProvidesKikOfferTransactionStorageFactory create(KinModule kinModule) {
        return new KinModule_ProvidesKikOfferTransactionStorageFactory(kinModule);
    }

    public static IKinTransactionStorage<KikOffer, KikOfferTransactionStatus> providesKikOfferTransactionStorage(KinModule kinModule) {
        return Preconditions.checkNotNull(kinModule.providesKikOfferTransactionStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
