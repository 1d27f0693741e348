/*
 * Dagger module that also pulls in CoreModule's bindings and hands out the ResourcesManager given
 * to its constructor, the same instance on each call.
 */
package com.fenterex.modules;

import dagger.Provides;

import kik.core.CoreModule;

import lynx.remix.util.ResourcesManager;

@dagger.Module(includes = CoreModule.class)
public class ThemedResourcesModule {

    ResourcesManager resourcesManager;

    public ThemedResourcesModule(ResourcesManager resourcesManager) {
        this.resourcesManager = resourcesManager;
    }

    @Provides
    public ResourcesManager providesResourcesManager() {
        return resourcesManager;
    }
}
