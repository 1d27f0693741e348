/*
 * Wires the user domain: the repository stacks an observable in-memory layer over a disk roster
 * repository over a network roster repository, then pairs the stack with the profile in a facade;
 * the controller combines profile, roster service and that repository.
 */
package com.fenterex.modules;

import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.storage.ObservableMemoryRepository;
import com.fenterex.core.storage.UserRosterEntryStorage;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.CoreModule;
import kik.core.chat.roster.DiskRosterRepository;
import kik.core.chat.roster.NetworkRosterRepository;
import kik.core.interfaces.IProfile;
import kik.core.profile.UserControllerFacade;
import kik.core.profile.UserRepositoryFacade;
import kik.core.xiphias.RosterService;

@dagger.Module(includes = {CoreModule.class, RosterEntryModule.class})
public class UserDomainModule {

    @Provides @Singleton
    UserController provideUserController(IProfile profile, RosterService rosterService, UserRepository userRepository) {
        return new UserControllerFacade(profile, rosterService, userRepository);
    }

    // Singleton, so the layered stack is built once and shared, including with the controller.
    @Provides @Singleton
    UserRepository provideUserRepository(IProfile profile, UserRosterEntryStorage userRosterEntryStorage, RosterService rosterService) {
        // Layers build bottom-up: network first, then disk taking the network one, then the memory
        // layer backed by disk.
        final NetworkRosterRepository networkUserRepository = new NetworkRosterRepository(rosterService);
        DiskRosterRepository userRepository = new DiskRosterRepository(networkUserRepository, userRosterEntryStorage);
        final ObservableMemoryRepository observableMemoryRepository = new ObservableMemoryRepository.Builder().setBackingRepository(userRepository).build();

        return new UserRepositoryFacade(profile, observableMemoryRepository);
    }
}
