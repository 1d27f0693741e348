/*
 * Fills twelve dependency fields of a KikCodeFragment from twelve providers. The providers are
 * kept at construction and queried only in injectMembers. That method first sets storage and
 * metrics through KikScopedDialogFragment_MembersInjector and communication through
 * KikIqFragmentBase_MembersInjector. It then runs this class's own setters, and storage is fetched
 * a second time for KikCodeFragment's own _storage. Each setter is a public static single
 * assignment, so other code can fill the same field on an existing fragment.
 */
package lynx.remix.chat.fragment;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.net.IUrlConstants;

import lynx.remix.chat.theming.ChatBubbleManager;
import lynx.remix.scan.ScanRequestManager;

public final class KikCodeFragment_MembersInjector implements MembersInjector<KikCodeFragment> {

  /**
   * Read twice per injection, once through KikScopedDialogFragment_MembersInjector and once
   * through inject_storage. The two resulting fields match only if the provider returns the same
   * instance both times.
   */
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  /**
   * Its only consumer is KikIqFragmentBase_MembersInjector.inject_comm. This class has no setter
   * of its own for communication.
   */
  private final Provider<ICommunication> communicationProvider;

  /**
   * Its value lands in _contactImageLoader, a name that differs from the provider's.
   */
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;

  /**
   * Feeds the field named _urlConsts.
   */
  private final Provider<IUrlConstants> urlConstantsProvider;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<IProfile> profileProvider;

  private final Provider<IUserProfile> userProfileProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<ChatBubbleManager> chatBubbleManagerProvider;

  /**
   * Feeds the field named _scanManager.
   */
  private final Provider<ScanRequestManager> scanRequestManagerProvider;

  private final Provider<IGroupManager> groupManagerProvider;

  /**
   * Only stores the providers. Every parameter has a distinct type, so a mismatched reordering
   * fails to compile.
   */
  public KikCodeFragment_MembersInjector(Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> communicationProvider,
      Provider<KikVolleyImageLoader> imageLoaderProvider,
      Provider<IUrlConstants> urlConstantsProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<IProfile> profileProvider,
      Provider<IUserProfile> userProfileProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<ChatBubbleManager> chatBubbleManagerProvider,
      Provider<ScanRequestManager> scanRequestManagerProvider,
      Provider<IGroupManager> groupManagerProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.communicationProvider = communicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.urlConstantsProvider = urlConstantsProvider;
    this.abManagerProvider = abManagerProvider;
    this.profileProvider = profileProvider;
    this.userProfileProvider = userProfileProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.chatBubbleManagerProvider = chatBubbleManagerProvider;
    this.scanRequestManagerProvider = scanRequestManagerProvider;
    this.groupManagerProvider = groupManagerProvider;
  }

  /**
   * Positional pass-through to the constructor. A new dependency must be added here, in the
   * constructor, in the fields and in injectMembers together.
   */
  public static MembersInjector<KikCodeFragment> create(Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> communicationProvider,
      Provider<KikVolleyImageLoader> imageLoaderProvider,
      Provider<IUrlConstants> urlConstantsProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<IProfile> profileProvider,
      Provider<IUserProfile> userProfileProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<ChatBubbleManager> chatBubbleManagerProvider,
      Provider<ScanRequestManager> scanRequestManagerProvider,
      Provider<IGroupManager> groupManagerProvider) {
    return new KikCodeFragment_MembersInjector(storageProvider,
        metricsServiceProvider,
        communicationProvider,
        imageLoaderProvider,
        urlConstantsProvider,
        abManagerProvider,
        profileProvider,
        userProfileProvider,
        mixpanelProvider,
        chatBubbleManagerProvider,
        scanRequestManagerProvider,
        groupManagerProvider);
  }

  /**
   * Thirteen get() calls in order, the last ten through this class's setters. A throwing provider
   * leaves the earlier fields set and the later ones untouched. Running it again on the same
   * fragment overwrites every field.
   */
  @Override
  public void injectMembers(KikCodeFragment instance) {
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector
        .inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, communicationProvider.get());
    inject_contactImageLoader(instance, imageLoaderProvider.get());
    inject_urlConsts(instance, urlConstantsProvider.get());
    inject_abManager(instance, abManagerProvider.get());
    // Second storage lookup of this method. It targets KikCodeFragment's own field, not the one
    // filled at the start.
    inject_storage(instance, storageProvider.get());
    inject_profile(instance, profileProvider.get());
    inject_userProfile(instance, userProfileProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_chatBubbleManager(instance, chatBubbleManagerProvider.get());
    inject_scanManager(instance, scanRequestManagerProvider.get());
    inject_groupManager(instance, groupManagerProvider.get());
  }

  /**
   * A plain assignment with no null check, like the setters after it.
   */
  public static void inject_contactImageLoader(KikCodeFragment instance,
      KikVolleyImageLoader _contactImageLoader) {
    instance._contactImageLoader = _contactImageLoader;
  }

  public static void inject_urlConsts(KikCodeFragment instance,
      IUrlConstants _urlConsts) {
    instance._urlConsts = _urlConsts;
  }

  public static void inject_abManager(KikCodeFragment instance, IAbManager _abManager) {
    instance._abManager = _abManager;
  }

  public static void inject_storage(KikCodeFragment instance, IStorage _storage) {
    instance._storage = _storage;
  }

  public static void inject_profile(KikCodeFragment instance, IProfile _profile) {
    instance._profile = _profile;
  }

  public static void inject_userProfile(KikCodeFragment instance,
      IUserProfile _userProfile) {
    instance._userProfile = _userProfile;
  }

  public static void inject_mixpanel(KikCodeFragment instance, Mixpanel _mixpanel) {
    instance._mixpanel = _mixpanel;
  }

  public static void inject_chatBubbleManager(KikCodeFragment instance,
      ChatBubbleManager _chatBubbleManager) {
    instance._chatBubbleManager = _chatBubbleManager;
  }

  /**
   * The parameter is a ScanRequestManager, and the field it sets is _scanManager.
   */
  public static void inject_scanManager(KikCodeFragment instance,
      ScanRequestManager _scanManager) {
    instance._scanManager = _scanManager;
  }

  /**
   * Last setter, called at the end of injectMembers.
   */
  public static void inject_groupManager(KikCodeFragment instance,
      IGroupManager _groupManager) {
    instance._groupManager = _groupManager;
  }
}
