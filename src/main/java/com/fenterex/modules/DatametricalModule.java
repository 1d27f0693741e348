/*
 * Creates one DatametricalAnalytics from the application Context when the module is constructed,
 * and returns that same object from every provide call.
 */
package com.fenterex.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import lynx.remix.analytics.DatametricalAnalytics;

@Module
public class DatametricalModule {
    private DatametricalAnalytics analytics;

    public DatametricalModule(Context applicationContext) {
        analytics = new DatametricalAnalytics(applicationContext);
    }

    @Provides
    @Singleton
    DatametricalAnalytics provideDatametrical() {
        return analytics;
    }
}
