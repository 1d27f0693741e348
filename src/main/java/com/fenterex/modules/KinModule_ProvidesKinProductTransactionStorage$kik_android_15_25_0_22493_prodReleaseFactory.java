package com.fenterex.modules;

import com.fenterex.kin.IKinTransactionStorage;
import com.fenterex.kin.ProductTransactionStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

/**
 * Supplies the product transaction storage, keyed by UUID, from KinModule. It takes no injected
 * dependencies beyond the module.
 */
public final class KinModule_ProvidesKinProductTransactionStorage$kik_android_15_25_0_22493_prodReleaseFactory implements Factory<IKinTransactionStorage<UUID, ProductTransactionStatus>> {
    private final KinModule module;

    public KinModule_ProvidesKinProductTransactionStorage$kik_android_15_25_0_22493_prodReleaseFactory(KinModule kinModule) {
        this.module = kinModule;
    }

    @Override
    public IKinTransactionStorage<UUID, ProductTransactionStatus> get() {
        return provideInstance(this.module);
    }

    /**
     * Every call goes directly to the argument-free module method, and no instance is remembered
     * between calls.
     */
    public static IKinTransactionStorage<UUID, ProductTransactionStatus> provideInstance(KinModule kinModule) {
        return providesKinProductTransactionStorage$kik_android_15_25_0_22493_prodRelease(kinModule);
    }

    public static KinModule_ProvidesKinProductTransactionStorage$kik_android_15_25_0_22493_prodReleaseFactory create(KinModule kinModule) {
        return new KinModule_ProvidesKinProductTransactionStorage$kik_android_15_25_0_22493_prodReleaseFactory(kinModule);
    }

    public static IKinTransactionStorage<UUID, ProductTransactionStatus> providesKinProductTransactionStorage$kik_android_15_25_0_22493_prodRelease(KinModule kinModule) {
        // If the module method returns null, this throws NullPointerException with the message
        // instead of returning null.
        return Preconditions.checkNotNull(kinModule.providesKinProductTransactionStorage$kik_android_15_25_0_22493_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
