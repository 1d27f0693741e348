/*
 * Binds a @Singleton DeepLinkManager created with no arguments.
 */
package com.fenterex.modules;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import kik.core.manager.DeepLinkManager;

@Module
public class DeepLinkManagerModule {
    @Provides
    @Singleton
    DeepLinkManager provideDeepLinkManager() {
        return new DeepLinkManager();
    }
}
