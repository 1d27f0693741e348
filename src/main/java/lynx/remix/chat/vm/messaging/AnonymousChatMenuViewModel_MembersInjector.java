/*
 * Fills in the dependencies of an AnonymousChatMenuViewModel through Dagger field injection. Seven
 * Providers are captured when the injector is built. injectMembers calls get() on each and passes
 * the value to a static setter, except Resources, which is routed to
 * AbstractResourceViewModel_MembersInjector.inject_resources. The setters write the view model's
 * fields directly, so the instance must exist first, and its fields stay empty until injection
 * runs.
 */
package lynx.remix.chat.vm.messaging;

import android.content.res.Resources;

import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.xiphias.IMatchingService;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

/**
 * Holds only providers, so one injector can serve many view models; every injection asks each
 * provider again.
 */
public final class AnonymousChatMenuViewModel_MembersInjector implements MembersInjector<AnonymousChatMenuViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<IProfile> profileProvider;
  private final Provider<IConversation> conversationProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<MetricsService> metricsServiceProvider;
  private final Provider<IMatchingService> matchingServiceProvider;

  /**
   * Stores the providers without calling them. A null provider shows up only later, as a
   * NullPointerException inside injectMembers.
   */
  public AnonymousChatMenuViewModel_MembersInjector(Provider<Resources> resourcesProvider,
                                                    Provider<UserRepository> userRepositoryProvider,
                                                    Provider<IProfile> profileProvider,
                                                    Provider<IConversation> conversationProvider,
                                                    Provider<Mixpanel> mixpanelProvider,
                                                    Provider<MetricsService> metricsServiceProvider,
                                                    Provider<IMatchingService> matchingServiceProvider) {
    this.resourcesProvider = resourcesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.profileProvider = profileProvider;
    this.conversationProvider = conversationProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.matchingServiceProvider = matchingServiceProvider;
  }

  public static MembersInjector<AnonymousChatMenuViewModel> create(Provider<Resources> resourcesProvider,
                                                                   Provider<UserRepository> userRepositoryProvider,
                                                                   Provider<IProfile> profileProvider,
                                                                   Provider<IConversation> conversationProvider,
                                                                   Provider<Mixpanel> mixpanelProvider,
                                                                   Provider<MetricsService> metricsServiceProvider,
                                                                   Provider<IMatchingService> matchingServiceProvider) {
    // Forwards the seven providers unchanged and in parameter order; each call to create returns a
    // separate injector.
    return new AnonymousChatMenuViewModel_MembersInjector(
        resourcesProvider, userRepositoryProvider, profileProvider, conversationProvider, mixpanelProvider, metricsServiceProvider, matchingServiceProvider
    );
  }

  /**
   * Runs the setters in a fixed order, with resources first. If a get() throws, fields already
   * assigned keep their values and the later ones stay unset. Nothing checks for null, so a null
   * result is stored as is.
   */
  @Override
  public void injectMembers(AnonymousChatMenuViewModel instance) {
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectProfile(instance, profileProvider.get());
    injectConversation(instance, conversationProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectMetricsService(instance, metricsServiceProvider.get());
    injectMatchingService(instance, matchingServiceProvider.get());
  }

  /**
   * Each setter only assigns its field and has no side effects. It can be called directly, for
   * example from a test, with a chosen value.
   */
  public static void injectUserRepository(AnonymousChatMenuViewModel viewModel, UserRepository userRepository) {
    viewModel.userRepository = userRepository;
  }

  public static void injectProfile(AnonymousChatMenuViewModel viewModel, IProfile profile) {
    viewModel.profile = profile;
  }

  public static void injectConversation(AnonymousChatMenuViewModel viewModel, IConversation conversation) {
    viewModel.conversation = conversation;
  }

  public static void injectMixpanel(AnonymousChatMenuViewModel viewModel, Mixpanel mixpanel) {
    viewModel.mixpanel = mixpanel;
  }

  public static void injectMetricsService(AnonymousChatMenuViewModel viewModel,
                                          MetricsService metricsService) {
    viewModel.metricsService = metricsService;
  }

  /**
   * This is the last setter injectMembers calls, so matchingService is the final field set on the
   * view model.
   */
  public static void injectMatchingService(AnonymousChatMenuViewModel viewModel,
                                           IMatchingService matchingService) {
    viewModel.matchingService = matchingService;
  }
}
