/*
 * Factory for IAssetRepository. get() resolves the FileDownloader provider and hands the
 * downloader, with the module, to the static providesAssetRepository. That method calls the module
 * and rejects a null result. create builds the factory, and provideInstance runs the same steps
 * without one. Nothing is cached here, so each get() builds a new three-layer chain.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.assets.IAssetRepository;
import kik.core.content.FileDownloader;

public final class AssetDiskModule_ProvidesAssetRepositoryFactory implements Factory<IAssetRepository> {
  private final AssetDiskModule module;

  private final Provider<FileDownloader> fileDownloaderProvider;

  public AssetDiskModule_ProvidesAssetRepositoryFactory(
      AssetDiskModule module,
      Provider<FileDownloader> fileDownloaderProvider) {  
    this.module = module;
    this.fileDownloaderProvider = fileDownloaderProvider;
  }

  @Override
  public IAssetRepository get() {  
    return provideInstance(module, fileDownloaderProvider);
  }

  public static IAssetRepository provideInstance(
      AssetDiskModule module, 
      Provider<FileDownloader> fileDownloaderProvider) {  
    // The downloader provider is resolved at call time, not when the factory is created.
    return providesAssetRepository(module, fileDownloaderProvider.get());
  }

  public static AssetDiskModule_ProvidesAssetRepositoryFactory create(
      AssetDiskModule module, 
      Provider<FileDownloader> fileDownloaderProvider) {  
    return new AssetDiskModule_ProvidesAssetRepositoryFactory(module, fileDownloaderProvider);
  }

  public static IAssetRepository providesAssetRepository(
      AssetDiskModule instance, 
      FileDownloader fileDownloader) {  
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesAssetRepository(fileDownloader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
