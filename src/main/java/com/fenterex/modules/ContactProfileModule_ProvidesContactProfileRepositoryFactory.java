/*
 * Supplies IContactProfileRepository by delegating to ContactProfileModule. get() fetches an
 * ICommunication from its provider and passes it to the module's provider method. A null result is
 * turned into a NullPointerException carrying the message below. The factory keeps no instance, so
 * each get() builds a new repository chain with a new service.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.ICommunication;

public final class ContactProfileModule_ProvidesContactProfileRepositoryFactory implements Factory<IContactProfileRepository> {
  private final ContactProfileModule module;

  private final Provider<ICommunication> communicationProvider;

  public ContactProfileModule_ProvidesContactProfileRepositoryFactory(ContactProfileModule module, Provider<ICommunication> communicationProvider) {  
    this.module = module;
    this.communicationProvider = communicationProvider;
  }

  @Override 
  public IContactProfileRepository get() {  
    return provideInstance(module, communicationProvider);
  }

  public static IContactProfileRepository provideInstance(ContactProfileModule module, Provider<ICommunication> communicationProvider) {
    // The ICommunication is requested here, not when the factory is created, so it is fetched
    // again on every call.
    return providesContactProfileRepository(module, communicationProvider.get());
  }

  public static ContactProfileModule_ProvidesContactProfileRepositoryFactory create(ContactProfileModule module, Provider<ICommunication> communicationProvider) {  
    return new ContactProfileModule_ProvidesContactProfileRepositoryFactory(module, communicationProvider);
  }

  public static IContactProfileRepository providesContactProfileRepository(ContactProfileModule instance, ICommunication communication) {  
    return Preconditions.checkNotNull(instance.providesContactProfileRepository(communication), "Cannot return null from a non-@Nullable @Provides method");  
  }
}
