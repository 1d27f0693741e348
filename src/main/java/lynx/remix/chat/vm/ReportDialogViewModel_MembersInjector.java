/*
 * Dagger MembersInjector that fills ReportDialogViewModel's injected fields from seven providers.
 * It is built with the providers through the constructor or create, and injectMembers then pulls
 * one value from each provider and stores it. Resources go into the base view model through
 * AbstractResourceViewModel_MembersInjector, and the six own fields are set by static setters.
 * ReportDialogViewModel.attach triggers this through coreComponent.inject, so every field is set
 * before attach goes on.
 */
package lynx.remix.chat.vm;

import android.content.res.Resources;

import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.xiphias.IMatchingService;

public final class ReportDialogViewModel_MembersInjector implements MembersInjector<ReportDialogViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<MetricsService> metricsServiceProvider;
  private final Provider<IConversation> conversationProvider;
  private final Provider<IProfile> profileProvider;
  private final Provider<IStorage> storageProvider;
  private final Provider<IMatchingService> matchingServiceProvider;

  public ReportDialogViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<IConversation> conversationProvider,
      Provider<IProfile> profileProvider,
      Provider<IStorage> storageProvider,
      Provider<IMatchingService> matchingServiceProvider) {  
    this.resourcesProvider = resourcesProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.conversationProvider = conversationProvider;
    this.profileProvider = profileProvider;
    this.storageProvider = storageProvider;
    this.matchingServiceProvider = matchingServiceProvider;
  }

  public static MembersInjector<ReportDialogViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<IConversation> conversationProvider,
      Provider<IProfile> profileProvider,
      Provider<IStorage> storageProvider,
      Provider<IMatchingService> matchingServiceProvider) {  
      return new ReportDialogViewModel_MembersInjector(
          resourcesProvider, mixpanelProvider, metricsServiceProvider, conversationProvider, profileProvider, storageProvider, matchingServiceProvider);
  }

  /**
   * Calls get on every provider each time, so whether instances are shared between view models
   * depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(ReportDialogViewModel instance) {  
    // The resources field belongs to the base view model, so its own injector's static method sets
    // it.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_metricsService(instance, metricsServiceProvider.get());
    inject_conversation(instance, conversationProvider.get());
    inject_profile(instance, profileProvider.get());
    inject_storage(instance, storageProvider.get());
    inject_matchingService(instance, matchingServiceProvider.get());  
  }

  /**
   * These static setters write the protected fields directly, which works because they sit in the
   * same package as ReportDialogViewModel.
   */
  public static void inject_mixpanel(ReportDialogViewModel instance, Mixpanel _mixpanel) {  
    instance._mixpanel = _mixpanel;
  }

  public static void inject_metricsService(ReportDialogViewModel instance, MetricsService _metricsService) {  
    instance._metricsService = _metricsService;
  }

  public static void inject_conversation(ReportDialogViewModel instance, IConversation _conversation) {  
    instance._conversation = _conversation;
  }

  public static void inject_profile(ReportDialogViewModel instance, IProfile _profile) {  
    instance._profile = _profile;
  }

  public static void inject_storage(ReportDialogViewModel instance, IStorage _storage) {  
    instance._storage = _storage;
  }

  public static void inject_matchingService(ReportDialogViewModel instance, IMatchingService _matchingService) {  
    instance._matchingService = _matchingService;
  }
}
