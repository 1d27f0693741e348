/*
 * Fills the dependency fields of a ConversationsBaseFragment from fourteen Provider objects held
 * since construction, following Dagger's MembersInjector contract. A caller builds it once through
 * create, then calls injectMembers on each fragment instance, and every call pulls values from the
 * providers at that moment. Fields inherited from KikScopedDialogFragment and KikIqFragmentBase
 * are set by delegating to those classes' static injectors. The fragment's own fields are set by
 * the static inject_ methods below, which plain code or tests can also call to assign a single
 * field.
 */
package lynx.remix.chat.fragment;

import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.performance.metrics.Overlord;
import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.xiphias.IMatchingService;

/**
 * Holds only final provider references, so one injector can serve any number of fragment
 * instances. No provider is checked for null, so a null one surfaces as a NullPointerException
 * only when injectMembers calls get on it.
 */
public final class ConversationsBaseFragment_MembersInjector implements MembersInjector<ConversationsBaseFragment> {
  /**
   * Read twice per injection: once through the base class injector and once through this class's
   * inject_storage.
   */
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<ICommunication> commProvider;

  private final Provider<IConversation> convoManagerProvider;

  private final Provider<IProfile> profileProvider;

  private final Provider<IUserProfile> userProfileProvider;

  private final Provider<IGroupManager> groupManagerProvider;

  private final Provider<IImageManager> imageManagerProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<IClientStorage> clientStorageProvider;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<Overlord> overlordProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IMatchingService> matchingServiceProvider;

  /**
   * Stores each provider without calling it, so nothing is resolved until injectMembers runs.
   */
  public ConversationsBaseFragment_MembersInjector(Provider<IStorage> storageProvider, Provider<MetricsService> metricsServiceProvider, Provider<ICommunication> commProvider, Provider<IConversation> convoManagerProvider, Provider<IProfile> profileProvider, Provider<IUserProfile> userProfileProvider, Provider<IGroupManager> groupManagerProvider, Provider<IImageManager> imageManagerProvider, Provider<Mixpanel> mixpanelProvider, Provider<IClientStorage> clientStorageProvider, Provider<IAbManager> abManagerProvider, Provider<Overlord> overlordProvider, Provider<UserRepository> userRepositoryProvider, Provider<IMatchingService> matchingServiceProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.commProvider = commProvider;
    this.convoManagerProvider = convoManagerProvider;
    this.profileProvider = profileProvider;
    this.userProfileProvider = userProfileProvider;
    this.groupManagerProvider = groupManagerProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.clientStorageProvider = clientStorageProvider;
    this.abManagerProvider = abManagerProvider;
    this.overlordProvider = overlordProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.matchingServiceProvider = matchingServiceProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface, so callers
   * depend only on that interface.
   */
  public static MembersInjector<ConversationsBaseFragment> create(Provider<IStorage> storageProvider, Provider<MetricsService> metricsServiceProvider, Provider<ICommunication> commProvider, Provider<IConversation> convoManagerProvider, Provider<IProfile> profileProvider, Provider<IUserProfile> userProfileProvider, Provider<IGroupManager> groupManagerProvider, Provider<IImageManager> imageManagerProvider, Provider<Mixpanel> mixpanelProvider, Provider<IClientStorage> clientStorageProvider, Provider<IAbManager> abManagerProvider, Provider<Overlord> overlordProvider, Provider<UserRepository> userRepositoryProvider, Provider<IMatchingService> matchingServiceProvider) {  
      return new ConversationsBaseFragment_MembersInjector(storageProvider, metricsServiceProvider, commProvider, convoManagerProvider, profileProvider, userProfileProvider, groupManagerProvider, imageManagerProvider, mixpanelProvider, clientStorageProvider, abManagerProvider, overlordProvider, userRepositoryProvider, matchingServiceProvider);
  }

  /**
   * Sets inherited fields first, from KikScopedDialogFragment down to KikIqFragmentBase, then this
   * class's twelve own fields. Each get() is a separate call, so an unscoped provider may hand out
   * a new object per call. Storage is fetched and assigned twice, once through
   * KikScopedDialogFragment's injector and once through this class's inject_storage.
   */
  @Override
  public void injectMembers(ConversationsBaseFragment instance) {
      // Inherited fields go through the base classes' own injectors, so renaming or retyping those
      // fields is handled there rather than here.
      KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    inject_convoManager(instance, convoManagerProvider.get());
    inject_profile(instance, profileProvider.get());
    inject_userProfile(instance, userProfileProvider.get());
    inject_storage(instance, storageProvider.get());
    inject_groupManager(instance, groupManagerProvider.get());
    inject_imageManager(instance, imageManagerProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_clientStorage(instance, clientStorageProvider.get());
    inject_abManager(instance, abManagerProvider.get());
    inject_overlord(instance, overlordProvider.get());
    inject_userRepository(instance, userRepositoryProvider.get());
    // Last field set; once this returns, each of the fourteen providers has been read at least
    // once.
    inject_matchingService(instance, matchingServiceProvider.get());
  }

  /**
   * Each static inject_ method assigns one field directly, so that field must be visible from this
   * class (package-private or protected in the same package). Passing null simply stores null,
   * with no check.
   */
  public static void inject_convoManager(ConversationsBaseFragment instance, IConversation convoManager) {
    instance._convoManager = convoManager;
  }

  public static void inject_profile(ConversationsBaseFragment instance, IProfile profile) {
    instance._profile = profile;
  }

  public static void inject_userProfile(ConversationsBaseFragment instance, IUserProfile userProfile) {
    instance._userProfile = userProfile;
  }

  /**
   * Writes instance._storage as resolved from the ConversationsBaseFragment type; injectMembers
   * calls it after the base class storage injector.
   */
  public static void inject_storage(ConversationsBaseFragment instance, IStorage storage) {
    instance._storage = storage;
  }

  public static void inject_groupManager(ConversationsBaseFragment instance, IGroupManager groupManager) {
    instance._groupManager = groupManager;
  }

  public static void inject_imageManager(ConversationsBaseFragment instance, IImageManager imageManager) {
    instance._imageManager = imageManager;
  }

  public static void inject_mixpanel(ConversationsBaseFragment instance, Mixpanel mixpanel) {
    instance._mixpanel = mixpanel;
  }

  public static void inject_clientStorage(ConversationsBaseFragment instance, IClientStorage clientStorage) {
    instance._clientStorage = clientStorage;
  }

  public static void inject_abManager(ConversationsBaseFragment instance, IAbManager abManager) {
    instance._abManager = abManager;
  }

  public static void inject_overlord(ConversationsBaseFragment instance, Overlord overlord) {
    instance._overlord = overlord;
  }

  public static void inject_userRepository(ConversationsBaseFragment instance, UserRepository userRepository) {
    instance._userRepository = userRepository;
  }

  public static void inject_matchingService(ConversationsBaseFragment instance, IMatchingService matchingService) {
    instance._matchingService = matchingService;
  }
}
