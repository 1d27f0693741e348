/*
 * Turns the deprecated suggested response provide method into a Dagger Factory. The constructor
 * only stores the module and four providers. On each get, provideInstance resolves the providers
 * in Mixpanel, profile, image loader, record manager order, hands the values to the module, and
 * null-checks the result. Neither this class nor the module caches, so two get calls produce two
 * separate SuggestedResponsePresenterImpl objects. The static create and provideInstance methods
 * let callers use the same path without keeping a factory instance.
 */
package com.fenterex.modules.presenters;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.remix.Mixpanel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IProfile;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.chat.presentation.DeprecatedSuggestedResponsePresenter;

public final class DeprecatedSuggestedResponseModule_ProvideSuggestedResponsePresenterFactory implements Factory<DeprecatedSuggestedResponsePresenter> {
  private final DeprecatedSuggestedResponseModule module;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<IProfile> profileProvider;
  /**
   * The factory accepts any KikVolleyImageLoader provider, so the caller must pass the one
   * qualified as "ContentImageLoader".
   */
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;
  private final Provider<IOneTimeUseRecordManager> recordManagerProvider;

  public DeprecatedSuggestedResponseModule_ProvideSuggestedResponsePresenterFactory(DeprecatedSuggestedResponseModule module, Provider<Mixpanel> mixpanelProvider, Provider<IProfile> profileProvider, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<IOneTimeUseRecordManager> recordManagerProvider) {  
    this.module = module;
    this.mixpanelProvider = mixpanelProvider;
    this.profileProvider = profileProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.recordManagerProvider = recordManagerProvider;
  }

  @Override
  public DeprecatedSuggestedResponsePresenter get() {  
    return provideInstance(module, mixpanelProvider, profileProvider, imageLoaderProvider, recordManagerProvider);
  }

  public static DeprecatedSuggestedResponsePresenter provideInstance(DeprecatedSuggestedResponseModule module, Provider<Mixpanel> mixpanelProvider, Provider<IProfile> profileProvider, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<IOneTimeUseRecordManager> recordManagerProvider) {
    // Each provider's get runs on every call. Scoped providers return their held value, while
    // unscoped ones build new objects for each presenter.
    return provideSuggestedResponsePresenter(module, mixpanelProvider.get(), profileProvider.get(), imageLoaderProvider.get(), recordManagerProvider.get());
  }

  public static DeprecatedSuggestedResponseModule_ProvideSuggestedResponsePresenterFactory create(DeprecatedSuggestedResponseModule module, Provider<Mixpanel> mixpanelProvider, Provider<IProfile> profileProvider, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<IOneTimeUseRecordManager> recordManagerProvider) {  
    return new DeprecatedSuggestedResponseModule_ProvideSuggestedResponsePresenterFactory(module, mixpanelProvider, profileProvider, imageLoaderProvider, recordManagerProvider);
  }

  public static DeprecatedSuggestedResponsePresenter provideSuggestedResponsePresenter(DeprecatedSuggestedResponseModule module, Mixpanel mixpanel, IProfile profile, KikVolleyImageLoader imageLoader, IOneTimeUseRecordManager recordManager) {
    // A null result raises NullPointerException with this message rather than reaching the
    // injection site.
    return Preconditions.checkNotNull(
        module.provideSuggestedResponsePresenter(mixpanel, profile, imageLoader, recordManager), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
