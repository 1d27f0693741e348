/*
 * Fills the eight injected fields of a ChatCoverViewModel from Providers stored at construction.
 * ChatCoverViewModel.attach triggers this through the component before it reads any of these
 * fields. injectMembers sets the Resources through the base view model's injector first, then each
 * of the view model's own fields, drawing a fresh value from every provider on each call. The
 * static setters each assign a single field directly for callers that already have the value.
 */
package lynx.remix.chat.vm.widget;

import android.content.res.Resources;

import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class ChatCoverViewModel_MembersInjector implements MembersInjector<ChatCoverViewModel> {
  private final Provider<Resources> resources;

  private final Provider<IStorage> storage;

  private final Provider<IProfile> profile;

  private final Provider<IUserProfile> userProfile;

  private final Provider<Mixpanel> mixpanel;

  private final Provider<IConversation> conversation;

  private final Provider<MetricsService> metricsService;

  private final Provider<IAbManager> abManager;

  /**
   * Stores the providers only; nothing is resolved until injectMembers runs.
   */
  public ChatCoverViewModel_MembersInjector(Provider<Resources> resources, Provider<IStorage> storage, Provider<IProfile> profile, Provider<IUserProfile> userProfile, Provider<Mixpanel> mixpanel, Provider<IConversation> conversation, Provider<MetricsService> metricsService, Provider<IAbManager> abManager) {  
    this.resources = resources;
    this.storage = storage;
    this.profile = profile;
    this.userProfile = userProfile;
    this.mixpanel = mixpanel;
    this.conversation = conversation;
    this.metricsService = metricsService;
    this.abManager = abManager;
  }

  public static MembersInjector<ChatCoverViewModel> create(Provider<Resources> resources, Provider<IStorage> storage, Provider<IProfile> profile, Provider<IUserProfile> userProfile, Provider<Mixpanel> mixpanel, Provider<IConversation> conversation, Provider<MetricsService> metricsService, Provider<IAbManager> abManager) {  
      return new ChatCoverViewModel_MembersInjector(resources, storage, profile, userProfile, mixpanel, conversation, metricsService, abManager);
  }

  @Override
  public void injectMembers(ChatCoverViewModel instance) {  
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resources.get());
    instance._storage = storage.get();
    instance._profile = profile.get();
    instance._userProfile = userProfile.get();
    instance._mixpanel = mixpanel.get();
    // The provider called conversation fills the field named _convo, which is why its static
    // setter takes a parameter named conversation.
    instance._convo = conversation.get();
    instance._metricsService = metricsService.get();
    instance._abManager = abManager.get();
  }

  /**
   * Each setter writes one field and leaves the other fields unchanged.
   */
  public static void inject_storage(ChatCoverViewModel instance, IStorage storage) {  
    instance._storage = storage;
  }

  public static void inject_profile(ChatCoverViewModel instance, IProfile profile) {  
    instance._profile = profile;
  }

  public static void inject_userProfile(ChatCoverViewModel instance, IUserProfile userProfile) {  
    instance._userProfile = userProfile;
  }

  public static void inject_mixpanel(ChatCoverViewModel instance, Mixpanel mixpanel) {  
    instance._mixpanel = mixpanel;
  }

  public static void inject_convo(ChatCoverViewModel instance, IConversation conversation) {  
    instance._convo = conversation;
  }

  public static void inject_metricsService(ChatCoverViewModel instance, MetricsService metricsService) {  
    instance._metricsService = metricsService;
  }

  public static void inject_abManager(ChatCoverViewModel instance, IAbManager abManager) {  
    instance._abManager = abManager;
  }
}
