/*
 * Fills the dependency fields of a KikApplication that already exists. The constructor, or the
 * static create method that forwards to it, keeps one javax.inject Provider for each of the 24
 * dependencies. injectMembers then walks them in a fixed order and passes each result to a static
 * setter that does a single field assignment. Twenty-one providers are called at once. The
 * KinController, FeatureConfig and ConfigService providers are wrapped with DoubleCheck.lazy, so
 * those objects are built only when the application first reads them. Apart from the provider
 * references the class holds no state, so one injector can fill any number of instances.
 */
package lynx.remix.chat;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.core.domain.kin.KinController;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.storage.FeatureConfig;
import com.fenterex.kin.IKikOfferTransactionManager;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.kin.IP2PTransactionManager;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;
import com.zenlafen.remix.smileys.SmileyManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kik.core.content.LinkModerationManager;
import kik.core.datatypes.ConvoId;
import kik.core.interfaces.IAbManager;
import kik.core.manager.DeepLinkManager;
import kik.core.manager.InlineBotManager;
import kik.core.xdata.IMiscUserViewStateManager;
import kik.core.xiphias.ConfigService;
import kik.core.xiphias.IMatchingService;

import lynx.remix.chat.theming.ChatBubbleManager;
import lynx.remix.net.communicator.KikCommunicator;
import lynx.remix.net.push.IPushTokenManager;
import lynx.remix.themes.IThemesManager;
import lynx.remix.util.SponsoredUsersManager;

public final class KikApplication_MembersInjector implements MembersInjector<KikApplication> {
  /**
   * Each Provider field is read only by injectMembers. Resolving happens there and not at
   * construction, so building this injector creates none of the dependencies.
   */
  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<SmileyManager> smileyManagerProvider;

  /**
   * The field names of the providers do not always match the KikApplication fields they feed; the
   * setter called in injectMembers decides which field receives the value.
   */
  private final Provider<ChatBubbleManager> chatBubbleManagerProvider;

  /**
   * Feeds the _sponsoredManager field through inject_sponsoredManager, even though the provider is
   * named after SponsoredUsersManager.
   */
  private final Provider<SponsoredUsersManager> sponsoredUsersManagerProvider;

  /**
   * Feeds _cardImageLoader. The KikVolleyImageLoader is requested eagerly during injection, like
   * every dependency that is not wrapped in a Lazy.
   */
  private final Provider<KikVolleyImageLoader> cardImageLoaderProvider;

  private final Provider<LinkModerationManager> linkModerationManagerProvider;

  private final Provider<IAbManager> abManagerProvider;

  /**
   * Not resolved eagerly. injectMembers wraps this provider in a Lazy, so the KinController is
   * created on the application's first kinController.get() and not during injection.
   */
  private final Provider<KinController> kinControllerProvider;

  private final Provider<InlineBotManager> inlineBotManagerProvider;

  private final Provider<IMiscUserViewStateManager> miscUserViewStateManagerProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<SuggestedChatsManager> suggestedChatsManagerProvider;

  private final Provider<IAppLifecycleEvents> appLifecycleEventsProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Also wrapped in a Lazy by injectMembers, together with configServiceProvider below. Both reach
   * the application as Lazy handles instead of instances.
   */
  private final Provider<FeatureConfig> featureConfigProvider;

  private final Provider<ConfigService> configServiceProvider;

  /**
   * The type argument ConvoId has to match the KikApplication.themesManager field, because the
   * setter assigns the value without any conversion.
   */
  private final Provider<IThemesManager<ConvoId>> themesManagerProvider;

  private final Provider<IMatchingService> matchingServiceProvider;

  private final Provider<KikCommunicator> kikCommunicatorProvider;

  private final Provider<IKikOfferTransactionManager> kikOfferTransactionManagerProvider;

  private final Provider<IP2PTransactionManager> p2pTransactionManagerProvider;

  private final Provider<IPushTokenManager> pushTokenManagerProvider;

  private final Provider<IKinStellarSDKController> kinSdkControllerProvider;

