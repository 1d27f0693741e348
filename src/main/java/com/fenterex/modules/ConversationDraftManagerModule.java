/*
 * Binds IConversationDraftManager to a @Singleton ConversationDraftManager built from the
 * IAbManager, and pulls AbManagerModule into any graph that installs this module.
 */
package com.fenterex.modules;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import kik.core.interfaces.IAbManager;
import kik.core.manager.ConversationDraftManager;
import kik.core.manager.IConversationDraftManager;

@Module(
        includes = {
                AbManagerModule.class
        }
)
public class ConversationDraftManagerModule {

    @Provides
    @Singleton
    IConversationDraftManager provideDraftManager(final IAbManager abManager) {
        return new ConversationDraftManager(abManager);
    }
}
