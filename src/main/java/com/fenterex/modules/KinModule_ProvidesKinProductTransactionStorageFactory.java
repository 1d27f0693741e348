/*
 * A Dagger factory for the IKinTransactionStorage typed by UUID and ProductTransactionStatus. It
 * needs only the module and calls KinModule.providesKinProductTransactionStorage with no arguments
 * on each get. Preconditions.checkNotNull turns a null result into a NullPointerException.
 */
package com.fenterex.modules;

import com.fenterex.kin.IKinTransactionStorage;
import com.fenterex.kin.ProductTransactionStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

public final class KinModule_ProvidesKinProductTransactionStorageFactory implements Factory<IKinTransactionStorage<UUID, ProductTransactionStatus>> {
    private final KinModule module;

    public KinModule_ProvidesKinProductTransactionStorageFactory(KinModule kinModule) {
        this.module = kinModule;
    }

    @Override
    public IKinTransactionStorage<UUID, ProductTransactionStatus> get() {
        // No instance is kept, so each get reaches the module method again, and sharing depends on
        // what the module returns.
        return provideInstance(this.module);
    }

    public static IKinTransactionStorage<UUID, ProductTransactionStatus> provideInstance(KinModule kinModule) {
        return providesKinProductTransactionStorage(kinModule);
    }

    public static KinModule_ProvidesKinProductTransactionStorageFactory create(KinModule kinModule) {
        // Just wraps the module; no storage is made until get runs.
        return new KinModule_ProvidesKinProductTransactionStorageFactory(kinModule);
    }

    public static IKinTransactionStorage<UUID, ProductTransactionStatus> providesKinProductTransactionStorage(KinModule kinModule) {
        return Preconditions.checkNotNull(kinModule.providesKinProductTransactionStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
