package com.fenterex.modules;

import com.zenlafen.remix.stickers.StickerResponseManager;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.CoreModule;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStickerResponseManager;
import kik.core.interfaces.IStorage;

@dagger.Module(includes = {CoreModule.class})
public class StickerResponseManagerModule {

    @Provides @Singleton
    IStickerResponseManager provideStickerResponseManager(IAbManager abManager, IStorage storage) {
        return new StickerResponseManager(abManager, storage);
    }

}
