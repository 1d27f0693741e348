/*
 * Dagger module that builds the banner manager from a storage given at construction plus the
 * IAbManager and MetricsService taken from the graph.
 */
package com.fenterex.modules;

import com.fenterex.metrics.service.MetricsService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStorage;

import lynx.remix.ads.MediaLabBannerManager;

@Module
public class AdManagerModule {

    /**
     * Fixed at construction and passed to each banner manager built.
     */
    private final IStorage storage;

    public AdManagerModule(IStorage storage) {
        this.storage = storage;
    }

    @Provides @Singleton MediaLabBannerManager provideBannerManager(IAbManager mAbManager, MetricsService mMetricsService) {
        return new MediaLabBannerManager(storage, mAbManager, mMetricsService);
    }
}
