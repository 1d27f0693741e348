/*
 * Adapts SuggestedResponseModule's provide method to Dagger's Factory interface. Each get resolves
 * the four providers in the order Mixpanel, profile, image loader, record manager, then calls the
 * module and null-checks the result. Unlike the deprecated module's factory, repeated get calls on
 * factories sharing one module instance return the same presenter, because the module keeps it
 * after the first call.
 */
package com.fenterex.modules.presenters;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.remix.Mixpanel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IProfile;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.chat.presentation.SuggestedResponsePresenter;

public final class SuggestedResponseModule_ProvideSuggestedResponsePresenterFactory implements Factory<SuggestedResponsePresenter> {
  /**
   * This module reference carries the shared presenter, so factories built with different module
   * instances hand out different presenters.
   */
  private final SuggestedResponseModule module;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<IProfile> profileProvider;
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;
  private final Provider<IOneTimeUseRecordManager> recordManagerProvider;

  public SuggestedResponseModule_ProvideSuggestedResponsePresenterFactory(SuggestedResponseModule module, Provider<Mixpanel> mixpanelProvider, Provider<IProfile> profileProvider, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<IOneTimeUseRecordManager> recordManagerProvider) {  
    this.module = module;
    this.mixpanelProvider = mixpanelProvider;
    this.profileProvider = profileProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.recordManagerProvider = recordManagerProvider;
  }

  @Override
  public SuggestedResponsePresenter get() {  
    return provideInstance(module, mixpanelProvider, profileProvider, imageLoaderProvider, recordManagerProvider);
  }

  public static SuggestedResponsePresenter provideInstance(SuggestedResponseModule module, Provider<Mixpanel> mixpanelProvider, Provider<IProfile> profileProvider, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<IOneTimeUseRecordManager> recordManagerProvider) {
    // The providers are still resolved on every call, even when the module already holds a
    // presenter and will discard these values. For example, a second get still calls all four
    // providers.
    return provideSuggestedResponsePresenter(module, mixpanelProvider.get(), profileProvider.get(), imageLoaderProvider.get(), recordManagerProvider.get());
  }

  public static SuggestedResponseModule_ProvideSuggestedResponsePresenterFactory create(SuggestedResponseModule module, Provider<Mixpanel> mixpanelProvider, Provider<IProfile> profileProvider, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<IOneTimeUseRecordManager> recordManagerProvider) {  
    return new SuggestedResponseModule_ProvideSuggestedResponsePresenterFactory(module, mixpanelProvider, profileProvider, imageLoaderProvider, recordManagerProvider);
  }

  public static SuggestedResponsePresenter provideSuggestedResponsePresenter(SuggestedResponseModule module, Mixpanel mixpanel, IProfile profile, KikVolleyImageLoader imageLoader, IOneTimeUseRecordManager recordManager) {
    // After the first successful call the module returns its stored non-null presenter, so only a
    // null from the first creation would raise NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSuggestedResponsePresenter(mixpanel, profile, imageLoader, recordManager), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
