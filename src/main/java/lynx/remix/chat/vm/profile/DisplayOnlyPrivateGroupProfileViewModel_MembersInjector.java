/*
 * Fills a DisplayOnlyPrivateGroupProfileViewModel's fields from a set of Providers held by one
 * injector object. The constructor and create only store the Providers; injectMembers resolves
 * each one and assigns it, first the base-class fields through
 * AbstractResourceViewModel_MembersInjector and AbstractProfileViewModel_MembersInjector, then the
 * five subclass fields through the static helpers. The Mixpanel and IAbManager Providers are read
 * twice, once for the base field and once for the subclass copy, while storage is read only once
 * here. The view model expects all of this to be done before its attach uses the fields.
 */
package lynx.remix.chat.vm.profile;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.core.domain.groups.DisplayOnlyGroupRepository;
import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfileImageProvider;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUrlImageProvider;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

/**
 * The caller supplies an already-built view model; this class only assigns its fields and never
 * constructs one.
 */
public final class DisplayOnlyPrivateGroupProfileViewModel_MembersInjector
    implements MembersInjector<DisplayOnlyPrivateGroupProfileViewModel> {
  /**
   * Field order matches both parameter lists below; a new dependency needs a field, a parameter in
   * both lists, and a line in injectMembers.
   */
  private final Provider<Resources> resourcesProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<IConversation> conversationProvider;
  private final Provider<IProfileImageProvider<Bitmap>> userImageProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<UserController> userControllerProvider;
  private final Provider<MetricsService> metricsServiceProvider;
  private final Provider<IStorage> storageProvider;
  private final Provider<IAbManager> abManagerProvider;
  private final Provider<DisplayOnlyGroupRepository> displayOnlyGroupRepositoryProvider;
  private final Provider<IUrlImageProvider<Bitmap>> imageProvider;
  /**
   * Supplies the loader for the view model's contactImageLoader field; which loader the view
   * model's name qualifier binds is up to whoever passes this Provider in.
   */
  private final Provider<KikVolleyImageLoader> contactImageLoaderProvider;

  /**
   * Stores references only; no Provider is read until injectMembers.
   */
  public DisplayOnlyPrivateGroupProfileViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IConversation> conversationProvider,
      Provider<IProfileImageProvider<Bitmap>> userImageProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<IStorage> storageProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<DisplayOnlyGroupRepository> displayOnlyGroupRepositoryProvider,
      Provider<IUrlImageProvider<Bitmap>> imageProvider,
      Provider<KikVolleyImageLoader> contactImageLoaderProvider) {
    this.resourcesProvider = resourcesProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.conversationProvider = conversationProvider;
    this.userImageProvider = userImageProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.storageProvider = storageProvider;
    this.abManagerProvider = abManagerProvider;
    this.displayOnlyGroupRepositoryProvider = displayOnlyGroupRepositoryProvider;
    this.imageProvider = imageProvider;
    this.contactImageLoaderProvider = contactImageLoaderProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor it forwards to.
   */
  public static MembersInjector<DisplayOnlyPrivateGroupProfileViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IConversation> conversationProvider,
      Provider<IProfileImageProvider<Bitmap>> userImageProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<IStorage> storageProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<DisplayOnlyGroupRepository> displayOnlyGroupRepositoryProvider,
      Provider<IUrlImageProvider<Bitmap>> imageProvider,
      Provider<KikVolleyImageLoader> contactImageLoaderProvider) {
    return new DisplayOnlyPrivateGroupProfileViewModel_MembersInjector(
        resourcesProvider,
        mixpanelProvider,
        conversationProvider,
        userImageProvider,
        userRepositoryProvider,
        userControllerProvider,
        metricsServiceProvider,
        storageProvider,
        abManagerProvider,
        displayOnlyGroupRepositoryProvider,
        imageProvider,
        contactImageLoaderProvider);
  }

  /**
   * Every call reads all Providers again, so separate instances share objects only if the
   * Providers are scoped.
   */
  @Override
  public void injectMembers(DisplayOnlyPrivateGroupProfileViewModel instance) {
    // Base-class fields come first, so later lines never overwrite them.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    AbstractProfileViewModel_MembersInjector.injectMixpanel(instance, mixpanelProvider.get());
    AbstractProfileViewModel_MembersInjector.injectConversation(
        instance, conversationProvider.get());
    AbstractProfileViewModel_MembersInjector.injectUserImageProvider(
        instance, userImageProvider.get());
    AbstractProfileViewModel_MembersInjector.injectUserRepository(
        instance, userRepositoryProvider.get());
    AbstractProfileViewModel_MembersInjector.injectUserController(
        instance, userControllerProvider.get());
    AbstractProfileViewModel_MembersInjector.injectMetricsService(
        instance, metricsServiceProvider.get());
    AbstractProfileViewModel_MembersInjector.injectStorage(instance, storageProvider.get());
    AbstractProfileViewModel_MembersInjector.injectAbManager(instance, abManagerProvider.get());
    // The rest fill fields declared on DisplayOnlyPrivateGroupProfileViewModel itself, each
    // through a public static helper.
    injectDisplayOnlyGroupRepository(instance, displayOnlyGroupRepositoryProvider.get());
    // Second read of the same Provider as the base mixpanel field; the view model tracks its link
    // and report events through this copy.
    injectGroupMixpanel(instance, mixpanelProvider.get());
    injectImageProvider(instance, imageProvider.get());
    // Second read of the A/B manager Provider; the view model's bio check reads this copy.
    injectGroupAbManager(instance, abManagerProvider.get());
    // Last step; the view model uses this loader only when drawing the no-photo composite picture.
    injectContactImageLoader(instance, contactImageLoaderProvider.get());
  }

  /**
   * Plain assignment, so the target field must be reachable from this package; a null argument is
   * stored unchanged.
   */
  public static void injectDisplayOnlyGroupRepository(
      DisplayOnlyPrivateGroupProfileViewModel instance,
      DisplayOnlyGroupRepository displayOnlyGroupRepository) {
    instance.displayOnlyGroupRepository = displayOnlyGroupRepository;
  }

  /**
   * Fills groupMixpanel, used for the link-failure and report-cancel events.
   */
  public static void injectGroupMixpanel(
      DisplayOnlyPrivateGroupProfileViewModel instance,
      Mixpanel mixpanel) {
    instance.groupMixpanel = mixpanel;
  }

  /**
   * Fills the provider used when the group has a photo URL.
   */
  public static void injectImageProvider(
      DisplayOnlyPrivateGroupProfileViewModel instance,
      IUrlImageProvider<Bitmap> imageProvider) {
    instance.imageProvider = imageProvider;
  }

  /**
   * Fills groupAbManager, which decides whether the bio view model is created.
   */
  public static void injectGroupAbManager(
      DisplayOnlyPrivateGroupProfileViewModel instance,
      IAbManager abManager) {
    instance.groupAbManager = abManager;
  }

  /**
   * Fills the loader used for the flower request, its memory-cache check and the member composite.
   */
  public static void injectContactImageLoader(
      DisplayOnlyPrivateGroupProfileViewModel instance,
      KikVolleyImageLoader contactImageLoader) {
    instance.contactImageLoader = contactImageLoader;
  }
}
