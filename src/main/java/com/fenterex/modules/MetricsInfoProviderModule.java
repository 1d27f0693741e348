/*
 * Keeps an Android Context and an IStorage from construction and uses them to build the
 * IMetricsInfoProvider that the graph asks for.
 */
package com.fenterex.modules;

import android.content.Context;

import com.fenterex.augmentum.AndroidMetricsInfoProvider;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.interfaces.IMetricsInfoProvider;
import kik.core.interfaces.IStorage;

@dagger.Module
public class MetricsInfoProviderModule {

    private final Context context;
    private final IStorage storage;

    public MetricsInfoProviderModule(Context context, IStorage storage) {
        this.context = context;
        this.storage = storage;
    }

    @Provides @Singleton
    IMetricsInfoProvider provideMetricsInfo() {
        return new AndroidMetricsInfoProvider(context, storage);
    }
}