  /**
   * Stores the 24 providers as given, with no null checks. A null provider is only noticed when
   * injectMembers calls get() on it. For the three lazy ones, it is only noticed when the Lazy is
   * first read.
   */
  public KikApplication_MembersInjector(
      Provider<Mixpanel> mixpanelProvider,
      Provider<SmileyManager> smileyManagerProvider,
      Provider<ChatBubbleManager> chatBubbleManagerProvider,
      Provider<SponsoredUsersManager> sponsoredUsersManagerProvider,
      Provider<KikVolleyImageLoader> cardImageLoaderProvider,
      Provider<LinkModerationManager> linkModerationManagerProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<KinController> kinControllerProvider,
      Provider<InlineBotManager> inlineBotManagerProvider,
      Provider<IMiscUserViewStateManager> miscUserViewStateManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<SuggestedChatsManager> suggestedChatsManagerProvider,
      Provider<IAppLifecycleEvents> appLifecycleEventsProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureConfig> featureConfigProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<IThemesManager<ConvoId>> themesManagerProvider,
      Provider<IMatchingService> matchingServiceProvider,
      Provider<KikCommunicator> kikCommunicatorProvider,
      Provider<IKikOfferTransactionManager> kikOfferTransactionManagerProvider,
      Provider<IP2PTransactionManager> p2pTransactionManagerProvider,
      Provider<IPushTokenManager> pushTokenManagerProvider,
      Provider<IKinStellarSDKController> kinSdkControllerProvider) {
    // Assignments only. No provider is invoked here.
    this.mixpanelProvider = mixpanelProvider;
    this.smileyManagerProvider = smileyManagerProvider;
    this.chatBubbleManagerProvider = chatBubbleManagerProvider;
    this.sponsoredUsersManagerProvider = sponsoredUsersManagerProvider;
    this.cardImageLoaderProvider = cardImageLoaderProvider;
    this.linkModerationManagerProvider = linkModerationManagerProvider;
    this.abManagerProvider = abManagerProvider;
    this.kinControllerProvider = kinControllerProvider;
    this.inlineBotManagerProvider = inlineBotManagerProvider;
    this.miscUserViewStateManagerProvider = miscUserViewStateManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.suggestedChatsManagerProvider = suggestedChatsManagerProvider;
    this.appLifecycleEventsProvider = appLifecycleEventsProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.featureConfigProvider = featureConfigProvider;
    this.configServiceProvider = configServiceProvider;
    this.themesManagerProvider = themesManagerProvider;
    this.matchingServiceProvider = matchingServiceProvider;
    this.kikCommunicatorProvider = kikCommunicatorProvider;
    this.kikOfferTransactionManagerProvider = kikOfferTransactionManagerProvider;
    this.p2pTransactionManagerProvider = p2pTransactionManagerProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
    this.kinSdkControllerProvider = kinSdkControllerProvider;
  }

  /**
   * Static factory with the same parameter list as the constructor, in the same order. Each
   * Provider has a distinct type argument, so mixing up two arguments is rejected at compile time
   * instead of wiring a field to the wrong dependency.
   */
  public static MembersInjector<KikApplication> create(
      Provider<Mixpanel> mixpanelProvider,
      Provider<SmileyManager> smileyManagerProvider,
      Provider<ChatBubbleManager> chatBubbleManagerProvider,
      Provider<SponsoredUsersManager> sponsoredUsersManagerProvider,
      Provider<KikVolleyImageLoader> cardImageLoaderProvider,
      Provider<LinkModerationManager> linkModerationManagerProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<KinController> kinControllerProvider,
      Provider<InlineBotManager> inlineBotManagerProvider,
      Provider<IMiscUserViewStateManager> miscUserViewStateManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<SuggestedChatsManager> suggestedChatsManagerProvider,
      Provider<IAppLifecycleEvents> appLifecycleEventsProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureConfig> featureConfigProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<IThemesManager<ConvoId>> themesManagerProvider,
      Provider<IMatchingService> matchingServiceProvider,
      Provider<KikCommunicator> kikCommunicatorProvider,
      Provider<IKikOfferTransactionManager> kikOfferTransactionManagerProvider,
      Provider<IP2PTransactionManager> p2pTransactionManagerProvider,
      Provider<IPushTokenManager> pushTokenManagerProvider,
      Provider<IKinStellarSDKController> kinSdkControllerProvider) {
    // Returns a new injector on each call. Injectors share nothing except the provider objects
    // passed in.
    return new KikApplication_MembersInjector(
        mixpanelProvider,
        smileyManagerProvider,
        chatBubbleManagerProvider,
        sponsoredUsersManagerProvider,
        cardImageLoaderProvider,
        linkModerationManagerProvider,
        abManagerProvider,
        kinControllerProvider,
        inlineBotManagerProvider,
        miscUserViewStateManagerProvider,
        deepLinkManagerProvider,
        suggestedChatsManagerProvider,
        appLifecycleEventsProvider,
        metricsServiceProvider,
        userRepositoryProvider,
        featureConfigProvider,
        configServiceProvider,
        themesManagerProvider,
        matchingServiceProvider,
        kikCommunicatorProvider,
        kikOfferTransactionManagerProvider,
        p2pTransactionManagerProvider,
        pushTokenManagerProvider,
        kinSdkControllerProvider);
  }

