/*
 * A Dagger factory for an IGroupKinAccessManager. On every call, get and provideInstance take a
 * GroupProfileRepository from the provider and hand it to KinModule.providesGroupKinAccessManager.
 * Preconditions.checkNotNull turns a null result into a NullPointerException.
 */
package com.fenterex.modules;

import com.fenterex.kin.IGroupKinAccessManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.xiphias.GroupProfileRepository;

public final class KinModule_ProvidesGroupKinAccessManagerFactory implements Factory<IGroupKinAccessManager> {
    private final KinModule module;
    private final Provider<GroupProfileRepository> repository;

    public KinModule_ProvidesGroupKinAccessManagerFactory(KinModule kinModule, Provider<GroupProfileRepository> provider) {
        this.module = kinModule;
        this.repository = provider;
    }

    @Override
    public IGroupKinAccessManager get() {
        // Nothing is cached here, so each get asks the provider and the module method again.
        return provideInstance(this.module, this.repository);
    }

    public static IGroupKinAccessManager provideInstance(KinModule kinModule, Provider<GroupProfileRepository> provider) {
        // The repository is resolved before the module is called, so an exception from the
        // provider stops the call before the module runs.
        return providesGroupKinAccessManager(kinModule, provider.get());
    }

    /**
     * Only stores its arguments; nothing is resolved until get runs.
     */
    public static KinModule_ProvidesGroupKinAccessManagerFactory create(KinModule kinModule, Provider<GroupProfileRepository> provider) {
        return new KinModule_ProvidesGroupKinAccessManagerFactory(kinModule, provider);
    }

    public static IGroupKinAccessManager providesGroupKinAccessManager(KinModule kinModule, GroupProfileRepository groupProfileRepository) {
        return Preconditions.checkNotNull(kinModule.providesGroupKinAccessManager(groupProfileRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
