/*
 * Dagger module that builds the single Mixpanel instance and wires in an AugmentumMetricsTracker,
 * which is given a private app directory. The included modules supply the metrics info provider,
 * the core services and the Overlord that the provider method takes as parameters.
 */
package com.fenterex.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenterex.augmentum.AugmentumMetricsTracker;
import com.fenterex.performance.metrics.Overlord;
import com.zenlafen.remix.Mixpanel;

import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

import kik.core.CoreModule;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IMetricsInfoProvider;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.xdata.ISecureXDataManager;

import lynx.remix.chat.KikApplication;

@dagger.Module(includes = { MetricsInfoProviderModule.class, CoreModule.class, OverlordModule.class })
public class MixpanelModule {

    private final SharedPreferences preferences;
    private final File metricsDirectory;

    public MixpanelModule(SharedPreferences preferences, KikApplication app) {
        this.preferences = preferences;
        // getDir creates the directory if it is absent, and MODE_PRIVATE restricts it to this app.
        // The directory is resolved once here, so building the module needs a live application.
        metricsDirectory = app.getDir("augmentum-metrics", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    Mixpanel mixpanel(ISecureXDataManager xDataManager, ICommunication communication, IStorage storage,
            IUserProfile profile, IMetricsInfoProvider metricsInfoProvider, Overlord overlord) {
        // Each call to this method creates exactly one tracker and hands it to the one Mixpanel it
        // returns.
        AugmentumMetricsTracker metricsTracker =
                new AugmentumMetricsTracker(metricsInfoProvider, metricsDirectory, overlord);
        return new Mixpanel(xDataManager, communication, storage, profile, preferences, metricsTracker);
    }
}
