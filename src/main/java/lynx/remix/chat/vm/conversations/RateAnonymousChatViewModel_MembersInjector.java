/*
 * Injects a RateAnonymousChatViewModel with Resources, its profile, a conversation and the
 * matching service, each pulled from a Dagger provider when injectMembers runs. Resources are set
 * through the resource view model base injector. The other three fields are assigned directly on
 * the view model, which requires them to be visible from this package.
 */
package lynx.remix.chat.vm.conversations;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.xiphias.IMatchingService;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class RateAnonymousChatViewModel_MembersInjector
    implements MembersInjector<RateAnonymousChatViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<IProfile> profileProvider;

  private final Provider<IConversation> conversationProvider;

  private final Provider<IMatchingService> matchingServiceProvider;

  /**
   * The parameter types are all distinct, so a misordered argument fails to compile; create
   * forwards them in the same order.
   */
  public RateAnonymousChatViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<IProfile> profileProvider,
      Provider<IConversation> conversationProvider,
      Provider<IMatchingService> matchingServiceProvider) {
    this.resourcesProvider = resourcesProvider;
    this.profileProvider = profileProvider;
    this.conversationProvider = conversationProvider;
    this.matchingServiceProvider = matchingServiceProvider;
  }

  public static MembersInjector<RateAnonymousChatViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<IProfile> profileProvider,
      Provider<IConversation> conversationProvider,
      Provider<IMatchingService> matchingServiceProvider) {
    return new RateAnonymousChatViewModel_MembersInjector(
        resourcesProvider, profileProvider, conversationProvider, matchingServiceProvider);
  }

  /**
   * Fields are filled in a fixed order, and an exception from one provider's get() leaves the
   * later fields unset.
   */
  @Override
  public void injectMembers(RateAnonymousChatViewModel instance) {
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    injectProfile(instance, profileProvider.get());
    injectConversation(instance, conversationProvider.get());
    injectMatchingService(instance, matchingServiceProvider.get());
  }

  /**
   * No null check: whatever the provider returns, including null, is stored on the view model.
   */
  public static void injectProfile(RateAnonymousChatViewModel instance, IProfile profile) {
    instance.profile = profile;
  }

  public static void injectConversation(
      RateAnonymousChatViewModel instance, IConversation conversation) {
    instance.conversation = conversation;
  }

  public static void injectMatchingService(
      RateAnonymousChatViewModel instance, IMatchingService matchingService) {
    instance.matchingService = matchingService;
  }
}
