/*
 * Dagger module that builds one ChatBubbleManager eagerly in its constructor and then hands out
 * that same object.
 */
package com.fenterex.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import kik.core.interfaces.IStorage;

import lynx.remix.chat.preferences.UserPreferenceManager;
import lynx.remix.chat.theming.ChatBubbleManager;

@Module
public class BubbleManagerModule {

    /**
     * Created with the module, before any component asks for it, so each provide call returns this
     * one instance even without the scope.
     */
    private ChatBubbleManager chatBubbleManager;

    public BubbleManagerModule(final Context context,
            final UserPreferenceManager userPreferenceManager, final IStorage storage)
    {
        this.chatBubbleManager = new ChatBubbleManager(context, userPreferenceManager, storage);
    }

    @Provides @Singleton ChatBubbleManager provideChatBubbleManager() {
        return chatBubbleManager;
    }
}
