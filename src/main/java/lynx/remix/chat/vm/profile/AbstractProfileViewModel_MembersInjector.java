/*
 * Dagger member injector for the profile base class. It holds one provider per injected dependency
 * and, on injectMembers, pulls a value from each provider and writes it into the instance. The
 * static inject methods each set a single field, so they can be called without an injector
 * instance.
 */
package lynx.remix.chat.vm.profile;

import android.content.res.Resources;
import android.graphics.Bitmap;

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

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

/**
 * A single injector can serve many instances, because values come from the providers at injection
 * time rather than being cached here.
 */
public final class AbstractProfileViewModel_MembersInjector implements MembersInjector<AbstractProfileViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<IConversation> conversationProvider;
  private final Provider<IProfileImageProvider<Bitmap>> profileImageProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<UserController> userControllerProvider;
  private final Provider<MetricsService> metricsServiceProvider;
  private final Provider<IStorage> storageProvider;
  private final Provider<IAbManager> abManagerProvider;

  /**
   * Stores the nine providers in the same order as the fields. The constructor argument order must
   * match what create passes.
   */
  public AbstractProfileViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<IConversation> conversationProvider, Provider<IProfileImageProvider<Bitmap>> profileImageProvider, Provider<UserRepository> userRepositoryProvider, Provider<UserController> userControllerProvider, Provider<MetricsService> metricsServiceProvider, Provider<IStorage> storageProvider, Provider<IAbManager> abManagerProvider) {  
    this.resourcesProvider = resourcesProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.conversationProvider = conversationProvider;
    this.profileImageProvider = profileImageProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.storageProvider = storageProvider;
    this.abManagerProvider = abManagerProvider;
  }

  /**
   * Static factory that forwards the providers unchanged to the constructor.
   */
  public static MembersInjector<AbstractProfileViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<IConversation> conversationProvider, Provider<IProfileImageProvider<Bitmap>> profileImageProvider, Provider<UserRepository> userRepositoryProvider, Provider<UserController> userControllerProvider, Provider<MetricsService> metricsServiceProvider, Provider<IStorage> storageProvider, Provider<IAbManager> abManagerProvider) {  
    return new AbstractProfileViewModel_MembersInjector(resourcesProvider, mixpanelProvider, conversationProvider, profileImageProvider, userRepositoryProvider, userControllerProvider, metricsServiceProvider, storageProvider, abManagerProvider);
  }

  @Override
  public void injectMembers(AbstractProfileViewModel instance) {  
    // Resources are injected first through the shared base injector. The eight profile fields
    // follow, each with a new get() from its provider.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectConversation(instance, conversationProvider.get());
    injectUserImageProvider(instance, profileImageProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectUserController(instance, userControllerProvider.get());
    injectMetricsService(instance, metricsServiceProvider.get());
    injectStorage(instance, storageProvider.get());
    injectAbManager(instance, abManagerProvider.get());
  }

  /**
   * Each static injector assigns one package-visible field directly, so it must stay in the same
   * package as the view model.
   */
  public static void injectMixpanel(AbstractProfileViewModel instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void injectConversation(AbstractProfileViewModel instance, IConversation conversation) {
    instance.conversation = conversation;
  }

  public static void injectUserImageProvider(AbstractProfileViewModel instance, IProfileImageProvider<Bitmap> userImageProvider) {
    instance.userImageProvider = userImageProvider;
  }

  public static void injectUserRepository(AbstractProfileViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectUserController(AbstractProfileViewModel instance, UserController userController) {
    instance.userController = userController;
  }

  public static void injectMetricsService(AbstractProfileViewModel instance, MetricsService metricsService) {
    instance.metricsService = metricsService;
  }

  public static void injectStorage(AbstractProfileViewModel instance, IStorage storage) {
    instance.storage = storage;
  }

  public static void injectAbManager(AbstractProfileViewModel instance, IAbManager abManager) {
    instance.abManager = abManager;
  }
}
