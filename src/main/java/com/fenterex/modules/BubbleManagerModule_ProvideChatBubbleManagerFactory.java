/*
 * Factory for ChatBubbleManager. get() and the static provideInstance both call
 * provideChatBubbleManager, which asks the module and rejects null. Because the module returns its
 * stored manager, every get() yields the same object.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.remix.chat.theming.ChatBubbleManager;

public final class BubbleManagerModule_ProvideChatBubbleManagerFactory implements Factory<ChatBubbleManager> {
  private final BubbleManagerModule module;

  public BubbleManagerModule_ProvideChatBubbleManagerFactory(BubbleManagerModule module) {  
    this.module = module;
  }

  @Override
  public ChatBubbleManager get() {  
    return provideInstance(module);
  }

  public static ChatBubbleManager provideInstance(BubbleManagerModule module) {  
    return provideChatBubbleManager(module);
  }

  public static BubbleManagerModule_ProvideChatBubbleManagerFactory create(BubbleManagerModule module) {  
    return new BubbleManagerModule_ProvideChatBubbleManagerFactory(module);
  }

  public static ChatBubbleManager provideChatBubbleManager(BubbleManagerModule instance) {  
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideChatBubbleManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
