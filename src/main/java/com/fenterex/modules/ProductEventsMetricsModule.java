/*
 * Offers an IProductEventsMetricsHelper built from the storage and profile given to the
 * constructor; the @Singleton scope lets the component keep one helper per component.
 */
package com.fenterex.modules;

import com.fenterex.metrics.ProductEventsMetricsHelper;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.interfaces.IProductEventsMetricsHelper;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;

@dagger.Module
public class ProductEventsMetricsModule {

    private final IStorage storage;
    private final IProfile profile;

    public ProductEventsMetricsModule(IStorage storage, IProfile profile) {
        this.storage = storage;
        this.profile = profile;
    }

    @Provides @Singleton
    IProductEventsMetricsHelper provideProductEventsMetrics() {
        // A new helper is built on every call, so any sharing comes from the scope.
        return new ProductEventsMetricsHelper(storage, profile);
    }
}
