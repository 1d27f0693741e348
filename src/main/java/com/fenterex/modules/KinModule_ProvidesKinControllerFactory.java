/*
 * Turns a KinSdkController into the KinController that Dagger injects, by calling
 * KinModule.providesKinController. get() leads to provideInstance, which resolves the controller
 * Provider, and then to providesKinController, which checks the module's result for null.
 */
package com.fenterex.modules;

import com.fenterex.core.domain.kin.KinController;
import com.fenterex.kin.KinSdkController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KinModule_ProvidesKinControllerFactory implements Factory<KinController> {
    private final KinModule module;
    private final Provider<KinSdkController> controller;

    public KinModule_ProvidesKinControllerFactory(KinModule kinModule, Provider<KinSdkController> provider) {
        this.module = kinModule;
        this.controller = provider;
    }

    @Override
    public KinController get() {
        return provideInstance(this.module, this.controller);
    }

    public static KinController provideInstance(KinModule kinModule, Provider<KinSdkController> provider) {
        // The controller is fetched from its provider on each call, not at construction, so
        // building this factory never triggers creation of the controller.
        return providesKinController(kinModule, provider.get());
    }

    public static KinModule_ProvidesKinControllerFactory create(KinModule kinModule, Provider<KinSdkController> provider) {
        return new KinModule_ProvidesKinControllerFactory(kinModule, provider);
    }

    public static KinController providesKinController(KinModule kinModule, KinSdkController kinSdkController) {
        // A null return becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(kinModule.providesKinController(kinSdkController), "Cannot return null from a non-@Nullable @Provides method");
    }
}
