/*
 * Yields an IThemeDefaults from a ResourcesManager and a ChatBubbleManager. Both are fetched from
 * providers at call time and handed to ThemesModule's providesThemeDefaults. get(),
 * provideInstance and the static providesThemeDefaults share one path. The static create method
 * wraps the module and the two providers in a new factory.
 */
package com.fenterex.modules;

import com.fenterex.content.IThemeDefaults;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lynx.remix.chat.theming.ChatBubbleManager;
import lynx.remix.util.ResourcesManager;

public final class ThemesModule_ProvidesThemeDefaultsFactory implements Factory<IThemeDefaults> {
  private final ThemesModule module;

  /**
   * Kept as a provider rather than a value, so the ResourcesManager is resolved each time get()
   * runs and not when the factory is constructed.
   */
  private final Provider<ResourcesManager> resourcesManagerProvider;

  private final Provider<ChatBubbleManager> chatBubbleManagerProvider;

  public ThemesModule_ProvidesThemeDefaultsFactory(ThemesModule module, Provider<ResourcesManager> resourcesManagerProvider, Provider<ChatBubbleManager> chatBubbleManagerProvider) {  
    this.module = module;
    this.resourcesManagerProvider = resourcesManagerProvider;
    this.chatBubbleManagerProvider = chatBubbleManagerProvider;
  }

  @Override
  public IThemeDefaults get() {  
    // Both providers are queried on every get(). The ResourcesManager is fetched first, matching
    // the order the module method expects.
    return providesThemeDefaults(module, resourcesManagerProvider.get(), chatBubbleManagerProvider.get());
  }

  public static IThemeDefaults provideInstance(ThemesModule module, Provider<ResourcesManager> resourcesManagerProvider, Provider<ChatBubbleManager> chatBubbleManagerProvider) {    return providesThemeDefaults(module, resourcesManagerProvider.get(), chatBubbleManagerProvider.get());
  }
  
  public static ThemesModule_ProvidesThemeDefaultsFactory create(ThemesModule module, Provider<ResourcesManager> resourcesManagerProvider, Provider<ChatBubbleManager> chatBubbleManagerProvider) {  
    return new ThemesModule_ProvidesThemeDefaultsFactory(module, resourcesManagerProvider, chatBubbleManagerProvider);
  }

  public static IThemeDefaults providesThemeDefaults(ThemesModule instance, ResourcesManager resourcesManager, ChatBubbleManager chatBubbleManager) {
    // A null from the module becomes a NullPointerException with this message; a non-null value is
    // returned unchanged.
    return Preconditions.checkNotNull(instance.providesThemeDefaults(resourcesManager, chatBubbleManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
