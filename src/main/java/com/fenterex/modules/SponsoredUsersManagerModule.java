/*
 * Builds a SponsoredUsersManager in the constructor and offers that single instance to the graph.
 * It is made from storage, the user profile, the group manager, configurations, a flag for showing
 * sponsored users and a shared-preference provider.
 */
package com.fenterex.modules;

import com.fenterex.storage.IClientStorage;

import dagger.Provides;

import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;

import lynx.remix.config.IConfigurations;
import lynx.remix.util.ISharedPrefProvider;
import lynx.remix.util.SponsoredUsersManager;

@dagger.Module
public class SponsoredUsersManagerModule {

    private final SponsoredUsersManager sponsoredUsersManager;

    public SponsoredUsersManagerModule(
            IStorage storage,
            IClientStorage clientStorage,
            IUserProfile userProfile,
            IGroupManager groupManager,
            IConfigurations configurations,
            boolean showSponsoredUsers,
            int suggestedFriendsAbTestState,
            ISharedPrefProvider sharedPrefProvider) {
        // The manager is created eagerly, before anything is injected, with showSponsoredUsers
        // fixed at construction time.
        sponsoredUsersManager =
                new SponsoredUsersManager(
                        storage,
                        userProfile,
                        groupManager,
                        configurations,
                        showSponsoredUsers,
                        sharedPrefProvider);
    }

    @Provides
    SponsoredUsersManager provideSponsoredUsersManager() {
        // Unscoped, but always returns the same stored manager.
        return sponsoredUsersManager;
    }

}
