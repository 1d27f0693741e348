/*
 * Supplies IConvoProfileRepository by fetching an ICommunication from its provider on each get()
 * and handing it to ConvoProfileModule.providesConvoProfileRepository. A null from the module
 * method is turned into a NullPointerException carrying the message below. The factory stores only
 * the module and the provider, so each get() builds a complete new chain, service included.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.chat.profile.IConvoProfileRepository;
import kik.core.interfaces.ICommunication;

public final class ConvoProfileModule_ProvidesConvoProfileRepositoryFactory implements Factory<IConvoProfileRepository> {
  private final ConvoProfileModule module;

  private final Provider<ICommunication> communicationProvider;

  public ConvoProfileModule_ProvidesConvoProfileRepositoryFactory(ConvoProfileModule module, Provider<ICommunication> communicationProvider) {  
    this.module = module;
    this.communicationProvider = communicationProvider;
  }

  @Override 
  public IConvoProfileRepository get() {  
    return provideInstance(module, communicationProvider);
  }

  public static IConvoProfileRepository provideInstance(ConvoProfileModule module, Provider<ICommunication> communicationProvider) {
    return providesConvoProfileRepository(module, communicationProvider.get());
  }

  /**
   * Does the same as the constructor, and neither calls the provider, so an ICommunication is not
   * needed until get().
   */
  public static ConvoProfileModule_ProvidesConvoProfileRepositoryFactory create(ConvoProfileModule module, Provider<ICommunication> communicationProvider) {  
    return new ConvoProfileModule_ProvidesConvoProfileRepositoryFactory(module, communicationProvider);
  }

  public static IConvoProfileRepository providesConvoProfileRepository(ConvoProfileModule instance, ICommunication communication) {  
    return Preconditions.checkNotNull(instance.providesConvoProfileRepository(communication), "Cannot return null from a non-@Nullable @Provides method");  
  }
}
