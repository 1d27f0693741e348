/*
 * Binds IStickerResponseManager to a StickerResponseManager made from the stored context and the
 * graph's IAbManager and IStorage. The binding is scoped @Singleton, and the module includes
 * CoreModule.
 */
package com.fenterex.modules;

import android.content.Context;

import com.zenlafen.remix.stickers.StickerResponseManager;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.CoreModule;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStickerResponseManager;
import kik.core.interfaces.IStorage;

@dagger.Module(includes = {CoreModule.class})
public class StickerResponseManagerModule {

    /** Whose assets hold the built-in response stickers. */
    private final Context context;

    public StickerResponseManagerModule(Context context) {
        this.context = context;
    }

    @Provides @Singleton
    IStickerResponseManager provideStickerResponseManager(IAbManager abManager, IStorage storage) {
        // Only the context comes from the module; the other two inputs are resolved by the graph
        // at each call.
        return new StickerResponseManager(context, abManager, storage);
    }

}
