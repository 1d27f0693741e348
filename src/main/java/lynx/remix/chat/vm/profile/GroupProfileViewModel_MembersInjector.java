/*
 * Fills the injectable fields of a GroupProfileViewModel from seventeen Dagger providers. The
 * constructor, or the static create factory, stores one provider per dependency, and injectMembers
 * then calls get() on each provider and passes the result to a setter. Fields on the resource and
 * profile base classes are set first, through their own injectors. The group profile's own fields
 * follow, through the static inject methods below. Each static method is a single field
 * assignment, so a test can also call one directly to set one field.
 */
package lynx.remix.chat.vm.profile;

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

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IProfileImageProvider;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.xiphias.GroupProfileRepository;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class GroupProfileViewModel_MembersInjector implements MembersInjector<GroupProfileViewModel> {
  /**
   * Providers are held rather than values, so nothing is resolved until injectMembers runs, and
   * each injectMembers call asks every provider again.
   */
  private final Provider<Resources> resources;

  private final Provider<Mixpanel> mixpanel;

  private final Provider<IConversation> conversation;

  /**
   * Read twice during injection: once for the profile base class's user image provider and once
   * for this class's profileImageProvider field.
   */
  private final Provider<IProfileImageProvider<Bitmap>> userImageProvider;

  /**
   * Feeds both the base-class userRepository field and this class's own field of the same name;
   * injectMembers calls get() on it once for each.
   */
  private final Provider<UserRepository> userRepository;

  /**
   * Like userRepository, feeds both the base-class field and this class's own userController
   * field.
   */
  private final Provider<UserController> userController;

  private final Provider<MetricsService> metricsService;

  private final Provider<IStorage> storage;

  private final Provider<IAbManager> abManager;

  private final Provider<GroupRepository> groupRepository;

  private final Provider<GroupController> groupController;

  private final Provider<GroupProfileRepository> groupProfileRepository;

  private final Provider<IImageManager> imageManager;

  private final Provider<IUserProfile> userProfile;

  private final Provider<IProfile> profile;

  private final Provider<ICommunication> comm;

  private final Provider<ErrorHelpers> errorHelpers;

  /**
   * Providers are stored exactly as given; nothing is checked or resolved here.
   */
  public GroupProfileViewModel_MembersInjector(Provider<Resources> resources,
      Provider<Mixpanel> mixpanel, Provider<IConversation> conversation,
      Provider<IProfileImageProvider<Bitmap>> userImageProvider,
      Provider<UserRepository> userRepository, Provider<UserController> userController,
      Provider<MetricsService> metricsService, Provider<IStorage> storage,
      Provider<IAbManager> abManager, Provider<GroupRepository> groupRepository,
      Provider<GroupController> groupController,
      Provider<GroupProfileRepository> groupProfileRepository, Provider<IImageManager> imageManager,
      Provider<IUserProfile> userProfile, Provider<IProfile> profile,
      Provider<ICommunication> comm,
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
    this.groupRepository = groupRepository;
    this.groupController = groupController;
    this.groupProfileRepository = groupProfileRepository;
    this.imageManager = imageManager;
    this.userProfile = userProfile;
    this.profile = profile;
    this.comm = comm;
    this.errorHelpers = errorHelpers;
  }

  /**
   * Forwards to the constructor with the same argument order, so a caller must pass the providers
   * in that order.
   */
  public static MembersInjector<GroupProfileViewModel> create(Provider<Resources> resources,
      Provider<Mixpanel> mixpanel, Provider<IConversation> conversation,
      Provider<IProfileImageProvider<Bitmap>> userImageProvider,
      Provider<UserRepository> userRepository, Provider<UserController> userController,
      Provider<MetricsService> metricsService, Provider<IStorage> storage,
      Provider<IAbManager> abManager, Provider<GroupRepository> groupRepository,
      Provider<GroupController> groupController,
      Provider<GroupProfileRepository> groupProfileRepository, Provider<IImageManager> imageManager,
      Provider<IUserProfile> userProfile, Provider<IProfile> profile,
      Provider<ICommunication> comm,
      Provider<ErrorHelpers> errorHelpers) {
    return new GroupProfileViewModel_MembersInjector(resources, mixpanel, conversation, userImageProvider, userRepository, userController, metricsService, storage, abManager, groupRepository, groupController, groupProfileRepository, imageManager, userProfile, profile, comm, errorHelpers);
  }

  /**
   * Assigns in a fixed order: the resource base class, then the profile base class, then
   * GroupProfileViewModel's own fields.
   */
  @Override
  public void injectMembers(GroupProfileViewModel instance) {
    // The resources field lives on the resource view model base class, so that class's injector
    // sets it.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resources.get());
    AbstractProfileViewModel_MembersInjector.injectMixpanel(instance, mixpanel.get());
    AbstractProfileViewModel_MembersInjector.injectConversation(instance, conversation.get());
    AbstractProfileViewModel_MembersInjector.injectUserImageProvider(instance, userImageProvider.get());
    AbstractProfileViewModel_MembersInjector.injectUserRepository(instance, userRepository.get());
    AbstractProfileViewModel_MembersInjector.injectUserController(instance, userController.get());
    AbstractProfileViewModel_MembersInjector.injectMetricsService(instance, metricsService.get());
    AbstractProfileViewModel_MembersInjector.injectStorage(instance, storage.get());
    AbstractProfileViewModel_MembersInjector.injectAbManager(instance, abManager.get());
    // From here on, the targets are GroupProfileViewModel's own fields, set through the static
    // methods of this class.
    injectGroupRepository(instance, groupRepository.get());
    injectGroupController(instance, groupController.get());
    // These two repeat dependencies the base injector already set above, this time into this
    // class's own fields userRepository and userController. After injection, both the base
    // fields and these fields hold a value.
    injectUserRepository(instance, userRepository.get());
    injectUserController(instance, userController.get());
    injectGroupProfileRepository(instance, groupProfileRepository.get());
    injectImageManager(instance, imageManager.get());
    injectUserProfile(instance, userProfile.get());
    injectProfile(instance, profile.get());
    // This is a second get() on userImageProvider, so whether this field and the base-class field
    // receive the same object depends on the provider's scope.
    injectProfileImageProvider(instance, userImageProvider.get());
    // The comm provider feeds the field named communication.
    injectCommunication(instance, comm.get());
    injectErrorHelpers(instance, errorHelpers.get());
  }

  /**
   * Each inject method below is a plain assignment into a field of the view model, with no null
   * check; calling it again replaces the value.
   */
  public static void injectGroupRepository(GroupProfileViewModel instance,
      GroupRepository groupRepository) {
    instance.groupRepository = groupRepository;
  }

  public static void injectGroupController(GroupProfileViewModel instance,
      GroupController groupController) {
    instance.groupController = groupController;
  }

  public static void injectUserRepository(GroupProfileViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectUserController(GroupProfileViewModel instance,
      UserController userController) {
    instance.userController = userController;
  }

  public static void injectGroupProfileRepository(GroupProfileViewModel instance,
      GroupProfileRepository groupProfileRepository) {
    instance.groupProfileRepository = groupProfileRepository;
  }

  public static void injectImageManager(GroupProfileViewModel instance,
      IImageManager imageManager) {
    instance.imageManager = imageManager;
  }

  public static void injectUserProfile(GroupProfileViewModel instance, IUserProfile userProfile) {
    instance.userProfile = userProfile;
  }

  public static void injectProfile(GroupProfileViewModel instance, IProfile profile) {
    instance.profile = profile;
  }

  /**
   * The parameter is named imageProvider, but the value lands in profileImageProvider;
   * injectMembers feeds it from userImageProvider.
   */
  public static void injectProfileImageProvider(GroupProfileViewModel instance,
      IProfileImageProvider<Bitmap> imageProvider) {
    instance.profileImageProvider = imageProvider;
  }

  public static void injectCommunication(GroupProfileViewModel instance, ICommunication comm) {
    instance.communication = comm;
  }

  public static void injectErrorHelpers(GroupProfileViewModel instance,
      ErrorHelpers errorHelpers) {
    instance.errorHelpers = errorHelpers;
  }
}
