/*
 * Produces the IKinSdkMetrics implementation by passing a MetricsService to
 * KinModule.providesKinMetrics. get() resolves the service Provider through provideInstance and
 * hands it to providesKinMetrics, which rejects a null result; nothing is stored between calls.
 */
package com.fenterex.modules;

import com.fenterex.kin.IKinSdkMetrics;
import com.fenterex.metrics.service.MetricsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KinModule_ProvidesKinMetricsFactory implements Factory<IKinSdkMetrics> {
    private final KinModule module;
    private final Provider<MetricsService> service;

    public KinModule_ProvidesKinMetricsFactory(KinModule kinModule, Provider<MetricsService> provider) {
        this.module = kinModule;
        this.service = provider;
    }

    @Override
    public IKinSdkMetrics get() {
        return provideInstance(this.module, this.service);
    }

    public static IKinSdkMetrics provideInstance(KinModule kinModule, Provider<MetricsService> provider) {
        // The service is resolved from its provider only here, each time a metrics object is
        // requested.
        return providesKinMetrics(kinModule, provider.get());
    }

    public static KinModule_ProvidesKinMetricsFactory create(KinModule kinModule, Provider<MetricsService> provider) {
        return new KinModule_ProvidesKinMetricsFactory(kinModule, provider);
    }

    public static IKinSdkMetrics providesKinMetrics(KinModule kinModule, MetricsService metricsService) {
        // NullPointerException with this message if the module yields null.
        return Preconditions.checkNotNull(kinModule.providesKinMetrics(metricsService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
