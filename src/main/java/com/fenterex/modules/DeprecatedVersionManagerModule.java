/*
 * Builds one DeprecatedVersionManager from the KikApplication and ICommunication in its
 * constructor and returns that object from the provider, so every request gets the same instance
 * even though the binding is unscoped.
 */
package com.fenterex.modules;

import dagger.Module;
import dagger.Provides;

import kik.core.interfaces.ICommunication;

import lynx.remix.chat.KikApplication;
import lynx.remix.util.DeprecatedVersionManager;

@Module
public class DeprecatedVersionManagerModule {

    private DeprecatedVersionManager versionManager;

    public DeprecatedVersionManagerModule(final KikApplication application, final ICommunication communication) {
        versionManager = new DeprecatedVersionManager(application, communication);
    }

    @Provides
    DeprecatedVersionManager provideDeprecatedVersionManager() {
        return versionManager;
    }
}
