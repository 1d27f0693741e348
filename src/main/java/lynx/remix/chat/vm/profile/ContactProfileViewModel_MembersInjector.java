/*
 * Fills the injectable fields of a ContactProfileViewModel from fifteen Providers, as a Dagger
 * MembersInjector. The constructor or create stores the providers once. Each injectMembers call
 * then pulls a value from every provider and writes it into the instance. It first goes through
 * the base-class injectors for the resource and profile fields, then assigns the subclass fields
 * directly. The public static setters each write one subclass field without calling any provider,
 * for callers that supply the value themselves.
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

import lynx.remix.scan.ScanRequestManager;
import lynx.remix.util.SponsoredUsersManager;

public final class ContactProfileViewModel_MembersInjector implements MembersInjector<ContactProfileViewModel> {
  /**
   * Providers are held rather than values, so nothing is resolved until injectMembers runs, and
   * every run asks the providers again.
   */
  private final Provider<Resources> resources;
  private final Provider<Mixpanel> mixpanel;
  private final Provider<IConversation> conversation;
  private final Provider<IProfileImageProvider<Bitmap>> userImageProvider;
  private final Provider<UserRepository> userRepository;
  private final Provider<UserController> userController;
  private final Provider<MetricsService> metricsService;
  private final Provider<IStorage> storage;
  private final Provider<IAbManager> abManager;
  private final Provider<IContactProfileRepository> contactProfileRepository;
  private final Provider<IProfile> profile;
  private final Provider<SponsoredUsersManager> sponsoredUsersManager;
  private final Provider<ScanRequestManager> scanRequestManager;
  private final Provider<GroupRepository> groupRepository;
  private final Provider<ErrorHelpers> errorHelpers;

  /**
   * No provider is called here and none is null-checked, so a null provider only fails later, when
   * injectMembers calls get() on it.
   */
  public ContactProfileViewModel_MembersInjector(
      Provider<Resources> resources,
      Provider<Mixpanel> mixpanel,
      Provider<IConversation> conversation,
      Provider<IProfileImageProvider<Bitmap>> userImageProvider,
      Provider<UserRepository> userRepository,
      Provider<UserController> userController,
      Provider<MetricsService> metricsService,
      Provider<IStorage> storage,
      Provider<IAbManager> abManager,
      Provider<IContactProfileRepository> contactProfileRepository,
      Provider<IProfile> profile,
      Provider<SponsoredUsersManager> sponsoredUsersManager,
      Provider<ScanRequestManager> scanRequestManager,
      Provider<GroupRepository> groupRepository,
      Provider<ErrorHelpers> errorHelpers) {
    this.resources = resources;
    this.mixpanel = mixpanel;
    this.conversation = conversation;
    this.userImageProvider = userImageProvider;
    this.userRepository = userRepository;
    this.userController = userController;
    this.metricsService = metricsService;
    this.storage = storage;
    this.abManager = abManager;
    this.contactProfileRepository = contactProfileRepository;
    this.profile = profile;
    this.sponsoredUsersManager = sponsoredUsersManager;
    this.scanRequestManager = scanRequestManager;
    this.groupRepository = groupRepository;
    this.errorHelpers = errorHelpers;
  }

  /**
   * Static factory that only forwards its arguments to the constructor in the same order; it
   * returns the interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<ContactProfileViewModel> create(
      Provider<Resources> resources,
      Provider<Mixpanel> mixpanel,
      Provider<IConversation> conversation,
      Provider<IProfileImageProvider<Bitmap>> userImageProvider,
      Provider<UserRepository> userRepository,
      Provider<UserController> userController,
      Provider<MetricsService> metricsService,
      Provider<IStorage> storage,
      Provider<IAbManager> abManager,
      Provider<IContactProfileRepository> contactProfileRepository,
      Provider<IProfile> profile,
      Provider<SponsoredUsersManager> sponsoredUsersManager,
      Provider<ScanRequestManager> scanRequestManager,
      Provider<GroupRepository> groupRepository,
      Provider<ErrorHelpers> errorHelpers) {
    return new ContactProfileViewModel_MembersInjector(
        resources, 
        mixpanel, 
        conversation, 
        userImageProvider, 
        userRepository, 
        userController, 
        metricsService, 
        storage, 
        abManager, 
        contactProfileRepository, 
        profile, 
        sponsoredUsersManager, 
        scanRequestManager, 
        groupRepository, 
        errorHelpers);
  }

  @Override
  public void injectMembers(ContactProfileViewModel instance) {
    // The resource field is set through AbstractResourceViewModel's injector and the next eight
    // through AbstractProfileViewModel's, rather than by direct assignment here; base-class fields
    // are all written before any subclass field.
    lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector.inject_resources(instance, resources.get());
    lynx.remix.chat.vm.profile.AbstractProfileViewModel_MembersInjector.injectMixpanel(instance, mixpanel.get());
    lynx.remix.chat.vm.profile.AbstractProfileViewModel_MembersInjector.injectConversation(instance, conversation.get());
    lynx.remix.chat.vm.profile.AbstractProfileViewModel_MembersInjector.injectUserImageProvider(instance, userImageProvider.get());
    lynx.remix.chat.vm.profile.AbstractProfileViewModel_MembersInjector.injectUserRepository(instance, userRepository.get());
    lynx.remix.chat.vm.profile.AbstractProfileViewModel_MembersInjector.injectUserController(instance, userController.get());
    lynx.remix.chat.vm.profile.AbstractProfileViewModel_MembersInjector.injectMetricsService(instance, metricsService.get());
    lynx.remix.chat.vm.profile.AbstractProfileViewModel_MembersInjector.injectStorage(instance, storage.get());
    lynx.remix.chat.vm.profile.AbstractProfileViewModel_MembersInjector.injectAbManager(instance, abManager.get());
    // userRepository, conversation, mixpanel and userImageProvider are read a second time here for
    // the subclass fields. Because these are separate get() calls, the base and subclass fields
    // hold the same object only when the provider hands back one instance, for example when it is
    // scoped.
    instance.userRepository2 = userRepository.get();
    instance.contactProfileRepository = contactProfileRepository.get();
    instance.conversationStore = conversation.get();
    instance.mixpanel3 = mixpanel.get();
    instance.profileImageProvider = userImageProvider.get();
    // profile, sponsoredUsersManager, scanRequestManager, groupRepository and errorHelpers, like
    // contactProfileRepository above, are fetched exactly once per injectMembers call, since only
    // this class uses them.
    instance.profile = profile.get();
    instance.sponsoredUsersManager = sponsoredUsersManager.get();
    instance.scanRequestManager = scanRequestManager.get();
    instance.groupRepository = groupRepository.get();
    instance.errorHelpers = errorHelpers.get();
  }

  /**
   * Each static setter assigns one field and leaves the rest unset. The field written can differ
   * from the parameter name; for example, injectUserRepository2 writes userRepository2.
   */
  public static void injectUserRepository2(ContactProfileViewModel instance, UserRepository userRepository) {
    instance.userRepository2 = userRepository;
  }

  /**
   * Like the setters around it, this assigns without a null check, so passing null leaves the
   * field null.
   */
  public static void injectContactProfileRepository(ContactProfileViewModel instance, IContactProfileRepository contactProfileRepository) {
    instance.contactProfileRepository = contactProfileRepository;
  }

  /**
   * The parameter is typed IConversation while the field it fills is conversationStore;
   * injectMembers fills that field from the conversation provider.
   */
  public static void injectConversationStore(ContactProfileViewModel instance, IConversation conversation) {
    instance.conversationStore = conversation;
  }

  /**
   * Sets only the subclass field mixpanel3; the Mixpanel value passed through
   * AbstractProfileViewModel_MembersInjector.injectMixpanel is not touched.
   */
  public static void injectMixpanel3(ContactProfileViewModel instance, Mixpanel mixpanel) {
    instance.mixpanel3 = mixpanel;
  }

  /**
   * Fills profileImageProvider from a parameter named userImageProvider; injectMembers also passes
   * a value from that provider to the base-class injectUserImageProvider.
   */
  public static void injectProfileImageProvider(ContactProfileViewModel instance, IProfileImageProvider<Bitmap> userImageProvider) {
    instance.profileImageProvider = userImageProvider;
  }

  public static void injectProfile(ContactProfileViewModel instance, IProfile profile) {
    instance.profile = profile;
  }

  /**
   * injectSponsoredUsersManager and injectScanRequestManager set sponsoredUsersManager and
   * scanRequestManager respectively.
   */
  public static void injectSponsoredUsersManager(ContactProfileViewModel instance, SponsoredUsersManager sponsoredUsersManager) {
    instance.sponsoredUsersManager = sponsoredUsersManager;
  }

  public static void injectScanRequestManager(ContactProfileViewModel instance, ScanRequestManager scanRequestManager) {
    instance.scanRequestManager = scanRequestManager;
  }

  /**
   * groupRepository and errorHelpers get no base-class setter call in injectMembers, so only the
   * subclass fields receive these values.
   */
  public static void injectGroupRepository(ContactProfileViewModel instance, GroupRepository groupRepository) {
    instance.groupRepository = groupRepository;
  }

  public static void injectErrorHelpers(ContactProfileViewModel instance, ErrorHelpers errorHelpers) {
    instance.errorHelpers = errorHelpers;
  }
}
