/*
 * Assembles an IThemesManager keyed by ConvoId from eleven dependencies, each held as a Provider
 * and resolved only when a value is requested. get() and the static provideInstance fetch all
 * eleven in a fixed order and pass them to the static providesThemesManagerChatJid. That method
 * forwards them to ThemesModule's method of the same name and rejects a null result. The static
 * create method builds the factory from the module and its eleven providers. Nothing is cached, so
 * each get() asks every provider again and calls the module once more.
 */
package com.fenterex.modules;

import com.fenterex.content.IThemeDefaults;
import com.fenterex.kin.IProductPaymentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.ICoreEvents;
import kik.core.assets.IAssetRepository;
import kik.core.chat.profile.IConvoProfileRepository;
import kik.core.datatypes.ConvoId;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.INetworkConnectivity;
import kik.core.interfaces.IStorage;
import kik.core.themes.repository.IThemesRepository;

import lynx.remix.chat.preferences.UserPreferenceManager;
import lynx.remix.chat.theming.ChatBubbleManager;
import lynx.remix.themes.IThemesManager;

public final class ThemesModule_ProvidesThemesManagerChatJidFactory implements Factory<IThemesManager<ConvoId>> {
  /**
   * The module whose providesThemesManagerChatJid builds the manager; every path through this
   * class ends in that one call.
   */
  private final ThemesModule module;

  /**
   * Provider fields follow the same order as the constructor parameters and the module method's
   * arguments. All eleven types differ, so putting two of them in the wrong place in the
   * positional calls below fails to compile instead of silently passing the wrong value.
   */
  private final Provider<IThemesRepository> themesRepositoryProvider;

  private final Provider<IAssetRepository> assetRepositoryProvider;

  /**
   * Its type matches the output of ThemesModule_ProvidesThemeDefaultsFactory, and the
   * themes-repository type above matches ThemesModule_ProvidesThemesRepositoryFactory.
   */
  private final Provider<IThemeDefaults> themeDefaultsProvider;

  private final Provider<IConversation> conversationProvider;

  private final Provider<IConvoProfileRepository> convoProfileRepositoryProvider;

  /**
   * Its type matches what SystemModule's providesNetworkConnectivity returns.
   */
  private final Provider<INetworkConnectivity> connectivityProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<ChatBubbleManager> chatBubbleManagerProvider;

  private final Provider<ICoreEvents> coreEventsProvider;

  private final Provider<IProductPaymentManager> productPaymentManagerProvider;

  private final Provider<UserPreferenceManager> userPreferenceManagerProvider;

  /**
   * Only stores the module and the providers. No dependency is resolved until get() or
   * provideInstance runs, so building the factory never fetches a single dependency value.
   */
  public ThemesModule_ProvidesThemesManagerChatJidFactory(ThemesModule module, Provider<IThemesRepository> themesRepositoryProvider, Provider<IAssetRepository> assetRepositoryProvider, Provider<IThemeDefaults> themeDefaultsProvider, Provider<IConversation> conversationProvider, Provider<IConvoProfileRepository> convoProfileRepositoryProvider, Provider<INetworkConnectivity> connectivityProvider, Provider<IStorage> storageProvider, Provider<ChatBubbleManager> chatBubbleManagerProvider, Provider<ICoreEvents> coreEventsProvider, Provider<IProductPaymentManager> productPaymentManagerProvider, Provider<UserPreferenceManager> userPreferenceManagerProvider) {  
    this.module = module;
    this.themesRepositoryProvider = themesRepositoryProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.themeDefaultsProvider = themeDefaultsProvider;
    this.conversationProvider = conversationProvider;
    this.convoProfileRepositoryProvider = convoProfileRepositoryProvider;
    this.connectivityProvider = connectivityProvider;
    this.storageProvider = storageProvider;
    this.chatBubbleManagerProvider = chatBubbleManagerProvider;
    this.coreEventsProvider = coreEventsProvider;
    this.productPaymentManagerProvider = productPaymentManagerProvider;
    this.userPreferenceManagerProvider = userPreferenceManagerProvider;
  }

