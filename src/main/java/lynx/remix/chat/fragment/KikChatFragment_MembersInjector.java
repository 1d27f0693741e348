/*
 * Fills twenty-six dependency fields of a KikChatFragment from twenty-six stored providers.
 * Construction, directly or through create, only keeps the providers, and all lookups happen in
 * injectMembers. That method hands storage and metrics to
 * KikScopedDialogFragment_MembersInjector's helpers. It then calls this class's own setters in the
 * order the fields are declared. Storage is fetched twice, once for the field those helpers fill
 * and once for this fragment's own _storage. The public static setters are plain field writes that
 * other code can reuse on the same fragment.
 */
package lynx.remix.chat.fragment;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.performance.metrics.Overlord;
import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;
import com.zenlafen.remix.smileys.SmileyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.datatypes.ConvoId;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.ISHA1Provider;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.manager.IConversationDraftManager;
import kik.core.net.IUrlConstants;
import kik.core.xdata.IOneTimeUseRecordManager;
import kik.core.xiphias.GroupProfileRepository;

import lynx.remix.analytics.DatametricalAnalytics;
import lynx.remix.themes.IThemesManager;
import lynx.remix.util.ISharedPrefProvider;
import lynx.remix.util.SponsoredUsersManager;

public final class KikChatFragment_MembersInjector implements MembersInjector<KikChatFragment> {

  /**
   * Read twice per injection: once for the field filled through
   * KikScopedDialogFragment_MembersInjector, and once for KikChatFragment's own _storage.
   */
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  /**
   * Its value lands in _cardImageLoader. The names differ, so follow the inject_cardImageLoader
   * call, not the name.
   */
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;

  private final Provider<IConversationDraftManager> draftManagerProvider;

  private final Provider<IGroupManager> groupManagerProvider;

  private final Provider<SponsoredUsersManager> sponsoredUsersManagerProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<IImageManager> imageManagerProvider;

  private final Provider<IUrlConstants> urlConstantsProvider;

  private final Provider<IProfile> profileProvider;

  private final Provider<IConversation> conversationProvider;

  private final Provider<ICommunication> communicationProvider;

  /**
   * Feeds the _userProf field through inject_userProf.
   */
  private final Provider<IUserProfile> userProfileProvider;

  private final Provider<IClientStorage> clientStorageProvider;

  /**
   * Feeds the _sharedPrefProvider field. The field name and this provider's name do not match.
   */
  private final Provider<ISharedPrefProvider> sharedPrefsProvider;

  private final Provider<ISHA1Provider> sha1Provider;

  private final Provider<SmileyManager> smileyManagerProvider;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider;

  private final Provider<Overlord> overlordProvider;

  private final Provider<IContactProfileRepository> contactProfileRepositoryProvider;

  /**
   * Carries the ConvoId type argument, which inject_themesManager requires. A provider of a
   * differently keyed IThemesManager would not compile here.
   */
  private final Provider<IThemesManager<ConvoId>> themesManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GroupProfileRepository> groupRepositoryProvider;

  /**
   * Feeds _kinStellarSDKController through inject_kinStellarSDKController.
   */
  private final Provider<IKinStellarSDKController> kinStellarSdkControllerProvider;

  /**
   * Feeds _datametrical, the last setter called in injectMembers.
   */
  private final Provider<DatametricalAnalytics> datametricalProvider;

  /**
   * Only stores the providers and calls no get(). Every parameter has a distinct type, so a
   * mismatched reordering fails to compile rather than wiring the wrong object.
   */
  public KikChatFragment_MembersInjector(Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<KikVolleyImageLoader> imageLoaderProvider,
      Provider<IConversationDraftManager> draftManagerProvider,
      Provider<IGroupManager> groupManagerProvider,
      Provider<SponsoredUsersManager> sponsoredUsersManagerProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IImageManager> imageManagerProvider,
      Provider<IUrlConstants> urlConstantsProvider,
      Provider<IProfile> profileProvider,
      Provider<IConversation> conversationProvider,
      Provider<ICommunication> communicationProvider,
      Provider<IUserProfile> userProfileProvider,
      Provider<IClientStorage> clientStorageProvider,
      Provider<ISharedPrefProvider> sharedPrefsProvider,
      Provider<ISHA1Provider> sha1Provider,
      Provider<SmileyManager> smileyManagerProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider,
      Provider<Overlord> overlordProvider,
      Provider<IContactProfileRepository> contactProfileRepositoryProvider,
      Provider<IThemesManager<ConvoId>> themesManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroupProfileRepository> groupRepositoryProvider,
      Provider<IKinStellarSDKController> kinStellarSdkControllerProvider,
      Provider<DatametricalAnalytics> datametricalProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.draftManagerProvider = draftManagerProvider;
    this.groupManagerProvider = groupManagerProvider;
    this.sponsoredUsersManagerProvider = sponsoredUsersManagerProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.urlConstantsProvider = urlConstantsProvider;
    this.profileProvider = profileProvider;
    this.conversationProvider = conversationProvider;
    this.communicationProvider = communicationProvider;
    this.userProfileProvider = userProfileProvider;
    this.clientStorageProvider = clientStorageProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.sha1Provider = sha1Provider;
    this.smileyManagerProvider = smileyManagerProvider;
    this.abManagerProvider = abManagerProvider;
    this.oneTimeUseRecordManagerProvider = oneTimeUseRecordManagerProvider;
    this.overlordProvider = overlordProvider;
    this.contactProfileRepositoryProvider = contactProfileRepositoryProvider;
    this.themesManagerProvider = themesManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.kinStellarSdkControllerProvider = kinStellarSdkControllerProvider;
    this.datametricalProvider = datametricalProvider;
  }

