/*
 * Dagger module that builds one TemporaryBanManager when it is constructed, from six core
 * services. Its provider method hands out that same instance on every call.
 */
package com.fenterex.modules;

import dagger.Provides;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IDeviceEvents;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;

import lynx.remix.challenge.TemporaryBanManager;
import lynx.remix.interfaces.IKikApplication;

@dagger.Module
public class TemporaryBanManagerModule {

    private final TemporaryBanManager banManager;

    public TemporaryBanManagerModule(ICommunication communication,
            IKikApplication application, IStorage storage,
            IDeviceEvents events, IConversation conversation,
            IProfile profile) {
        // Built eagerly, so the manager exists as soon as the module is created, even if nothing
        // ever asks for it.
        banManager = new TemporaryBanManager(communication, application, storage, events, conversation, profile);
    }

    @Provides
    TemporaryBanManager provideTemporaryBanDialogManager() {
        return banManager;
    }

}
