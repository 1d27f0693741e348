/*
 * Fills every injected field of a MediaViewerFragment from eight providers. injectMembers calls
 * get() on each provider for each injection and writes the three inherited fields through the
 * KikScopedDialogFragment and KikIqFragmentBase injectors before the five fields declared on
 * MediaViewerFragment itself. The static inject methods each assign one field directly, which
 * reaches the fragment's protected and package-private fields only because this class sits in the
 * same package. create only forwards its arguments to the constructor.
 */
package lynx.remix.chat.fragment;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.groups.IPublicGroupMediaBlurStorage;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;

public final class MediaViewerFragment_MembersInjector implements MembersInjector<MediaViewerFragment> {
  /**
   * The first three providers serve fields declared in the fragment's superclasses; the remaining
   * five serve its own fields.
   */
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<ICommunication> commProvider;

  private final Provider<IConversation> convoManagerProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<IProfile> usersProvider;

  private final Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorageProvider;

  private final Provider<KikVolleyImageLoader> contentImageLoaderProvider;

  public MediaViewerFragment_MembersInjector(Provider<IStorage> storageProvider, Provider<MetricsService> metricsServiceProvider, Provider<ICommunication> commProvider, Provider<IConversation> convoManagerProvider, Provider<Mixpanel> mixpanelProvider, Provider<IProfile> usersProvider, Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorageProvider, Provider<KikVolleyImageLoader> contentImageLoaderProvider) {  
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.commProvider = commProvider;
    this.convoManagerProvider = convoManagerProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.usersProvider = usersProvider;
    this.publicGroupMediaBlurStorageProvider = publicGroupMediaBlurStorageProvider;
    this.contentImageLoaderProvider = contentImageLoaderProvider;
  }

  public static MembersInjector<MediaViewerFragment> create(Provider<IStorage> storageProvider, Provider<MetricsService> metricsServiceProvider, Provider<ICommunication> commProvider, Provider<IConversation> convoManagerProvider, Provider<Mixpanel> mixpanelProvider, Provider<IProfile> usersProvider, Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorageProvider, Provider<KikVolleyImageLoader> contentImageLoaderProvider) {  
      return new MediaViewerFragment_MembersInjector(storageProvider, metricsServiceProvider, commProvider, convoManagerProvider, mixpanelProvider, usersProvider, publicGroupMediaBlurStorageProvider, contentImageLoaderProvider);
  }

  @Override
  public void injectMembers(MediaViewerFragment instance) {  
    // Superclass fields are injected first, then the fragment's own, in the same order as the
    // constructor parameters.
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    inject_convoManager(instance, convoManagerProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_users(instance, usersProvider.get());
    inject_publicGroupMediaBlurStorage(instance, publicGroupMediaBlurStorageProvider.get());
    injectContentImageLoader(instance, contentImageLoaderProvider.get());
  }

  /**
   * Each static setter assigns without a null check, so a provider returning null leaves that
   * field null.
   */
  public static void inject_convoManager(MediaViewerFragment instance, IConversation convoManager) {  
    instance._convoManager = convoManager;
  }

  public static void inject_mixpanel(MediaViewerFragment instance, Mixpanel mixpanel) {  
    instance._mixpanel = mixpanel;
  }

  public static void inject_users(MediaViewerFragment instance, IProfile users) {  
    instance._users = users;
  }

  public static void inject_publicGroupMediaBlurStorage(MediaViewerFragment instance, IPublicGroupMediaBlurStorage publicGroupMediaBlurStorage) {  
    instance._publicGroupMediaBlurStorage = publicGroupMediaBlurStorage;
  }

  /**
   * The only setter without an underscore, matching the field name contentImageLoader.
   */
  public static void injectContentImageLoader(MediaViewerFragment instance, KikVolleyImageLoader contentImageLoader) {  
    instance.contentImageLoader = contentImageLoader;
  }
}
