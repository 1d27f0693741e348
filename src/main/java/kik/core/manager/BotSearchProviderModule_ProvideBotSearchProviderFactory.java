/*
 * Adapts BotSearchProviderModule to Dagger's Factory interface. get() pulls an OkHttpClient from
 * the injected Provider on each call, then passes it to the module's provider method. That
 * method's result is checked for null before being returned. create() and the static helpers let
 * the same path run without an instance.
 */
package kik.core.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BotSearchProviderModule_ProvideBotSearchProviderFactory implements Factory<BotSearchProvider> {
  private final BotSearchProviderModule module;

  private final Provider<OkHttpClient> clientProvider;

  public BotSearchProviderModule_ProvideBotSearchProviderFactory(
      BotSearchProviderModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override 
  public BotSearchProvider get() {
    return provideInstance(module, clientProvider);
  }

  public static BotSearchProvider provideInstance(
      BotSearchProviderModule module, Provider<OkHttpClient> clientProvider) {
    // A client is requested from the Provider on every call, so each get() builds a new
    // BotSearchProvider.
    return provideBotSearchProvider(module, clientProvider.get());
  }

  public static BotSearchProviderModule_ProvideBotSearchProviderFactory create(
      BotSearchProviderModule module, Provider<OkHttpClient> clientProvider) {
    return new BotSearchProviderModule_ProvideBotSearchProviderFactory(module, clientProvider);
  }

  public static BotSearchProvider provideBotSearchProvider(
      BotSearchProviderModule instance, OkHttpClient client) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideBotSearchProvider(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
