/*
 * Supplies roster dependencies: the UserRosterEntryStorage given to the constructor, and a
 * RosterService backed by XiphiasRosterService over the graph's ICommunication. Both bindings are
 * @Singleton.
 */
package com.fenterex.modules;

import com.fenterex.core.storage.UserRosterEntryStorage;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.CoreModule;
import kik.core.interfaces.ICommunication;
import kik.core.xiphias.RosterService;
import kik.core.xiphias.XiphiasRosterService;

@dagger.Module(includes = { CoreModule.class })
public class RosterEntryModule {

    private final UserRosterEntryStorage storage;

    public RosterEntryModule(UserRosterEntryStorage storage) {
        this.storage = storage;
    }

    @Singleton @Provides
    UserRosterEntryStorage provideUserRosterEntryStorage() {
        // Returns the same constructor-supplied object every time, so it is shared even without
        // the scope.
        return this.storage;
    }

    @Singleton @Provides
    public RosterService provideRosterService(ICommunication communication) {
        return new XiphiasRosterService(communication);
    }
}
