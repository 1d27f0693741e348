/*
 * Dagger members injector that fills the five fields ChatInfoDeepLinkActivity inherits from
 * DeepLinkActivity. It keeps one Provider per dependency, received through the constructor or
 * create. On injectMembers it pulls a value from each provider and passes it to the matching
 * static setter on DeepLinkActivity_MembersInjector. The field-writing code is therefore shared
 * with the base class injector rather than repeated here.
 */
package lynx.remix.deeplinks;

import com.fenterex.core.domain.users.UserRepository;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;
import kik.core.manager.DeepLinkManager;
import kik.core.xdata.IOneTimeUseRecordManager;

public final class ChatInfoDeepLinkActivity_MembersInjector implements MembersInjector<ChatInfoDeepLinkActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider;

  /**
   * Only stores the providers; no dependency is fetched until injectMembers runs.
   */
  public ChatInfoDeepLinkActivity_MembersInjector(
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
  public static MembersInjector<ChatInfoDeepLinkActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IStorage> storageProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider) {  
      return new ChatInfoDeepLinkActivity_MembersInjector(userRepositoryProvider, mixpanelProvider, storageProvider, deepLinkManagerProvider, oneTimeUseRecordManagerProvider);
  }

  /**
   * Called from the base class onCreate through the core component; each call asks every provider
   * for a value again.
   */
  @Override
  public void injectMembers(ChatInfoDeepLinkActivity instance) {  
    // The setters write the protected fields directly, which works because both classes share the
    // package.
    DeepLinkActivity_MembersInjector.inject_userRepository(instance, userRepositoryProvider.get());
    DeepLinkActivity_MembersInjector.inject_mixpanel(instance, mixpanelProvider.get());
    DeepLinkActivity_MembersInjector.inject_storage(instance, storageProvider.get());
    DeepLinkActivity_MembersInjector.inject_deepLinkManager(instance, deepLinkManagerProvider.get());
    DeepLinkActivity_MembersInjector.inject_oneTimeUseRecordManager(instance, oneTimeUseRecordManagerProvider.get());
  }
}
