/*
 * Supplies an IMessageTipQueue by giving an IP2PTransactionManager to
 * KinModule.providesMessageTipQueue. get() resolves the transaction-manager Provider through
 * provideInstance, and providesMessageTipQueue turns a null module result into a
 * NullPointerException; no queue is held by this class between calls.
 */
package com.fenterex.modules;

import com.fenterex.kin.IMessageTipQueue;
import com.fenterex.kin.IP2PTransactionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KinModule_ProvidesMessageTipQueueFactory implements Factory<IMessageTipQueue> {
    private final KinModule module;
    private final Provider<IP2PTransactionManager> transactionManager;

    public KinModule_ProvidesMessageTipQueueFactory(KinModule kinModule, Provider<IP2PTransactionManager> provider) {
        this.module = kinModule;
        this.transactionManager = provider;
    }

    @Override
    public IMessageTipQueue get() {
        return provideInstance(this.module, this.transactionManager);
    }

    public static IMessageTipQueue provideInstance(KinModule kinModule, Provider<IP2PTransactionManager> provider) {
        // The transaction manager is requested from its provider on every call, never at
        // construction.
        return providesMessageTipQueue(kinModule, provider.get());
    }

    public static KinModule_ProvidesMessageTipQueueFactory create(KinModule kinModule, Provider<IP2PTransactionManager> provider) {
        return new KinModule_ProvidesMessageTipQueueFactory(kinModule, provider);
    }

    public static IMessageTipQueue providesMessageTipQueue(KinModule kinModule, IP2PTransactionManager iP2PTransactionManager) {
        // Rejects a null queue from the module with NullPointerException and this message.
        return Preconditions.checkNotNull(kinModule.providesMessageTipQueue(iP2PTransactionManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
