/*
 * Binds the three group domain interfaces to facades over IGroupManager, each as a component
 * singleton; the GroupController facade also receives IStorage.
 */
package com.fenterex.modules;

import com.fenterex.core.domain.groups.DisplayOnlyGroupRepository;
import com.fenterex.core.domain.groups.GroupController;
import com.fenterex.core.domain.groups.GroupRepository;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.CoreModule;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IStorage;
import kik.core.profile.DisplayOnlyGroupRepositoryFacade;
import kik.core.profile.GroupControllerFacade;
import kik.core.profile.GroupRepositoryFacade;

/**
 * Installing this module also installs CoreModule's bindings in the same component.
 */
@dagger.Module(
    includes = CoreModule.class
)
public class GroupDomainModule {

    /**
     * Each of the three providers builds its own facade, so the repositories and the controller
     * are separate objects even though they receive the same IGroupManager binding.
     */
    @Provides
    @Singleton
    GroupRepository provideGroupRepository(IGroupManager groupManager) {
        return new GroupRepositoryFacade(groupManager);
    }

    @Provides
    @Singleton
    DisplayOnlyGroupRepository provideDisplayOnlyGroupRepository(IGroupManager groupManager) {
        return new DisplayOnlyGroupRepositoryFacade(groupManager);
    }

    @Provides
    @Singleton
    GroupController provideGroupController(IGroupManager groupManager, IStorage storage) {
        return new GroupControllerFacade(groupManager, storage);
    }
}
