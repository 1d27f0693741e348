/*
 * Supplies the user photo uploader: get reads the file uploader, storage and URL constants
 * providers and passes their results to the module's provider method, rejecting a null result.
 * Static methods give the same path without a factory instance.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.content.FileUploader;
import kik.core.interfaces.IStorage;
import kik.core.net.IUrlConstants;

import lynx.remix.interfaces.UserPhotoUploader;

/**
 * Holds no built uploader; its only state is the module and three providers.
 */
public final class UserPhotoUploadModule_ProvideUserPhotoUploaderFactory implements Factory<UserPhotoUploader> {
  private final UserPhotoUploadModule module;

  private final Provider<FileUploader> uploaderProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<IUrlConstants> constantsProvider;

  public UserPhotoUploadModule_ProvideUserPhotoUploaderFactory(
      UserPhotoUploadModule module,
      Provider<FileUploader> uploaderProvider,
      Provider<IStorage> storageProvider,
      Provider<IUrlConstants> constantsProvider) {
    this.module = module;
    this.uploaderProvider = uploaderProvider;
    this.storageProvider = storageProvider;
    this.constantsProvider = constantsProvider;
  }

  @Override
  public UserPhotoUploader get() {
    // Unscoped: each call builds a new uploader from fresh provider reads.
    return provideInstance(module, uploaderProvider, storageProvider, constantsProvider);
  }

  public static UserPhotoUploader provideInstance(
      UserPhotoUploadModule module,
      Provider<FileUploader> uploaderProvider,
      Provider<IStorage> storageProvider,
      Provider<IUrlConstants> constantsProvider) {
    // Providers are read in order uploader, storage, constants; an exception from any of them
    // stops before the module method runs.
    return provideUserPhotoUploader(module, uploaderProvider.get(), storageProvider.get(), constantsProvider.get());
  }

  public static UserPhotoUploadModule_ProvideUserPhotoUploaderFactory create(
      UserPhotoUploadModule module,
      Provider<FileUploader> uploaderProvider,
      Provider<IStorage> storageProvider,
      Provider<IUrlConstants> constantsProvider) {
    // Stores the module and providers without calling them.
    return new UserPhotoUploadModule_ProvideUserPhotoUploaderFactory(module, uploaderProvider, storageProvider, constantsProvider);
  }

  public static UserPhotoUploader provideUserPhotoUploader(
      UserPhotoUploadModule instance,
      FileUploader fileUploader,
      IStorage storage,
      IUrlConstants urlConstants) {
    // A null from the module method raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideUserPhotoUploader(fileUploader, storage, urlConstants), "Cannot return null from a non-@Nullable @Provides method");
  }
}
