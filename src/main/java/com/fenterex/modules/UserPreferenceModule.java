/*
 * Hands an externally built preference manager to the injector; each request returns the same
 * instance passed to the constructor.
 */
package com.fenterex.modules;

import dagger.Provides;

import lynx.remix.chat.preferences.UserPreferenceManager;

@dagger.Module
public class UserPreferenceModule {

    private UserPreferenceManager preferenceManager;

    public UserPreferenceModule(UserPreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    @Provides
    UserPreferenceManager provideUserPreferenceManager() {
        return preferenceManager;
    }
}
