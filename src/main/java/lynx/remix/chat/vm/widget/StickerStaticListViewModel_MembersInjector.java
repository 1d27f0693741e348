/*
 * Fills the injected fields of StickerStaticListViewModel from eight providers, including two
 * fields that belong to AbstractStickerContentListViewModel. injectMembers first sets the parent's
 * sticker manager and image loader through that class's own injector helpers. It then sets the six
 * fields declared in StickerStaticListViewModel. Each injectMembers call takes a value from every
 * provider, so the providers' scope decides whether instances are shared.
 */
package lynx.remix.chat.vm.widget;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStickerManager;
import kik.core.interfaces.IStickerResponseManager;
import kik.core.interfaces.IStorage;

public final class StickerStaticListViewModel_MembersInjector
    implements MembersInjector<StickerStaticListViewModel> {
  /**
   * The first two providers feed fields of the parent class rather than of
   * StickerStaticListViewModel.
   */
  private final Provider<IStickerManager> stickerManagerProvider;
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;
  private final Provider<IAbManager> abManagerProvider;
  private final Provider<IConversation> conversationProvider;
  private final Provider<IProfile> profileProvider;
  private final Provider<IStorage> storageProvider;
  private final Provider<IStickerResponseManager> stickerResponseManagerProvider;
  private final Provider<Mixpanel> mixpanelProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public StickerStaticListViewModel_MembersInjector(
      Provider<IStickerManager> stickerManagerProvider,
      Provider<KikVolleyImageLoader> imageLoaderProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<IConversation> conversationProvider,
      Provider<IProfile> profileProvider,
      Provider<IStorage> storageProvider,
      Provider<IStickerResponseManager> stickerResponseManagerProvider,
      Provider<Mixpanel> mixpanelProvider) {
    this.stickerManagerProvider = stickerManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.abManagerProvider = abManagerProvider;
    this.conversationProvider = conversationProvider;
    this.profileProvider = profileProvider;
    this.storageProvider = storageProvider;
    this.stickerResponseManagerProvider = stickerResponseManagerProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  /**
   * Static factory that passes the providers to the constructor in the same order.
   */
  public static MembersInjector<StickerStaticListViewModel> create(
      Provider<IStickerManager> stickerManagerProvider,
      Provider<KikVolleyImageLoader> imageLoaderProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<IConversation> conversationProvider,
      Provider<IProfile> profileProvider,
      Provider<IStorage> storageProvider,
      Provider<IStickerResponseManager> stickerResponseManagerProvider,
      Provider<Mixpanel> mixpanelProvider) {
    return new StickerStaticListViewModel_MembersInjector(
        stickerManagerProvider,
        imageLoaderProvider,
        abManagerProvider,
        conversationProvider,
        profileProvider,
        storageProvider,
        stickerResponseManagerProvider,
        mixpanelProvider);
  }

  @Override
  public void injectMembers(StickerStaticListViewModel instance) {
    // The parent's fields are set through the parent's injector helpers, before any field of the
    // subclass.
    AbstractStickerContentListViewModel_MembersInjector.injectStickerManager(
        instance, stickerManagerProvider.get());
    AbstractStickerContentListViewModel_MembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    // The target fields have no access modifier, so these helpers in the same package assign them
    // directly.
    injectAbManager(instance, abManagerProvider.get());
    injectConversation(instance, conversationProvider.get());
    injectProfile(instance, profileProvider.get());
    injectStorage(instance, storageProvider.get());
    injectStickerResponseManager(instance, stickerResponseManagerProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
  }

  /**
   * Each static helper assigns a single field and can be called with any value, without an
   * injector instance.
   */
  public static void injectAbManager(
      StickerStaticListViewModel instance, IAbManager abManager) {
    instance.abManager = abManager;
  }

  public static void injectConversation(
      StickerStaticListViewModel instance, IConversation convo) {
    instance.conversation = convo;
  }

  public static void injectProfile(
      StickerStaticListViewModel instance, IProfile profile) {
    instance.profile = profile;
  }

  public static void injectStorage(
      StickerStaticListViewModel instance, IStorage storage) {
    instance.storage = storage;
  }

  public static void injectStickerResponseManager(
      StickerStaticListViewModel instance,
      IStickerResponseManager stickerResponseManager) {
    instance.stickerResponseManager = stickerResponseManager;
  }

  public static void injectMixpanel(
      StickerStaticListViewModel instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }
}
