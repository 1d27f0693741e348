/*
 * Builds the single MetricsService for the graph by wiring a chain of Augmentum parts around a
 * staging directory, then registering the sink on the service. The info provider adapter pulls
 * user, device and version values from IMetricsInfoProvider on each call instead of copying them
 * once. The time provider reads monotonic and server clocks. The disk storage and uploader share
 * one time provider and one logger, and the sink receives both the uploader and that same disk
 * storage instance.
 */
package com.fenterex.modules;

import com.fenterex.metrics.augmentum.AugmentumDiskStorage;
import com.fenterex.metrics.augmentum.AugmentumHttpService;
import com.fenterex.metrics.augmentum.AugmentumSink;
import com.fenterex.metrics.augmentum.AugmentumUploader;
import com.fenterex.metrics.augmentum.TimeProvider;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.sdkutils.RealTime;

import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

import kik.core.datatypes.Jid;
import kik.core.interfaces.IMetricsInfoProvider;
import kik.core.interfaces.IMultiCoreStorageLocationProvider;
import kik.core.util.TimeUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@dagger.Module(includes = {MetricsInfoProviderModule.class, MultiCoreStorageLocationProviderModule.class})
public class MetricsServiceModule {

    static private final Logger logger = LoggerFactory.getLogger("Metrics Service");

    @Provides @Singleton
    MetricsService provideMetricsService(final IMetricsInfoProvider metricsInfoProvider,
                                         IMultiCoreStorageLocationProvider storageLocationProvider) {
        // Staging files live in the directory that the storage location provider returns for the
        // name metrics-upload, and this directory is handed only to AugmentumDiskStorage.
        File stagingDirectory = storageLocationProvider.getDirectoryForName("metrics-upload");
        AugmentumSink.InfoProvider augmentumInfoProvider = new AugmentumSink.InfoProvider() {
            @Override
            public String getUserIdentity() {
                // Read on each call, so the identity follows the current Jid; when there is no Jid
                // the identity is null rather than an exception.
                Jid jid = metricsInfoProvider.getJid();
                if (jid == null)
                    return null;
                return jid.getNode();
            }

            @Override
            public String getDeviceId() {
                return metricsInfoProvider.getDeviceId();
            }
            @Override
            public String getClientVersion() {
                return metricsInfoProvider.getClientVersion();
            }
        };
        TimeProvider timeProvider = new TimeProvider() {
            @Override
            public long getCurrentSystemUptime() {
                // Uptime comes from a monotonic clock so that measured intervals are not shifted
                // by wall clock changes, while getServerTimestamp gives server-adjusted
                // milliseconds.
                return RealTime.getMonotonicTime();
            }

            @Override
            public long getServerTimestamp() {
                return TimeUtils.getServerTimeMillis();
            }
        };


        AugmentumHttpService augmentumHttpService = new AugmentumHttpService();
        AugmentumDiskStorage augmentumDiskStorage = new AugmentumDiskStorage(timeProvider, logger,
                stagingDirectory);
        AugmentumUploader augmentumUploader = new AugmentumUploader(timeProvider, logger, augmentumDiskStorage,
                augmentumHttpService);
        // The sink and the uploader are handed the same AugmentumDiskStorage instance, along with
        // the shared time provider and logger.
        AugmentumSink augmentumSink = new AugmentumSink(augmentumInfoProvider, timeProvider,
                "mobile", logger, augmentumUploader, augmentumDiskStorage);
        MetricsService metricsService = new MetricsService();
        // Registering the sink connects the service to the Augmentum chain; without this call the
        // returned service would have no sink from this module.
        metricsService.addEventSink(augmentumSink);
        return metricsService;
    }
}
