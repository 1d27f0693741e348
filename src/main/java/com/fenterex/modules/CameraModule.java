/*
 * Dagger module that builds a camera presenter from the Mixpanel instance, IStorage and
 * IClientStorage taken from the graph.
 */
package com.fenterex.modules;

import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;

import dagger.Module;
import dagger.Provides;

import kik.core.CoreModule;
import kik.core.interfaces.IStorage;

import lynx.remix.chat.presentation.CameraPresenter;
import lynx.remix.chat.presentation.CameraPresenterImpl;

@Module(includes = { MixpanelModule.class, CoreModule.class })
public class CameraModule {

    // Unscoped, so each request builds a new CameraPresenterImpl.
    @Provides public CameraPresenter provideCameraPresenter(Mixpanel mixpanel,
            IStorage storage,
            IClientStorage clientStorage) {
        return new CameraPresenterImpl(mixpanel, storage, clientStorage);
    }
}
