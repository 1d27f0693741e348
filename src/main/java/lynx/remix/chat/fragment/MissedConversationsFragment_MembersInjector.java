/*
 * Fills every injected field of a MissedConversationsFragment from seventeen providers. Fields
 * declared on base classes are set through the static setters of those classes' injectors, and the
 * four fields declared on the fragment itself through the setters at the bottom. injectMembers
 * sets the base-class fields before the fragment's own. Each provider's get() is called only at
 * the moment its field is set, so what a field receives depends on how that provider is scoped.
 * The static create method and the constructor take the providers in the same fixed order.
 */
package lynx.remix.chat.fragment;

import com.fenterex.cache.KikVolleyImageLoader;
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
import kik.core.xdata.IOneTimeUseRecordManager;
import kik.core.xiphias.IMatchingService;

import lynx.remix.util.ISharedPrefProvider;

public final class MissedConversationsFragment_MembersInjector implements MembersInjector<MissedConversationsFragment> {
  /**
   * Read twice in injectMembers, once for each of two classes' storage fields, with a separate
   * get() call each time.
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

  /**
   * Also read twice: once for ConversationsBaseFragment's _abManager and once for the fragment's
   * own field of the same name, which hides it.
   */
  private final Provider<IAbManager> abManagerProvider;

  private final Provider<Overlord> overlordProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IMatchingService> matchingServiceProvider;

  private final Provider<KikVolleyImageLoader> contactImageLoaderProvider;

  private final Provider<ISharedPrefProvider> sharedPrefsProvider;

  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public MissedConversationsFragment_MembersInjector(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<IConversation> convoManagerProvider,
      Provider<IProfile> profileProvider,
      Provider<IUserProfile> userProfileProvider,
      Provider<IGroupManager> groupManagerProvider,
      Provider<IImageManager> imageManagerProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IClientStorage> clientStorageProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<Overlord> overlordProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IMatchingService> matchingServiceProvider,
      Provider<KikVolleyImageLoader> contactImageLoaderProvider,
      Provider<ISharedPrefProvider> sharedPrefsProvider,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider) {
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
    this.contactImageLoaderProvider = contactImageLoaderProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.oneTimeUseRecordManagerProvider = oneTimeUseRecordManagerProvider;
  }

  /**
   * Static factory that passes all seventeen providers straight to the constructor in the same
   * order.
   */
  public static MembersInjector<MissedConversationsFragment> create(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<IConversation> convoManagerProvider,
      Provider<IProfile> profileProvider,
      Provider<IUserProfile> userProfileProvider,
      Provider<IGroupManager> groupManagerProvider,
      Provider<IImageManager> imageManagerProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IClientStorage> clientStorageProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<Overlord> overlordProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IMatchingService> matchingServiceProvider,
      Provider<KikVolleyImageLoader> contactImageLoaderProvider,
      Provider<ISharedPrefProvider> sharedPrefsProvider,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider) {
    return new MissedConversationsFragment_MembersInjector(storageProvider, metricsServiceProvider, commProvider, convoManagerProvider, profileProvider, userProfileProvider, groupManagerProvider, imageManagerProvider, mixpanelProvider, clientStorageProvider, abManagerProvider, overlordProvider, userRepositoryProvider, matchingServiceProvider, contactImageLoaderProvider, sharedPrefsProvider, oneTimeUseRecordManagerProvider);
  }

  /**
   * Sets fields on an existing fragment instead of creating one, as the MembersInjector contract
   * requires. The setters of KikScopedDialogFragment, KikIqFragmentBase and
   * ConversationsBaseFragment run first, then the fragment's own four.
   */
  @Override
  public void injectMembers(MissedConversationsFragment instance) {
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    // The communication field belongs to KikIqFragmentBase, so its own injector's setter is used.
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    ConversationsBaseFragment_MembersInjector.inject_convoManager(instance, convoManagerProvider.get());
    ConversationsBaseFragment_MembersInjector.inject_profile(instance, profileProvider.get());
    ConversationsBaseFragment_MembersInjector.inject_userProfile(instance, userProfileProvider.get());
    // Second storage value, from a fresh get(); with an unscoped provider this can be a different
    // instance from the one given to KikScopedDialogFragment's field.
    ConversationsBaseFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    ConversationsBaseFragment_MembersInjector.inject_groupManager(instance, groupManagerProvider.get());
    ConversationsBaseFragment_MembersInjector.inject_imageManager(instance, imageManagerProvider.get());
    // The analytics client set here is the _mixpanel the fragment uses for every tracked event.
    ConversationsBaseFragment_MembersInjector.inject_mixpanel(instance, mixpanelProvider.get());
    ConversationsBaseFragment_MembersInjector.inject_clientStorage(instance, clientStorageProvider.get());
    ConversationsBaseFragment_MembersInjector.inject_abManager(instance, abManagerProvider.get());
    ConversationsBaseFragment_MembersInjector.inject_overlord(instance, overlordProvider.get());
    ConversationsBaseFragment_MembersInjector.inject_userRepository(instance, userRepositoryProvider.get());
    ConversationsBaseFragment_MembersInjector.inject_matchingService(instance, matchingServiceProvider.get());
    // Sets the fragment's own _abManager, which hides the base class field set above; both need a
    // value because each class sees only its own.
    inject_abManager(instance, abManagerProvider.get());
    // The setter name has no underscore because the field it sets has none.
    injectContactImageLoader(instance, contactImageLoaderProvider.get());
    inject_sharedPrefProvider(instance, sharedPrefsProvider.get());
    inject_oneTimeUseRecordManager(instance, oneTimeUseRecordManagerProvider.get());
  }

  /**
   * Each static setter is a plain assignment with no null check, so a null from a provider is
   * stored as is.
   */
  public static void inject_abManager(MissedConversationsFragment instance, IAbManager abManager) {
    instance._abManager = abManager;
  }

  public static void injectContactImageLoader(MissedConversationsFragment instance,
      KikVolleyImageLoader contactImageLoader) {
    instance.contactImageLoader = contactImageLoader;
  }

  public static void inject_sharedPrefProvider(MissedConversationsFragment instance,
      ISharedPrefProvider _sharedPrefProvider) {
    instance._sharedPrefProvider = _sharedPrefProvider;
  }

  public static void inject_oneTimeUseRecordManager(MissedConversationsFragment instance,
      IOneTimeUseRecordManager _oneTimeUseRecordManager) {
    instance._oneTimeUseRecordManager = _oneTimeUseRecordManager;
  }
}
