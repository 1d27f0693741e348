/*
 * Assembles an IKinStellarSDKController for Dagger from four dependencies: a JWT auth controller,
 * the user profile, a shared-preferences provider and the IKinSdkMetrics type that
 * KinModule_ProvidesKinMetricsFactory produces. get() passes all five fields to provideInstance,
 * which resolves each Provider and forwards the values to providesKinStellarSdkController, where
 * KinModule builds the controller and a null result is rejected. None of the providers is
 * consulted until get() runs, and no instance is retained, so each call repeats the chain.
 */
package com.fenterex.modules;

import com.fenterex.kin.IKinSdkMetrics;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.kin.IUserJWTAuthController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IUserProfile;

import lynx.remix.util.ISharedPrefProvider;

public final class KinModule_ProvidesKinStellarSdkControllerFactory implements Factory<IKinStellarSDKController> {
    private final KinModule module;
    private final Provider<IUserJWTAuthController> authController;
    private final Provider<IUserProfile> profile;
    private final Provider<ISharedPrefProvider> sharedPrefProvider;
    private final Provider<IKinSdkMetrics> metrics;

    /**
     * Arguments map by position to authController, profile, sharedPrefProvider and metrics;
     * because the four Provider types differ, passing them in the wrong order fails to compile.
     */
    public KinModule_ProvidesKinStellarSdkControllerFactory(KinModule kinModule, Provider<IUserJWTAuthController> provider, Provider<IUserProfile> provider2, Provider<ISharedPrefProvider> provider3, Provider<IKinSdkMetrics> provider4) {
        this.module = kinModule;
        this.authController = provider;
        this.profile = provider2;
        this.sharedPrefProvider = provider3;
        this.metrics = provider4;
    }

    @Override
    public IKinStellarSDKController get() {
        return provideInstance(this.module, this.authController, this.profile, this.sharedPrefProvider, this.metrics);
    }

    public static IKinStellarSDKController provideInstance(KinModule kinModule, Provider<IUserJWTAuthController> provider, Provider<IUserProfile> provider2, Provider<ISharedPrefProvider> provider3, Provider<IKinSdkMetrics> provider4) {
        // Providers are resolved left to right: auth controller, then profile, then shared
        // preferences, then metrics; a failure in one skips the rest.
        return providesKinStellarSdkController(kinModule, provider.get(), provider2.get(), provider3.get(), provider4.get());
    }

    public static KinModule_ProvidesKinStellarSdkControllerFactory create(KinModule kinModule, Provider<IUserJWTAuthController> provider, Provider<IUserProfile> provider2, Provider<ISharedPrefProvider> provider3, Provider<IKinSdkMetrics> provider4) {
        return new KinModule_ProvidesKinStellarSdkControllerFactory(kinModule, provider, provider2, provider3, provider4);
    }

    public static IKinStellarSDKController providesKinStellarSdkController(KinModule kinModule, IUserJWTAuthController iUserJWTAuthController, IUserProfile iUserProfile, ISharedPrefProvider iSharedPrefProvider, IKinSdkMetrics iKinSdkMetrics) {
        // A null from the module causes NullPointerException with this message rather than an
        // injected null controller.
        return Preconditions.checkNotNull(kinModule.providesKinStellarSdkController(iUserJWTAuthController, iUserProfile, iSharedPrefProvider, iKinSdkMetrics), "Cannot return null from a non-@Nullable @Provides method");
    }
}
