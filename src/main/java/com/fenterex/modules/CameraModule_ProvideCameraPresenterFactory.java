/*
 * Factory for CameraPresenter. get() resolves the Mixpanel, IStorage and IClientStorage providers
 * and passes the three results, with the module, to the static provideCameraPresenter. That method
 * calls the module method and rejects a null result. create builds the factory, and
 * provideInstance runs the same steps without one. Nothing is cached here, and the module method
 * is unscoped, so each get() produces a separate presenter.
 */
package com.fenterex.modules;

import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;

import lynx.remix.chat.presentation.CameraPresenter;

public final class CameraModule_ProvideCameraPresenterFactory implements Factory<CameraPresenter> {
  private final CameraModule module;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<IClientStorage> clientStorageProvider;

  public CameraModule_ProvideCameraPresenterFactory(
      CameraModule module,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IStorage> storageProvider,
      Provider<IClientStorage> clientStorageProvider) {  
    this.module = module;
    this.mixpanelProvider = mixpanelProvider;
    this.storageProvider = storageProvider;
    this.clientStorageProvider = clientStorageProvider;
  }

  @Override
  public CameraPresenter get() {  
    return provideInstance(module, mixpanelProvider, storageProvider, clientStorageProvider);
  }

  public static CameraPresenter provideInstance(
      CameraModule module, 
      Provider<Mixpanel> mixpanelProvider, 
      Provider<IStorage> storageProvider, 
      Provider<IClientStorage> clientStorageProvider) {  
    // Providers are resolved in argument order, Mixpanel then IStorage then IClientStorage, at
    // each call.
    return provideCameraPresenter(module, mixpanelProvider.get(), storageProvider.get(), clientStorageProvider.get());
  }

  public static CameraModule_ProvideCameraPresenterFactory create(
      CameraModule module, 
      Provider<Mixpanel> mixpanelProvider, 
      Provider<IStorage> storageProvider, 
      Provider<IClientStorage> clientStorageProvider) {  
    return new CameraModule_ProvideCameraPresenterFactory(module, mixpanelProvider, storageProvider, clientStorageProvider);
  }

  public static CameraPresenter provideCameraPresenter(
      CameraModule instance, 
      Mixpanel mixpanel, 
      IStorage storage, 
      IClientStorage clientStorage) {  
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCameraPresenter(mixpanel, storage, clientStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
