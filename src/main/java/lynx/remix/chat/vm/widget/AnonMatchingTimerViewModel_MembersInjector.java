/*
 * Sets the dependencies of an AnonMatchingTimerViewModel from Providers handed in when the
 * injector is built. injectMembers draws one value from each provider on every call: it sets the
 * Resources through the base view model's injector first, then assigns the view model's own
 * fields. The static single-field setters serve callers that already hold a value and want to set
 * one field without going through the providers. Because the providers themselves are kept rather
 * than their values, each injectMembers call asks every provider again.
 */
package lynx.remix.chat.vm.widget;

import android.content.res.Resources;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.xdata.IOneTimeUseRecordManager;
import kik.core.xiphias.IMatchingService;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class AnonMatchingTimerViewModel_MembersInjector implements MembersInjector<AnonMatchingTimerViewModel> {
  private final Provider<Resources> resources;

  private final Provider<IAbManager> abManager;

  private final Provider<IStorage> storage;

  private final Provider<IUserProfile> userProfile;

  private final Provider<IProfile> profile;

  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManager;

  private final Provider<IConversation> conversation;

  private final Provider<MetricsService> metricsService;

  private final Provider<IMatchingService> matchingService;

  /**
   * Keeps the nine providers as given, one per dependency; nothing is resolved until injectMembers
   * runs.
   */
  public AnonMatchingTimerViewModel_MembersInjector(Provider<Resources> resources, Provider<IAbManager> abManager, Provider<IStorage> storage, Provider<IUserProfile> userProfile, Provider<IProfile> profile, Provider<IOneTimeUseRecordManager> oneTimeUseRecordManager, Provider<IConversation> conversation, Provider<MetricsService> metricsService, Provider<IMatchingService> matchingService) {  
    this.resources = resources;
    this.abManager = abManager;
    this.storage = storage;
    this.userProfile = userProfile;
    this.profile = profile;
    this.oneTimeUseRecordManager = oneTimeUseRecordManager;
    this.conversation = conversation;
    this.metricsService = metricsService;
    this.matchingService = matchingService;
  }

  /**
   * Static factory that only forwards its arguments to the constructor, in the same parameter
   * order.
   */
  public static MembersInjector<AnonMatchingTimerViewModel> create(Provider<Resources> resources, Provider<IAbManager> abManager, Provider<IStorage> storage, Provider<IUserProfile> userProfile, Provider<IProfile> profile, Provider<IOneTimeUseRecordManager> oneTimeUseRecordManager, Provider<IConversation> conversation, Provider<MetricsService> metricsService, Provider<IMatchingService> matchingService) {  
      return new AnonMatchingTimerViewModel_MembersInjector(resources, abManager, storage, userProfile, profile, oneTimeUseRecordManager, conversation, metricsService, matchingService);
  }

  @Override
  public void injectMembers(AnonMatchingTimerViewModel instance) {  
    // The resources go through the base view model's injector, since that field belongs to the
    // parent class rather than to this view model.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resources.get());
    instance._abManager = abManager.get();
    instance._storage = storage.get();
    instance._userProfile = userProfile.get();
    instance._profile = profile.get();
    instance._oneTimeUseRecordManager = oneTimeUseRecordManager.get();
    instance._conversation = conversation.get();
    // The last two fields are assigned without the leading underscore used by the others, so the
    // matching static setters are named injectMetricsService and injectMatchingService instead of
    // following the inject_ pattern.
    instance.metricsService = metricsService.get();
    instance.matchingService = matchingService.get();
  }

  /**
   * Each static setter writes exactly one field and touches no provider, so the other fields keep
   * whatever values they already had.
   */
  public static void inject_abManager(AnonMatchingTimerViewModel instance, IAbManager abManager) {  
    instance._abManager = abManager;
  }

  public static void inject_storage(AnonMatchingTimerViewModel instance, IStorage storage) {  
    instance._storage = storage;
  }

  public static void inject_userProfile(AnonMatchingTimerViewModel instance, IUserProfile userProfile) {  
    instance._userProfile = userProfile;
  }

  public static void inject_profile(AnonMatchingTimerViewModel instance, IProfile profile) {  
    instance._profile = profile;
  }

  public static void inject_oneTimeUseRecordManager(AnonMatchingTimerViewModel instance, IOneTimeUseRecordManager oneTimeUseRecordManager) {  
    instance._oneTimeUseRecordManager = oneTimeUseRecordManager;
  }

  public static void inject_conversation(AnonMatchingTimerViewModel instance, IConversation conversation) {  
    instance._conversation = conversation;
  }

  public static void injectMetricsService(AnonMatchingTimerViewModel instance, MetricsService metricsService) {  
    instance.metricsService = metricsService;
  }

  public static void injectMatchingService(AnonMatchingTimerViewModel instance, IMatchingService matchingService) {  
    instance.matchingService = matchingService;
  }
}