  /**
   * Positional pass-through to the constructor, with the same parameter order. A new dependency
   * must be added here, in the constructor, in the fields and in injectMembers together.
   */
  public static MembersInjector<KikChatFragment> create(Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<KikVolleyImageLoader> imageLoaderProvider,
      Provider<IConversationDraftManager> draftManagerProvider,
      Provider<IGroupManager> groupManagerProvider,
      Provider<SponsoredUsersManager> sponsoredUsersManagerProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IImageManager> imageManagerProvider,
      Provider<IUrlConstants> urlConstantsProvider,
      Provider<IProfile> profileProvider,
      Provider<IConversation> conversationProvider,
      Provider<ICommunication> communicationProvider,
      Provider<IUserProfile> userProfileProvider,
      Provider<IClientStorage> clientStorageProvider,
      Provider<ISharedPrefProvider> sharedPrefsProvider,
      Provider<ISHA1Provider> sha1Provider,
      Provider<SmileyManager> smileyManagerProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider,
      Provider<Overlord> overlordProvider,
      Provider<IContactProfileRepository> contactProfileRepositoryProvider,
      Provider<IThemesManager<ConvoId>> themesManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroupProfileRepository> groupRepositoryProvider,
      Provider<IKinStellarSDKController> kinStellarSdkControllerProvider,
      Provider<DatametricalAnalytics> datametricalProvider) {
    return new KikChatFragment_MembersInjector(storageProvider,
        metricsServiceProvider,
        imageLoaderProvider,
        draftManagerProvider,
        groupManagerProvider,
        sponsoredUsersManagerProvider,
        mixpanelProvider,
        imageManagerProvider,
        urlConstantsProvider,
        profileProvider,
        conversationProvider,
        communicationProvider,
        userProfileProvider,
        clientStorageProvider,
        sharedPrefsProvider,
        sha1Provider,
        smileyManagerProvider,
        abManagerProvider,
        oneTimeUseRecordManagerProvider,
        overlordProvider,
        contactProfileRepositoryProvider,
        themesManagerProvider,
        userRepositoryProvider,
        groupRepositoryProvider,
        kinStellarSdkControllerProvider,
        datametricalProvider);
  }

