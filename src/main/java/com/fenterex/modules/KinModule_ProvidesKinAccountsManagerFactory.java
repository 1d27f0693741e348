/*
 * Yields an IKinAccountsManager for Dagger by passing an account repository to
 * KinModule.providesKinAccountsManager. The static methods split the work: provideInstance
 * resolves the repository Provider, and providesKinAccountsManager takes an already resolved
 * repository and insists on a non-null result.
 */
package com.fenterex.modules;

import com.fenterex.kin.IKinAccountRepository;
import com.fenterex.kin.IKinAccountsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KinModule_ProvidesKinAccountsManagerFactory implements Factory<IKinAccountsManager> {
    private final KinModule module;
    private final Provider<IKinAccountRepository> repository;

    /**
     * Only stores its arguments; the repository provider is not asked for a value until get()
     * runs.
     */
    public KinModule_ProvidesKinAccountsManagerFactory(KinModule kinModule, Provider<IKinAccountRepository> provider) {
        this.module = kinModule;
        this.repository = provider;
    }

    @Override
    public IKinAccountsManager get() {
        return provideInstance(this.module, this.repository);
    }

    public static IKinAccountsManager provideInstance(KinModule kinModule, Provider<IKinAccountRepository> provider) {
        return providesKinAccountsManager(kinModule, provider.get());
    }

    public static KinModule_ProvidesKinAccountsManagerFactory create(KinModule kinModule, Provider<IKinAccountRepository> provider) {
        return new KinModule_ProvidesKinAccountsManagerFactory(kinModule, provider);
    }

    public static IKinAccountsManager providesKinAccountsManager(KinModule kinModule, IKinAccountRepository iKinAccountRepository) {
        // Fails fast with NullPointerException if the module hands back null.
        return Preconditions.checkNotNull(kinModule.providesKinAccountsManager(iKinAccountRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
