/*
 * Binds IGifUtils to a singleton GifUtils built from the module's Context plus the injected
 * IClientStorage and Mixpanel.
 */
package com.fenterex.modules;

import android.content.Context;

import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;

import dagger.Provides;

import javax.inject.Singleton;

import lynx.remix.gifs.GifUtils;
import lynx.remix.gifs.IGifUtils;

@dagger.Module
public class GifUtilsModule {

    /**
     * Set only in the constructor; the component needs a module instance created with a Context.
     */
    private Context context;

    public GifUtilsModule(Context context){
        this.context = context;
    }

    @Provides
    @Singleton
    IGifUtils provideGifUtils(IClientStorage storage, Mixpanel mixpanel){
        return new GifUtils(context, storage, mixpanel);
    }
}
