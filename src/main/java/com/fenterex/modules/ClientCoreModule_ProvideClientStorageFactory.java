/*
 * Factory for IClientStorage. get() and the static provideInstance both call provideClientStorage,
 * which asks the module and rejects null. Every call yields the storage the module was constructed
 * with.
 */
package com.fenterex.modules;

import com.fenterex.storage.IClientStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientCoreModule_ProvideClientStorageFactory implements Factory<IClientStorage> {
  private final ClientCoreModule module;

  public ClientCoreModule_ProvideClientStorageFactory(ClientCoreModule module) {  
    this.module = module;
  }

  @Override
  public IClientStorage get() {  
    return provideInstance(module);
  }

  public static IClientStorage provideInstance(ClientCoreModule module) {  
    return provideClientStorage(module);
  }

  public static ClientCoreModule_ProvideClientStorageFactory create(ClientCoreModule module) {  
    return new ClientCoreModule_ProvideClientStorageFactory(module);
  }

  public static IClientStorage provideClientStorage(ClientCoreModule instance) {  
    // Throws NullPointerException with this message if the module holds null.
    return Preconditions.checkNotNull(instance.provideClientStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
