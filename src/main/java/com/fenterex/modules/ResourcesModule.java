/*
 * Exposes Android Resources taken from the given ResourcesManager, with CoreModule included in the
 * same graph.
 */
package com.fenterex.modules;

import android.content.res.Resources;

import dagger.Provides;

import kik.core.CoreModule;

import lynx.remix.util.ResourcesManager;

@dagger.Module(includes = {CoreModule.class})
public class ResourcesModule {

    private final ResourcesManager resourcesManager;

    public ResourcesModule(ResourcesManager resourcesManager) {
        this.resourcesManager = resourcesManager;
    }

    @Provides
    Resources provideRsources() {
        // Unscoped and uncached: every request asks the manager again.
        return resourcesManager.getResources();
    }
}
