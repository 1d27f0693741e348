package com.fenterex.modules;

import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Provides;

/**
 * The one Gson of the graph; FeatureConfigModule reads and writes the stored feature config with it.
 */
@dagger.Module
public class GsonModule {

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }
}
