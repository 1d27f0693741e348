/*
 * Supplies FileUploadManager for Dagger with no dependencies: get() calls the module's
 * provideFileUploadManager and null-checks what it returns.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.remix.net.http.FileUploadManager;

public final class FileManagerModule_ProvideFileUploadManagerFactory
    implements Factory<FileUploadManager> {
  private final FileManagerModule module;

  public FileManagerModule_ProvideFileUploadManagerFactory(FileManagerModule module) {
    this.module = module;
  }

  @Override
  public FileUploadManager get() {
    // Each call goes back to the module, so whether callers share one manager depends on what
    // inst() returns.
    return provideInstance(module);
  }

  public static FileUploadManager provideInstance(FileManagerModule module) {
    return provideFileUploadManager(module);
  }

  public static FileManagerModule_ProvideFileUploadManagerFactory create(
      FileManagerModule module) {
    return new FileManagerModule_ProvideFileUploadManagerFactory(module);
  }

  public static FileUploadManager provideFileUploadManager(FileManagerModule instance) {
    // Throws NullPointerException with this message if inst() yields null.
    return Preconditions.checkNotNull(
        instance.provideFileUploadManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
