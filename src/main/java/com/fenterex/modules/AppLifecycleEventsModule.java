/*
 * Dagger module that binds IAppLifecycleEvents to a new AppLifecycleCallbacks, kept once per
 * component by the singleton scope.
 */
package com.fenterex.modules;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import lynx.remix.chat.AppLifecycleCallbacks;
import lynx.remix.chat.IAppLifecycleEvents;

/**
 * Module for lifecycle events
 */
@Module
public class AppLifecycleEventsModule {

    @Singleton
    @Provides IAppLifecycleEvents provideAppLifecycleEvents() {
        return new AppLifecycleCallbacks();
    }
}