  /**
   * Runs twenty-seven get() calls, one per provider plus a second one for storage. If any provider
   * throws, the fields assigned earlier in this method stay set and the later ones keep their
   * previous values. Calling it again overwrites everything.
   */
  @Override
  public void injectMembers(KikChatFragment instance) {
    // This get() and the one passed to inject_storage below are separate calls. The two fields
    // hold the same object only if the provider returns the same instance each time.
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector
        .inject_metricsService(instance, metricsServiceProvider.get());
    // The image loader goes into the card-loader field. Only this one field receives a
    // KikVolleyImageLoader here.
    inject_cardImageLoader(instance, imageLoaderProvider.get());
    inject_draftManager(instance, draftManagerProvider.get());
    // Sets KikChatFragment's own _storage, apart from the field filled two calls earlier.
    inject_storage(instance, storageProvider.get());
    inject_groupManager(instance, groupManagerProvider.get());
    inject_sponsoredManager(instance, sponsoredUsersManagerProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_imageManager(instance, imageManagerProvider.get());
    inject_urlConstants(instance, urlConstantsProvider.get());
    inject_profile(instance, profileProvider.get());
    inject_conversation(instance, conversationProvider.get());
    inject_communication(instance, communicationProvider.get());
    inject_userProf(instance, userProfileProvider.get());
    inject_clientStorage(instance, clientStorageProvider.get());
    inject_sharedPrefProvider(instance, sharedPrefsProvider.get());
    inject_sha1(instance, sha1Provider.get());
    inject_smileyManager(instance, smileyManagerProvider.get());
    inject_abManager(instance, abManagerProvider.get());
    inject_oneTimeUseRecordManager(instance, oneTimeUseRecordManagerProvider.get());
    inject_overlord(instance, overlordProvider.get());
    inject_contactProfileRepository(instance, contactProfileRepositoryProvider.get());
    inject_themesManager(instance, themesManagerProvider.get());
    inject_userRepository(instance, userRepositoryProvider.get());
    inject_groupRepository(instance, groupRepositoryProvider.get());
    inject_kinStellarSDKController(instance, kinStellarSdkControllerProvider.get());
    // Last write of the method. After it, every listed field holds whatever its provider returned,
    // including null, because no setter checks its value.
    inject_datametrical(instance, datametricalProvider.get());
  }

  /**
   * Like every setter below, a single assignment with no null check. Being public and static lets
   * callers outside this injector set the field on an existing fragment.
   */
  public static void inject_cardImageLoader(KikChatFragment instance,
      KikVolleyImageLoader _cardImageLoader) {
    instance._cardImageLoader = _cardImageLoader;
  }

  public static void inject_draftManager(KikChatFragment instance,
      IConversationDraftManager _draftManager) {
    instance._draftManager = _draftManager;
  }

  /**
   * Distinct from KikScopedDialogFragment_MembersInjector.inject_storage even though both take an
   * IStorage. Each writes its own field.
   */
  public static void inject_storage(KikChatFragment instance, IStorage _storage) {
    instance._storage = _storage;
  }

  public static void inject_groupManager(KikChatFragment instance, IGroupManager _groupManager) {
    instance._groupManager = _groupManager;
  }

  public static void inject_sponsoredManager(KikChatFragment instance,
      SponsoredUsersManager _sponsoredManager) {
    instance._sponsoredManager = _sponsoredManager;
  }

  public static void inject_mixpanel(KikChatFragment instance, Mixpanel _mixpanel) {
    instance._mixpanel = _mixpanel;
  }

  public static void inject_imageManager(KikChatFragment instance, IImageManager _imageManager) {
    instance._imageManager = _imageManager;
  }

  public static void inject_urlConstants(KikChatFragment instance,
      IUrlConstants _urlConstants) {
    instance._urlConstants = _urlConstants;
  }

  public static void inject_profile(KikChatFragment instance, IProfile _profile) {
    instance._profile = _profile;
  }

  public static void inject_conversation(KikChatFragment instance,
      IConversation _conversation) {
    instance._conversation = _conversation;
  }

  public static void inject_communication(KikChatFragment instance,
      ICommunication _communication) {
    instance._communication = _communication;
  }

  /**
   * The field is named _userProf, while the provider and the type use the longer userProfile form.
   */
  public static void inject_userProf(KikChatFragment instance, IUserProfile _userProf) {
    instance._userProf = _userProf;
  }

  public static void inject_clientStorage(KikChatFragment instance,
      IClientStorage _clientStorage) {
    instance._clientStorage = _clientStorage;
  }

  public static void inject_sharedPrefProvider(KikChatFragment instance,
      ISharedPrefProvider _sharedPrefProvider) {
    instance._sharedPrefProvider = _sharedPrefProvider;
  }

  public static void inject_sha1(KikChatFragment instance, ISHA1Provider _sha1) {
    instance._sha1 = _sha1;
  }

  public static void inject_smileyManager(KikChatFragment instance,
      SmileyManager _smileyManager) {
    instance._smileyManager = _smileyManager;
  }

  public static void inject_abManager(KikChatFragment instance, IAbManager _abManager) {
    instance._abManager = _abManager;
  }

  public static void inject_oneTimeUseRecordManager(KikChatFragment instance,
      IOneTimeUseRecordManager _oneTimeUseRecordManager) {
    instance._oneTimeUseRecordManager = _oneTimeUseRecordManager;
  }

  public static void inject_overlord(KikChatFragment instance, Overlord _overlord) {
    instance._overlord = _overlord;
  }

  public static void inject_contactProfileRepository(KikChatFragment instance,
      IContactProfileRepository _contactProfileRepository) {
    instance._contactProfileRepository = _contactProfileRepository;
  }

  /**
   * The parameter type fixes the themes manager to ConvoId keys, matching the declared field.
   */
  public static void inject_themesManager(KikChatFragment instance,
      IThemesManager<ConvoId> _themesManager) {
    instance._themesManager = _themesManager;
  }

  public static void inject_userRepository(KikChatFragment instance,
      UserRepository _userRepository) {
    instance._userRepository = _userRepository;
  }

  public static void inject_groupRepository(KikChatFragment instance,
      GroupProfileRepository _groupRepository) {
    instance._groupRepository = _groupRepository;
  }

  /**
   * The method and field spell SDK in capitals, unlike the provider name
   * kinStellarSdkControllerProvider.
   */
  public static void inject_kinStellarSDKController(KikChatFragment instance,
      IKinStellarSDKController _kinStellarSDKController) {
    instance._kinStellarSDKController = _kinStellarSDKController;
  }

  /**
   * Final setter. It is called last in injectMembers, after all the others.
   */
  public static void inject_datametrical(KikChatFragment instance,
      DatametricalAnalytics _datametrical) {
    instance._datametrical = _datametrical;
  }
}
