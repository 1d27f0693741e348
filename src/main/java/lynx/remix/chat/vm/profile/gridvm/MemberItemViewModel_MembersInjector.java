/*
 * Fills every injected dependency of a MemberItemViewModel from ten javax.inject providers. A
 * caller builds the injector through create with one provider per dependency, then calls
 * injectMembers on an already constructed view model. injectMembers first fills the members
 * declared higher in the hierarchy through the static setters of
 * AbstractResourceViewModel_MembersInjector and AbstractMemberItemViewModel_MembersInjector. It
 * then fills this class's own members through its static setters. A dependency that both levels
 * need is fetched once per level, so the resources, mixpanel and user repository providers are
 * each asked more than once per injection.
 */
package lynx.remix.chat.vm.profile.gridvm;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.groups.GroupController;
import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.IProfileImageProvider;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.remix.chat.vm.profile.ErrorHelpers;

public final class MemberItemViewModel_MembersInjector implements MembersInjector<MemberItemViewModel> {
  /**
   * Asked twice in injectMembers: once for the base resource view model and once for the abstract
   * member item view model.
   */
  private final Provider<Resources> resourcesProvider;

  /**
   * Asked twice per injection, once for the abstract member item view model and once for this
   * class's own mixpanel member.
   */
  private final Provider<Mixpanel> mixpanelProvider;

  /**
   * Asked twice per injection: the abstract member item view model and this class each receive
   * their own get() result.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<GroupController> groupControllerProvider;

  /**
   * Hands its result to the member that MemberItemViewModel calls profileImageProvider; the
   * provider field and the target member have different names.
   */
  private final Provider<IProfileImageProvider<Bitmap>> imageProviderProvider;

  private final Provider<ErrorHelpers> errorHelpersProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<IContactProfileRepository> contactProfileRepositoryProvider;

  /**
   * Only stores the providers; no provider's get() is called until injectMembers runs, so building
   * the injector has no side effects.
   */
  public MemberItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<UserRepository> userRepositoryProvider, Provider<UserController> userControllerProvider, Provider<GroupRepository> groupRepositoryProvider, Provider<GroupController> groupControllerProvider, Provider<IProfileImageProvider<Bitmap>> imageProviderProvider, Provider<ErrorHelpers> errorHelpersProvider, Provider<MetricsService> metricsServiceProvider, Provider<IContactProfileRepository> contactProfileRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.groupControllerProvider = groupControllerProvider;
    this.imageProviderProvider = imageProviderProvider;
    this.errorHelpersProvider = errorHelpersProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.contactProfileRepositoryProvider = contactProfileRepositoryProvider;
  }

  /**
   * Static factory that passes the same ten providers, in the same order, to the constructor.
   */
  public static MembersInjector<MemberItemViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<UserRepository> userRepositoryProvider, Provider<UserController> userControllerProvider, Provider<GroupRepository> groupRepositoryProvider, Provider<GroupController> groupControllerProvider, Provider<IProfileImageProvider<Bitmap>> imageProviderProvider, Provider<ErrorHelpers> errorHelpersProvider, Provider<MetricsService> metricsServiceProvider, Provider<IContactProfileRepository> contactProfileRepositoryProvider) {
    return new MemberItemViewModel_MembersInjector(resourcesProvider, mixpanelProvider, userRepositoryProvider, userControllerProvider, groupRepositoryProvider, groupControllerProvider, imageProviderProvider, errorHelpersProvider, metricsServiceProvider, contactProfileRepositoryProvider);
  }

  @Override
  public void injectMembers(final MemberItemViewModel instance) {
    // Superclass members are set before subclass members, so when injection finishes both levels
    // are filled. Because each line calls get() again, the values the two levels receive are
    // whatever each separate call returns.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    AbstractMemberItemViewModel_MembersInjector.injectMixpanel(instance, mixpanelProvider.get());
    // The same resources provider is asked again here. This call fills the abstract member item
    // view model's resources member, separate from the base member set above.
    AbstractMemberItemViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    AbstractMemberItemViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    // Second fetch of the user repository, this time for the member that this class's own setter
    // assigns.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectUserController(instance, userControllerProvider.get());
    injectGroupRepository(instance, groupRepositoryProvider.get());
    injectGroupController(instance, groupControllerProvider.get());
    injectProfileImageProvider(instance, imageProviderProvider.get());
    // Second fetch of the mixpanel provider, for this class's own member rather than the abstract
    // superclass's one.
    injectMixpanel(instance, mixpanelProvider.get());
    injectErrorHelpers(instance, errorHelpersProvider.get());
    injectMetricsService(instance, metricsServiceProvider.get());
    // Last of the ten dependencies; after this line every member this injector knows about has
    // been assigned.
    injectContactProfileRepository(instance, contactProfileRepositoryProvider.get());
  }

  /**
   * Each static setter only assigns one member and does no null check, so passing null leaves that
   * member null. Because the setters are public and static, another injector can reuse them
   * without holding an instance of this class.
   */
  public static void injectUserRepository(MemberItemViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectUserController(MemberItemViewModel instance,
      UserController userController) {
    instance.userController = userController;
  }

  public static void injectGroupRepository(MemberItemViewModel instance,
      GroupRepository groupRepository) {
    instance.groupRepository = groupRepository;
  }

  public static void injectGroupController(MemberItemViewModel instance,
      GroupController groupController) {
    instance.groupController = groupController;
  }

  /**
   * The parameter is named imageProvider, but it is stored in the member profileImageProvider.
   */
  public static void injectProfileImageProvider(MemberItemViewModel instance,
      IProfileImageProvider<Bitmap> imageProvider) {
    instance.profileImageProvider = imageProvider;
  }

  public static void injectMixpanel(MemberItemViewModel instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void injectErrorHelpers(MemberItemViewModel instance,
      ErrorHelpers errorHelpers) {
    instance.errorHelpers = errorHelpers;
  }

  public static void injectMetricsService(MemberItemViewModel instance,
      MetricsService metricsService) {
    instance.metricsService = metricsService;
  }

  public static void injectContactProfileRepository(MemberItemViewModel instance,
      IContactProfileRepository contactProfileRepository) {
    // The target members are written directly, so they must stay visible to this package for these
    // setters to compile.
    instance.contactProfileRepository = contactProfileRepository;
  }
}
