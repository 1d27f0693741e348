/*
 * Assigns the five injected fields of AddMemberItemViewModel, and the resources field of its
 * resource base, from providers at injection time. The constructor and create only keep the
 * providers. injectMembers pulls one instance from each provider and hands it to a matching
 * setter. The static setters are public, so a single dependency can also be assigned directly, as
 * the base injector's inject_resources is used here.
 */
package lynx.remix.chat.vm.profile.gridvm;

import android.content.res.Resources;

import com.fenterex.core.domain.groups.GroupController;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.remix.chat.vm.profile.ErrorHelpers;

public final class AddMemberItemViewModel_MembersInjector implements MembersInjector<AddMemberItemViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<GroupController> groupControllerProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<MetricsService> metricsServiceProvider;
  private final Provider<ErrorHelpers> errorHelpersProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public AddMemberItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<UserRepository> userRepositoryProvider, Provider<GroupController> groupControllerProvider, Provider<Mixpanel> mixpanelProvider, Provider<MetricsService> metricsServiceProvider, Provider<ErrorHelpers> errorHelpersProvider) {
    this.resourcesProvider = resourcesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.groupControllerProvider = groupControllerProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.errorHelpersProvider = errorHelpersProvider;
  }

  /**
   * Factory that is equivalent to the constructor and returns the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<AddMemberItemViewModel> create(Provider<Resources> resourcesProvider, Provider<UserRepository> userRepositoryProvider, Provider<GroupController> groupControllerProvider, Provider<Mixpanel> mixpanelProvider, Provider<MetricsService> metricsServiceProvider, Provider<ErrorHelpers> errorHelpersProvider) {  
      return new AddMemberItemViewModel_MembersInjector(resourcesProvider, userRepositoryProvider, groupControllerProvider, mixpanelProvider, metricsServiceProvider, errorHelpersProvider);
  }

  @Override
  public void injectMembers(AddMemberItemViewModel instance) {  
    // The base resources field is filled first from its own provider call. After that come the
    // user repository, group controller, analytics tracker, metrics service and error helpers,
    // each taken with a fresh get() at this moment.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectGroupController(instance, groupControllerProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectMetricsService(instance, metricsServiceProvider.get());
    injectErrorHelpers(instance, errorHelpersProvider.get());
  }


  /**
   * Writes the package-visible field directly with no check, so passing null leaves the field
   * null.
   */
  public static void injectUserRepository(AddMemberItemViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectGroupController(AddMemberItemViewModel instance, GroupController groupController) {
    instance.groupController = groupController;
  }

  public static void injectMixpanel(AddMemberItemViewModel instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void injectMetricsService(AddMemberItemViewModel instance, MetricsService metricsService) {
    instance.metricsService = metricsService;
  }

  public static void injectErrorHelpers(AddMemberItemViewModel instance, ErrorHelpers errorHelpers) {
    instance.errorHelpers = errorHelpers;
  }
}
