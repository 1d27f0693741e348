/*
 * Supplies FileUploader instances for Dagger: get() resolves the OkHttpClient provider, passes the
 * client to FileUploadModule.provideFileUploader, then rejects a null result. No instance is kept,
 * so each get() builds through the module again.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.content.FileUploader;

import okhttp3.OkHttpClient;

public final class FileUploadModule_ProvideFileUploaderFactory implements Factory<FileUploader> {
  private final FileUploadModule module;

  private final Provider<OkHttpClient> clientProvider;

  public FileUploadModule_ProvideFileUploaderFactory(
      FileUploadModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public FileUploader get() {
    return provideInstance(module, clientProvider);
  }

  public static FileUploader provideInstance(
      FileUploadModule module,
      Provider<OkHttpClient> clientProvider) {
    // The client is requested only when an uploader is requested, not when the factory is created.
    return provideFileUploader(module, clientProvider.get());
  }

  public static FileUploadModule_ProvideFileUploaderFactory create(
      FileUploadModule module,
      Provider<OkHttpClient> clientProvider) {
    return new FileUploadModule_ProvideFileUploaderFactory(module, clientProvider);
  }

  public static FileUploader provideFileUploader(FileUploadModule instance,
      OkHttpClient okHttpClient) {
    // A null return becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideFileUploader(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
