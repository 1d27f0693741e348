/*
 * Constructs a SmileyManager once, in the module's constructor, from the Android context,
 * IXDataManager, storage, user profile, ISHA1Provider, shared-preference provider,
 * storage-location provider and a Promise. It then offers that instance to the graph.
 */
package com.fenterex.modules;

import android.content.Context;

import com.fenterex.events.Promise;
import com.zenlafen.remix.smileys.SmileyManager;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.interfaces.IMultiCoreStorageLocationProvider;
import kik.core.interfaces.ISHA1Provider;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.xdata.IXDataManager;

import lynx.remix.util.ISharedPrefProvider;

@dagger.Module
public class SmileyManagerModule {

    private final SmileyManager smileyManager;

    public SmileyManagerModule(Context context,
                               IXDataManager xDataManager,
                               IStorage storage,
                               Promise<Object> promise,
                               IUserProfile userProfile,
                               ISHA1Provider sha1Provider,
                               ISharedPrefProvider sharedPrefProvider,
                               IMultiCoreStorageLocationProvider locationProvider) {
        // Construction is eager, so the manager is built when the module is created and before any
        // injection; all eight arguments are passed in the order received.
        this.smileyManager =
                new SmileyManager(context,
                                  xDataManager,
                                  storage,
                                  promise,
                                  userProfile,
                                  sha1Provider,
                                  sharedPrefProvider,
                                  locationProvider);
    }

    @Provides @Singleton
    SmileyManager provideSmileyManager() {
        // Always returns the stored instance, so @Singleton adds no further sharing here.
        return smileyManager;
    }

}
