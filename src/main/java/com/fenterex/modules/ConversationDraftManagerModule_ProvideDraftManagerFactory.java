/*
 * Supplies IConversationDraftManager by asking its IAbManager provider at get() time and passing
 * the result to ConversationDraftManagerModule.provideDraftManager. A null return raises a
 * NullPointerException with the message below. The factory caches nothing, so every get()
 * constructs a new ConversationDraftManager.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.manager.IConversationDraftManager;

public final class ConversationDraftManagerModule_ProvideDraftManagerFactory implements Factory<IConversationDraftManager> {
  private final ConversationDraftManagerModule module;

  private final Provider<IAbManager> abManagerProvider;

  public ConversationDraftManagerModule_ProvideDraftManagerFactory(ConversationDraftManagerModule module, Provider<IAbManager> abManagerProvider) {  
    this.module = module;
    this.abManagerProvider = abManagerProvider;
  }

  @Override 
  public IConversationDraftManager get() {  
    return provideInstance(module, abManagerProvider);
  }

  public static IConversationDraftManager provideInstance(ConversationDraftManagerModule module, Provider<IAbManager> abManagerProvider) {
    return provideDraftManager(module, abManagerProvider.get());
  }

  public static ConversationDraftManagerModule_ProvideDraftManagerFactory create(ConversationDraftManagerModule module, Provider<IAbManager> abManagerProvider) {  
    return new ConversationDraftManagerModule_ProvideDraftManagerFactory(module, abManagerProvider);
  }

  public static IConversationDraftManager provideDraftManager(ConversationDraftManagerModule instance, IAbManager abManager) {  
    // The check enforces the non-null contract: callers of get() get either a manager or an
    // exception, never null.
    return Preconditions.checkNotNull(instance.provideDraftManager(abManager), "Cannot return null from a non-@Nullable @Provides method");  
  }
}
