/*
 * Supplies FileDownloader instances for Dagger by resolving an OkHttpClient and an IStorage and
 * passing them to FileDownloadModule.providesFileDownloader. get(), provideInstance and
 * providesFileDownloader form one chain: the providers are resolved, the module method runs, and
 * the result is null-checked. No scoping is applied here, since each get() invokes the module
 * method again.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.content.FileDownloader;
import kik.core.interfaces.IStorage;

import okhttp3.OkHttpClient;

public final class FileDownloadModule_ProvidesFileDownloaderFactory implements Factory<FileDownloader> {
  private final FileDownloadModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<IStorage> storageProvider;

  public FileDownloadModule_ProvidesFileDownloaderFactory(
      FileDownloadModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<IStorage> storageProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public FileDownloader get() {
    return provideInstance(module, clientProvider, storageProvider);
  }

  public static FileDownloader provideInstance(
      FileDownloadModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<IStorage> storageProvider) {
    // The client provider is resolved first, then the storage provider, because Java evaluates
    // arguments left to right.
    return providesFileDownloader(module, clientProvider.get(), storageProvider.get());
  }

  public static FileDownloadModule_ProvidesFileDownloaderFactory create(
      FileDownloadModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<IStorage> storageProvider) {
    return new FileDownloadModule_ProvidesFileDownloaderFactory(module, clientProvider, storageProvider);
  }

  public static FileDownloader providesFileDownloader(FileDownloadModule instance,
      OkHttpClient okHttpClient, IStorage storage) {
    // A null from the module method ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providesFileDownloader(okHttpClient, storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