  /**
   * Resolves and assigns the dependencies one by one in the order below. Each get() may build its
   * object on the spot. If any provider throws, injection stops there: the fields set earlier keep
   * their new values and the later ones keep what they held before. Code that reads these fields
   * before this method finishes sees the values they had before injection.
   */
  @Override
  public void injectMembers(KikApplication instance) {
    // Whether two calls, or two applications, receive the same object depends on how each provider
    // is scoped. This class adds no caching of its own for the eager dependencies.
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_smileyManager(instance, smileyManagerProvider.get());
    inject_chatBubbleManager(instance, chatBubbleManagerProvider.get());
    inject_sponsoredManager(instance, sponsoredUsersManagerProvider.get());
    inject_cardImageLoader(instance, cardImageLoaderProvider.get());
    inject_linkModerationManager(instance, linkModerationManagerProvider.get());
    injectAbManager(instance, abManagerProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls kinControllerProvider.get() on its own first
    // get() and caches the result under a lock, so every later get() returns that same
    // KinController. Nothing is created on this line.
    injectKinController(instance, DoubleCheck.lazy(kinControllerProvider));
    injectInlineBotManager(instance, inlineBotManagerProvider.get());
    injectMiscUserViewStateManager(instance, miscUserViewStateManagerProvider.get());
    injectDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectSuggestedChatsManager(instance, suggestedChatsManagerProvider.get());
    inject_appLifecycleCallbacks(instance, appLifecycleEventsProvider.get());
    // The setter is named injectMetricsService, singular, but it writes the metricsService field.
    injectMetricsService(instance, metricsServiceProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    // The same lazy wrapping is used for FeatureConfig and, on the next line, ConfigService. Each
    // provider is invoked at most once, on the first read through the Lazy stored in the field.
    injectFeatureConfig(instance, DoubleCheck.lazy(featureConfigProvider));
    injectConfigService(instance, DoubleCheck.lazy(configServiceProvider));
    injectThemesManager(instance, themesManagerProvider.get());
    injectMatchingService(instance, matchingServiceProvider.get());
    injectKikCommunicator(instance, kikCommunicatorProvider.get());
    injectKikOfferTransactionManager(instance, kikOfferTransactionManagerProvider.get());
    injectP2pTransactionManager(instance, p2pTransactionManagerProvider.get());
    injectPushTokenManager(instance, pushTokenManagerProvider.get());
    injectKinSdkController(instance, kinSdkControllerProvider.get());
  }

  /**
   * Each static setter below is one field assignment with no check, so passing null leaves the
   * field null. Being public and static lets a caller set one field without running injectMembers.
   */
  public static void inject_mixpanel(KikApplication instance, Mixpanel _mixpanel) {
    instance._mixpanel = _mixpanel;
  }

  public static void inject_smileyManager(
      KikApplication instance, SmileyManager _smileyManager) {
    instance._smileyManager = _smileyManager;
  }

  public static void inject_chatBubbleManager(
      KikApplication instance, ChatBubbleManager _chatBubbleManager) {
    instance._chatBubbleManager = _chatBubbleManager;
  }

  public static void inject_sponsoredManager(
      KikApplication instance, SponsoredUsersManager _sponsoredManager) {
    instance._sponsoredManager = _sponsoredManager;
  }

  public static void inject_cardImageLoader(
      KikApplication instance, KikVolleyImageLoader _cardImageLoader) {
    instance._cardImageLoader = _cardImageLoader;
  }

  public static void inject_linkModerationManager(
      KikApplication instance, LinkModerationManager _linkModerationManager) {
    instance._linkModerationManager = _linkModerationManager;
  }

  /**
   * Setter names follow the field names. Fields whose names start with an underscore, such as
   * _mixpanel above, get the inject_ prefix. The others get inject plus the capitalised field
   * name.
   */
  public static void injectAbManager(KikApplication instance, IAbManager abManager) {
    instance.abManager = abManager;
  }

  /**
   * Stores the Lazy handle itself, not a KinController. Readers have to call get() on the field to
   * obtain the instance, and the first such call creates it.
   */
  public static void injectKinController(
      KikApplication instance, Lazy<KinController> kinController) {
    instance.kinController = kinController;
  }

  public static void injectInlineBotManager(
      KikApplication instance, InlineBotManager inlineBotManager) {
    instance.inlineBotManager = inlineBotManager;
  }

  public static void injectMiscUserViewStateManager(
      KikApplication instance, IMiscUserViewStateManager miscUserViewStateManager) {
    instance.miscUserViewStateManager = miscUserViewStateManager;
  }

  public static void injectDeepLinkManager(
      KikApplication instance, DeepLinkManager deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }

  public static void injectSuggestedChatsManager(
      KikApplication instance, SuggestedChatsManager suggestedChatsManager) {
    instance.suggestedChatsManager = suggestedChatsManager;
  }

  public static void inject_appLifecycleCallbacks(
      KikApplication instance, IAppLifecycleEvents _appLifecycleCallbacks) {
    // The field _appLifecycleCallbacks is typed IAppLifecycleEvents and is filled from
    // appLifecycleEventsProvider.
    instance._appLifecycleCallbacks = _appLifecycleCallbacks;
  }

  public static void injectMetricsService(
      KikApplication instance, MetricsService metricsService) {
    instance.metricsService = metricsService;
  }

  public static void injectUserRepository(
      KikApplication instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Like injectKinController, this stores a Lazy, so the FeatureConfig comes into being on the
   * first featureConfig.get().
   */
  public static void injectFeatureConfig(
      KikApplication instance, Lazy<FeatureConfig> featureConfig) {
    instance.featureConfig = featureConfig;
  }

  public static void injectConfigService(
      KikApplication instance, Lazy<ConfigService> configService) {
    instance.configService = configService;
  }

  public static void injectThemesManager(
      KikApplication instance, IThemesManager<ConvoId> themesManager) {
    instance.themesManager = themesManager;
  }

  public static void injectMatchingService(
      KikApplication instance, IMatchingService matchingService) {
    instance.matchingService = matchingService;
  }

  public static void injectKikCommunicator(
      KikApplication instance, KikCommunicator kikCommunicator) {
    instance.kikCommunicator = kikCommunicator;
  }

  public static void injectKikOfferTransactionManager(
      KikApplication instance, IKikOfferTransactionManager kikOfferTransactionManager) {
    instance.kikOfferTransactionManager = kikOfferTransactionManager;
  }

  public static void injectP2pTransactionManager(
      KikApplication instance, IP2PTransactionManager p2pTransactionManager) {
    instance.p2pTransactionManager = p2pTransactionManager;
  }

  public static void injectPushTokenManager(
      KikApplication instance, IPushTokenManager pushTokenManager) {
    instance.pushTokenManager = pushTokenManager;
  }

  /**
   * Last setter in the order used by injectMembers. IKinStellarSDKController is injected eagerly,
   * even though KinController itself is lazy.
   */
  public static void injectKinSdkController(
      KikApplication instance, IKinStellarSDKController kinSdkController) {
    instance.kinSdkController = kinSdkController;
  }
}
