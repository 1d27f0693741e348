/*
 * Dagger module that binds a single JoinGifTrayHelper per component, built from the injected
 * IAbManager.
 */
package com.fenterex.modules;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.interfaces.IAbManager;

import lynx.remix.chat.JoinGifTrayHelper;

@dagger.Module
public class JoinGifTrayHelperModule {

    @Provides
    @Singleton
    public JoinGifTrayHelper provideJoinGifTrayHelper(IAbManager abManager){
        return new JoinGifTrayHelper(abManager);
    }

}
