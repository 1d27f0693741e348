/*
 * Builds one LinkModerationManager when the module is constructed and hands that same object to
 * the graph on every request.
 */
package com.fenterex.modules;

import com.fenterex.events.Event;

import dagger.Provides;

import kik.core.content.LinkModerationManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;

@dagger.Module
public class LinkModerationManagerModule {
    private final LinkModerationManager linkModerationManager;

    public LinkModerationManagerModule(ICommunication communication,
            Event<Object> loginStatusChangedEvent, IStorage storage) {
        // Built eagerly here, so the manager exists from module construction onward and every
        // injection point shares it, even though the provider method has no @Singleton.
        this.linkModerationManager = new LinkModerationManager(communication, loginStatusChangedEvent, storage);
    }

    @Provides
    LinkModerationManager provideLinkModerationManager() {
        return linkModerationManager;
    }
}