  @Override
  public IThemesManager<ConvoId> get() {  
    // All eleven providers are queried on each call, left to right in declaration order, before
    // the module is invoked. If any provider throws, the module method never runs.
    return providesThemesManagerChatJid(module, themesRepositoryProvider.get(), assetRepositoryProvider.get(), themeDefaultsProvider.get(), conversationProvider.get(), convoProfileRepositoryProvider.get(), connectivityProvider.get(), storageProvider.get(), chatBubbleManagerProvider.get(), coreEventsProvider.get(), productPaymentManagerProvider.get(), userPreferenceManagerProvider.get());
  }

  /**
   * Static counterpart of get() for callers that hold the module and the providers separately. It
   * resolves the providers in the same order.
   */
  public static IThemesManager<ConvoId> provideInstance(ThemesModule module, Provider<IThemesRepository> themesRepositoryProvider, Provider<IAssetRepository> assetRepositoryProvider, Provider<IThemeDefaults> themeDefaultsProvider, Provider<IConversation> conversationProvider, Provider<IConvoProfileRepository> convoProfileRepositoryProvider, Provider<INetworkConnectivity> connectivityProvider, Provider<IStorage> storageProvider, Provider<ChatBubbleManager> chatBubbleManagerProvider, Provider<ICoreEvents> coreEventsProvider, Provider<IProductPaymentManager> productPaymentManagerProvider, Provider<UserPreferenceManager> userPreferenceManagerProvider) {    return providesThemesManagerChatJid(module, themesRepositoryProvider.get(), assetRepositoryProvider.get(), themeDefaultsProvider.get(), conversationProvider.get(), convoProfileRepositoryProvider.get(), connectivityProvider.get(), storageProvider.get(), chatBubbleManagerProvider.get(), coreEventsProvider.get(), productPaymentManagerProvider.get(), userPreferenceManagerProvider.get());
  }
  
  /**
   * Only wraps its arguments. Unlike provideInstance it resolves nothing, so the returned factory
   * can be passed around before its dependencies are ready.
   */
  public static ThemesModule_ProvidesThemesManagerChatJidFactory create(ThemesModule module, Provider<IThemesRepository> themesRepositoryProvider, Provider<IAssetRepository> assetRepositoryProvider, Provider<IThemeDefaults> themeDefaultsProvider, Provider<IConversation> conversationProvider, Provider<IConvoProfileRepository> convoProfileRepositoryProvider, Provider<INetworkConnectivity> connectivityProvider, Provider<IStorage> storageProvider, Provider<ChatBubbleManager> chatBubbleManagerProvider, Provider<ICoreEvents> coreEventsProvider, Provider<IProductPaymentManager> productPaymentManagerProvider, Provider<UserPreferenceManager> userPreferenceManagerProvider) {  
    return new ThemesModule_ProvidesThemesManagerChatJidFactory(module, themesRepositoryProvider, assetRepositoryProvider, themeDefaultsProvider, conversationProvider, convoProfileRepositoryProvider, connectivityProvider, storageProvider, chatBubbleManagerProvider, coreEventsProvider, productPaymentManagerProvider, userPreferenceManagerProvider);
  }

  public static IThemesManager<ConvoId> providesThemesManagerChatJid(ThemesModule instance, IThemesRepository themesRepository, IAssetRepository assetRepository, IThemeDefaults themeDefaults, IConversation conversation, IConvoProfileRepository convoProfileRepository, INetworkConnectivity connectivity, IStorage storage, ChatBubbleManager chatBubbleManager, ICoreEvents coreEvents, IProductPaymentManager productPaymentManager, UserPreferenceManager userPreferenceManager) {
    // checkNotNull passes a non-null manager through unchanged and throws a NullPointerException
    // with this message otherwise.
    return Preconditions.checkNotNull(instance.providesThemesManagerChatJid(themesRepository, assetRepository, themeDefaults, conversation, convoProfileRepository, connectivity, storage, chatBubbleManager, coreEvents, productPaymentManager, userPreferenceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
