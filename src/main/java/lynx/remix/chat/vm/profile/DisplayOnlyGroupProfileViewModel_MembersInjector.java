/*
 * Builds DisplayOnlyGroupProfileViewModel instances' dependencies into their fields from a set of
 * Providers held by one injector object. The constructor and create only store the Providers, so
 * nothing is resolved until injectMembers runs. injectMembers first fills the base-class fields
 * through AbstractResourceViewModel_MembersInjector and AbstractProfileViewModel_MembersInjector,
 * then the subclass's own fields through the static inject methods below. The Mixpanel, IStorage
 * and IAbManager Providers are each read twice, once for the base field and once for the subclass
 * copy. Whether both reads return the same object depends on how those Providers are scoped.
 */
package lynx.remix.chat.vm.profile;

import android.content.res.Resources;
import android.graphics.Bitmap;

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
 * Implements dagger's MembersInjector, so the caller supplies an already-built view model and this
 * class only assigns its fields.
 */
public final class DisplayOnlyGroupProfileViewModel_MembersInjector
    implements MembersInjector<DisplayOnlyGroupProfileViewModel> {
  /**
   * One Provider per injected field, in the same order as the constructor and create parameters;
   * changing the order here means changing both parameter lists to match.
   */
  private final Provider<Resources> resourcesProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<IConversation> conversationProvider;
  private final Provider<IProfileImageProvider<Bitmap>> userImageProviderProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<UserController> userControllerProvider;
  private final Provider<MetricsService> metricsServiceProvider;
  private final Provider<IStorage> storageProvider;
  private final Provider<IAbManager> abManagerProvider;
  private final Provider<DisplayOnlyGroupRepository> displayOnlyGroupRepositoryProvider;
  private final Provider<IUrlImageProvider<Bitmap>> urlImageProvider;

  /**
   * Only keeps references; Provider.get is not called here, so a Provider that fails is only hit
   * at injection time.
   */
  public DisplayOnlyGroupProfileViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IConversation> conversationProvider,
      Provider<IProfileImageProvider<Bitmap>> userImageProviderProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<IStorage> storageProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<DisplayOnlyGroupRepository> displayOnlyGroupRepositoryProvider,
      Provider<IUrlImageProvider<Bitmap>> urlImageProvider) {
    this.resourcesProvider = resourcesProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.conversationProvider = conversationProvider;
    this.userImageProviderProvider = userImageProviderProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.storageProvider = storageProvider;
    this.abManagerProvider = abManagerProvider;
    this.displayOnlyGroupRepositoryProvider = displayOnlyGroupRepositoryProvider;
    this.urlImageProvider = urlImageProvider;
  }

  /**
   * Static factory returning the interface type, with parameters in the same order as the
   * constructor they are passed to.
   */
  public static MembersInjector<DisplayOnlyGroupProfileViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IConversation> conversationProvider,
      Provider<IProfileImageProvider<Bitmap>> userImageProviderProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<IStorage> storageProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<DisplayOnlyGroupRepository> displayOnlyGroupRepositoryProvider,
      Provider<IUrlImageProvider<Bitmap>> urlImageProvider) {
    return new DisplayOnlyGroupProfileViewModel_MembersInjector(
        resourcesProvider,
        mixpanelProvider,
        conversationProvider,
        userImageProviderProvider,
        userRepositoryProvider,
        userControllerProvider,
        metricsServiceProvider,
        storageProvider,
        abManagerProvider,
        displayOnlyGroupRepositoryProvider,
        urlImageProvider);
  }

  /**
   * Each call reads every Provider again, so injecting two instances may give each its own objects
   * unless a Provider is scoped.
   */
  @Override
  public void injectMembers(DisplayOnlyGroupProfileViewModel instance) {
    // Base-class fields are set first; the subclass assignments that follow do not touch them.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    AbstractProfileViewModel_MembersInjector.injectMixpanel(instance, mixpanelProvider.get());
    AbstractProfileViewModel_MembersInjector.injectConversation(
        instance, conversationProvider.get());
    AbstractProfileViewModel_MembersInjector.injectUserImageProvider(
        instance, userImageProviderProvider.get());
    AbstractProfileViewModel_MembersInjector.injectUserRepository(
        instance, userRepositoryProvider.get());
    AbstractProfileViewModel_MembersInjector.injectUserController(
        instance, userControllerProvider.get());
    AbstractProfileViewModel_MembersInjector.injectMetricsService(
        instance, metricsServiceProvider.get());
    AbstractProfileViewModel_MembersInjector.injectStorage(instance, storageProvider.get());
    AbstractProfileViewModel_MembersInjector.injectAbManager(instance, abManagerProvider.get());
    // From here on the fields belong to DisplayOnlyGroupProfileViewModel itself; each goes through
    // a public static helper that other code can also call.
    injectGroupRepository(instance, displayOnlyGroupRepositoryProvider.get());
    // A second get on the same Provider as the base mixpanel field; the next line and the last
    // line do the same for storage and the A/B manager.
    injectMixpanel4(instance, mixpanelProvider.get());
    injectStorage2(instance, storageProvider.get());
    injectImageProvider(instance, urlImageProvider.get());
    injectAbManager2(instance, abManagerProvider.get());
  }

  /**
   * Plain field assignment, so the target field must be reachable from this package; a null
   * argument is stored as is.
   */
  public static void injectGroupRepository(
      DisplayOnlyGroupProfileViewModel instance,
      DisplayOnlyGroupRepository displayOnlyGroupRepository) {
    instance.groupRepository = displayOnlyGroupRepository;
  }

  /**
   * Fills the subclass's own Mixpanel field, which is separate from the one set through
   * AbstractProfileViewModel_MembersInjector.
   */
  public static void injectMixpanel4(
      DisplayOnlyGroupProfileViewModel instance,
      Mixpanel mixpanel) {
    instance.mixpanel4 = mixpanel;
  }

  /**
   * Fills the subclass's storage2 field, separate from the base storage field.
   */
  public static void injectStorage2(
      DisplayOnlyGroupProfileViewModel instance,
      IStorage storage) {
    instance.storage2 = storage;
  }

  /**
   * Stores the URL image provider that the subclass uses for group photos fetched by URL.
   */
  public static void injectImageProvider(
      DisplayOnlyGroupProfileViewModel instance,
      IUrlImageProvider<Bitmap> urlImageProvider) {
    instance.imageProvider = urlImageProvider;
  }

  /**
   * Fills abManager2, separate from the base A/B manager field.
   */
  public static void injectAbManager2(
      DisplayOnlyGroupProfileViewModel instance,
      IAbManager abManager) {
    instance.abManager2 = abManager;
  }
}
