/*
 * Dagger module that supplies one shared Overlord per component, built with its no-argument
 * constructor.
 */
package com.fenterex.modules;

import com.fenterex.performance.metrics.Overlord;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class OverlordModule {

    @Provides
    @Singleton
    Overlord provideOverlord() {
        return new Overlord();
    }
}
