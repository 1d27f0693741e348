/*
 * Dagger members injector for BotProfileViewModel. It holds fifteen providers and, in
 * injectMembers, fills fields from the top of the class hierarchy down: resources through the
 * resource view model injector, then the profile base fields through AbstractProfileViewModel's
 * injector, then the contact profile fields through ContactProfileViewModel's injector, and last
 * this class's own user repository. Several providers feed more than one field, so get is called
 * on them more than once in a single injection.
 */
package lynx.remix.chat.vm.profile;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IProfileImageProvider;
import kik.core.interfaces.IStorage;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.remix.scan.ScanRequestManager;
import lynx.remix.util.SponsoredUsersManager;

public final class BotProfileViewModel_MembersInjector implements MembersInjector<BotProfileViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<IConversation> conversationProvider;
  /**
   * Feeds both the user image field of the profile base and the profile image field of the contact
   * profile.
   */
  private final Provider<IProfileImageProvider<Bitmap>> profileImageProvider;
  /**
   * Read three times per injection: for the profile base, the contact profile and this class's own
   * field.
   */
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<UserController> userControllerProvider;
  private final Provider<MetricsService> metricsServiceProvider;
  private final Provider<IStorage> storageProvider;
  private final Provider<IAbManager> abManagerProvider;
  private final Provider<IContactProfileRepository> contactProfileRepositoryProvider;
  private final Provider<IProfile> profileProvider;
  private final Provider<SponsoredUsersManager> sponsoredUsersManagerProvider;
  private final Provider<ScanRequestManager> scanRequestManagerProvider;
  private final Provider<GroupRepository> groupRepositoryProvider;
  private final Provider<ErrorHelpers> errorHelpersProvider;

  /**
   * Only stores the providers; nothing is fetched from them until injectMembers runs.
   */
  public BotProfileViewModel_MembersInjector(Provider<Resources> resourcesProvider,
      Provider<Mixpanel> mixpanelProvider, Provider<IConversation> conversationProvider,
      Provider<IProfileImageProvider<Bitmap>> profileImageProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<UserController> userControllerProvider, Provider<MetricsService> metricsServiceProvider,
      Provider<IStorage> storageProvider, Provider<IAbManager> abManagerProvider,
      Provider<IContactProfileRepository> contactProfileRepositoryProvider, Provider<IProfile> profileProvider,
      Provider<SponsoredUsersManager> sponsoredUsersManagerProvider,
      Provider<ScanRequestManager> scanRequestManagerProvider, Provider<GroupRepository> groupRepositoryProvider,
      Provider<ErrorHelpers> errorHelpersProvider) {
    this.resourcesProvider = resourcesProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.conversationProvider = conversationProvider;
    this.profileImageProvider = profileImageProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.storageProvider = storageProvider;
    this.abManagerProvider = abManagerProvider;
    this.contactProfileRepositoryProvider = contactProfileRepositoryProvider;
    this.profileProvider = profileProvider;
    this.sponsoredUsersManagerProvider = sponsoredUsersManagerProvider;
    this.scanRequestManagerProvider = scanRequestManagerProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.errorHelpersProvider = errorHelpersProvider;
  }

  /**
   * Static factory that forwards all fifteen providers to the constructor unchanged and in the
   * same order.
   */
  public static MembersInjector<BotProfileViewModel> create(Provider<Resources> resourcesProvider,
      Provider<Mixpanel> mixpanelProvider, Provider<IConversation> conversationProvider,
      Provider<IProfileImageProvider<Bitmap>> profileImageProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<UserController> userControllerProvider, Provider<MetricsService> metricsServiceProvider,
      Provider<IStorage> storageProvider, Provider<IAbManager> abManagerProvider,
      Provider<IContactProfileRepository> contactProfileRepositoryProvider, Provider<IProfile> profileProvider,
      Provider<SponsoredUsersManager> sponsoredUsersManagerProvider,
      Provider<ScanRequestManager> scanRequestManagerProvider, Provider<GroupRepository> groupRepositoryProvider,
      Provider<ErrorHelpers> errorHelpersProvider) {
    return new BotProfileViewModel_MembersInjector(resourcesProvider, mixpanelProvider, conversationProvider,
        profileImageProvider, userRepositoryProvider, userControllerProvider, metricsServiceProvider, storageProvider,
        abManagerProvider, contactProfileRepositoryProvider, profileProvider, sponsoredUsersManagerProvider,
        scanRequestManagerProvider, groupRepositoryProvider, errorHelpersProvider);
  }

  @Override
  public void injectMembers(BotProfileViewModel instance) {
    // Inherited fields are written before subclass fields, so each level's fields are in place
    // before the next level down is filled.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    // The profile base takes nine of its values from the first nine providers, in declaration
    // order.
    AbstractProfileViewModel_MembersInjector.injectMixpanel(instance, mixpanelProvider.get());
    AbstractProfileViewModel_MembersInjector.injectConversation(instance, conversationProvider.get());
    AbstractProfileViewModel_MembersInjector.injectUserImageProvider(instance, profileImageProvider.get());
    AbstractProfileViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    AbstractProfileViewModel_MembersInjector.injectUserController(instance, userControllerProvider.get());
    AbstractProfileViewModel_MembersInjector.injectMetricsService(instance, metricsServiceProvider.get());
    AbstractProfileViewModel_MembersInjector.injectStorage(instance, storageProvider.get());
    AbstractProfileViewModel_MembersInjector.injectAbManager(instance, abManagerProvider.get());
    // The contact profile keeps its own user repository field, filled from the same provider as
    // the profile base's; with an unscoped binding the two get calls may return different
    // instances.
    ContactProfileViewModel_MembersInjector.injectUserRepository2(instance, userRepositoryProvider.get());
    ContactProfileViewModel_MembersInjector.injectContactProfileRepository(instance, contactProfileRepositoryProvider.get());
    // The conversation provider also backs the conversation store field, so it is read twice.
    ContactProfileViewModel_MembersInjector.injectConversationStore(instance, conversationProvider.get());
    // Mixpanel is fetched a second time here for the contact profile's own field.
    ContactProfileViewModel_MembersInjector.injectMixpanel3(instance, mixpanelProvider.get());
    // Second read of the image provider, for the contact profile's field.
    ContactProfileViewModel_MembersInjector.injectProfileImageProvider(instance, profileImageProvider.get());
    ContactProfileViewModel_MembersInjector.injectProfile(instance, profileProvider.get());
    ContactProfileViewModel_MembersInjector.injectSponsoredUsersManager(instance, sponsoredUsersManagerProvider.get());
    ContactProfileViewModel_MembersInjector.injectScanRequestManager(instance, scanRequestManagerProvider.get());
    ContactProfileViewModel_MembersInjector.injectGroupRepository(instance, groupRepositoryProvider.get());
    ContactProfileViewModel_MembersInjector.injectErrorHelpers(instance, errorHelpersProvider.get());
    // Last comes the field declared on BotProfileViewModel itself, which its attach uses to look
    // up the bot user.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Public and static like the base injectors' setters called above, so it can be used without an
   * injector instance; it writes the package-visible field directly.
   */
  public static void injectUserRepository(BotProfileViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
