/*
 * Dagger members injector for DeepLinkActivity. It keeps one Provider for each of the five
 * injected fields. On injectMembers it pulls a value from each provider and writes it into the
 * instance. The public static setters are also called by subclass injectors such as
 * ChatInfoDeepLinkActivity_MembersInjector. Field assignment for every deep link activity thus
 * goes through this class.
 */
package lynx.remix.deeplinks;

import com.fenterex.core.domain.users.UserRepository;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;
import kik.core.manager.DeepLinkManager;
import kik.core.xdata.IOneTimeUseRecordManager;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  /**
   * One provider per injected field; each is final and set only in the constructor.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider;

  /**
   * Stores the providers without fetching any value.
   */
  public DeepLinkActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IStorage> storageProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider) {  
    this.userRepositoryProvider = userRepositoryProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.storageProvider = storageProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.oneTimeUseRecordManagerProvider = oneTimeUseRecordManagerProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor, taking the providers in the
   * same order.
   */
  public static MembersInjector<DeepLinkActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IStorage> storageProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider) {  
      return new DeepLinkActivity_MembersInjector(userRepositoryProvider, mixpanelProvider, storageProvider, deepLinkManagerProvider, oneTimeUseRecordManagerProvider);
  }

  /**
   * Fetches a new value from every provider on each call and assigns the fields in declaration
   * order.
   */
  @Override
  public void injectMembers(DeepLinkActivity instance) {  
    inject_userRepository(instance, userRepositoryProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_storage(instance, storageProvider.get());
    inject_deepLinkManager(instance, deepLinkManagerProvider.get());
    inject_oneTimeUseRecordManager(instance, oneTimeUseRecordManagerProvider.get());
  }

  /**
   * Each setter is public and static so subclass injectors can reuse it; the protected field is
   * writable here because the classes share a package.
   */
  public static void inject_userRepository(DeepLinkActivity instance, UserRepository userRepository) {
    instance._userRepository = userRepository;
  }

  /**
   * Plain assignment; a null argument leaves the field null.
   */
  public static void inject_mixpanel(DeepLinkActivity instance, Mixpanel mixpanel) {
    instance._mixpanel = mixpanel;
  }

  public static void inject_storage(DeepLinkActivity instance, IStorage storage) {
    instance._storage = storage;
  }

  public static void inject_deepLinkManager(DeepLinkActivity instance, DeepLinkManager deepLinkManager) {
    instance._deepLinkManager = deepLinkManager;
  }

  /**
   * Assigns the record manager that PublicGroupDeepLinkActivity reads to decide whether to show
   * its intro.
   */
  public static void inject_oneTimeUseRecordManager(DeepLinkActivity instance,
      IOneTimeUseRecordManager oneTimeUseRecordManager) {
    instance._oneTimeUseRecordManager = oneTimeUseRecordManager;
  }
}
