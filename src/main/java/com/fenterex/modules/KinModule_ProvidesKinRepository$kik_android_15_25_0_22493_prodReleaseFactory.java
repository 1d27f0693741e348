package com.fenterex.modules;

import com.fenterex.core.domain.kin.KinRepository;
import com.fenterex.kin.KinSdkController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies KinRepository by handing a KinSdkController to KinModule. Nothing is cached, so each
 * get() calls the module again.
 */
public final class KinModule_ProvidesKinRepository$kik_android_15_25_0_22493_prodReleaseFactory implements Factory<KinRepository> {
    private final KinModule module;
    private final Provider<KinSdkController> controller;

    public KinModule_ProvidesKinRepository$kik_android_15_25_0_22493_prodReleaseFactory(KinModule kinModule, Provider<KinSdkController> provider) {
        this.module = kinModule;
        this.controller = provider;
    }

    @Override
    public KinRepository get() {
        return provideInstance(this.module, this.controller);
    }

    /**
     * The KinSdkController provider is resolved on each call. A failure there stops the call
     * before the module is used.
     */
    public static KinRepository provideInstance(KinModule kinModule, Provider<KinSdkController> provider) {
        return providesKinRepository$kik_android_15_25_0_22493_prodRelease(kinModule, provider.get());
    }

    public static KinModule_ProvidesKinRepository$kik_android_15_25_0_22493_prodReleaseFactory create(KinModule kinModule, Provider<KinSdkController> provider) {
        return new KinModule_ProvidesKinRepository$kik_android_15_25_0_22493_prodReleaseFactory(kinModule, provider);
    }

    public static KinRepository providesKinRepository$kik_android_15_25_0_22493_prodRelease(KinModule kinModule, KinSdkController kinSdkController) {
        // A null from the module method becomes a NullPointerException with this message, so
        // KinRepository is never null.
        return Preconditions.checkNotNull(kinModule.providesKinRepository$kik_android_15_25_0_22493_prodRelease(kinSdkController), "Cannot return null from a non-@Nullable @Provides method");
    }
}
