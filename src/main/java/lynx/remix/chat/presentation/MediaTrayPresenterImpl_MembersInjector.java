/*
 * Fills the dependency fields of a MediaTrayPresenterImpl from javax.inject providers, following
 * Dagger's MembersInjector contract. The providers are fixed when the injector is built through
 * the constructor or the static create factory. injectMembers asks each provider for a value and
 * writes it straight into the matching underscore-prefixed field. Each static inject_ method sets
 * one field and can be called on its own. Because the setters assign fields directly, those fields
 * must be visible within this package, and renaming one means changing its setter here.
 */
package lynx.remix.chat.presentation;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;
import com.zenlafen.remix.smileys.SmileyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.content.IAttachmentManager;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.ISHA1Provider;
import kik.core.interfaces.IStickerManager;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.manager.IConversationDraftManager;
import kik.core.manager.InlineBotManager;
import kik.core.net.IUrlConstants;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.chat.JoinGifTrayHelper;
import lynx.remix.chat.preferences.UserPreferenceManager;
import lynx.remix.chat.theming.ChatBubbleManager;

public final class MediaTrayPresenterImpl_MembersInjector implements MembersInjector<MediaTrayPresenterImpl> {
  /**
   * Each provider is held as given and asked for a value on every injectMembers call. Injecting
   * two instances calls get() twice per provider, and whether that yields shared objects depends
   * on the provider.
   */
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<IStickerManager> stickerManagerProvider;
  private final Provider<SmileyManager> smileyManagerProvider;
  private final Provider<ChatBubbleManager> bubbleManagerProvider;
  private final Provider<UserPreferenceManager> userPreferenceManagerProvider;
  private final Provider<IAbManager> abManagerProvider;
  private final Provider<InlineBotManager> inlineBotManagerProvider;
  private final Provider<IClientStorage> clientStorageProvider;
  private final Provider<IProfile> profileProvider;
  private final Provider<IConversation> conversationProvider;
  private final Provider<SuggestedResponsePresenter> suggestedResponsePresenterProvider;
  private final Provider<IConversationDraftManager> draftManagerProvider;
  private final Provider<IStorage> storageProvider;
  private final Provider<IUrlConstants> urlConstantsProvider;
  private final Provider<ISHA1Provider> sha1Provider;
  private final Provider<IImageManager> imageManagerProvider;
  private final Provider<JoinGifTrayHelper> joinGifTrayHelperProvider;
  private final Provider<IAttachmentManager> contentAttachManagerProvider;
  private final Provider<IUserProfile> userProfileProvider;
  /**
   * These two providers share the type KikVolleyImageLoader and differ only by position in the
   * constructor and create arguments. Swapping those arguments still compiles but puts each loader
   * in the other's field.
   */
  private final Provider<KikVolleyImageLoader> contactImageLoaderProvider;
  private final Provider<KikVolleyImageLoader> contentImageLoaderProvider;
  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider;

  /**
   * Only stores the providers. Nothing is fetched until injectMembers runs.
   */
  public MediaTrayPresenterImpl_MembersInjector(Provider<Mixpanel> mixpanelProvider, Provider<IStickerManager> stickerManagerProvider, Provider<SmileyManager> smileyManagerProvider, Provider<ChatBubbleManager> bubbleManagerProvider, Provider<UserPreferenceManager> userPreferenceManagerProvider, Provider<IAbManager> abManagerProvider, Provider<InlineBotManager> inlineBotManagerProvider, Provider<IClientStorage> clientStorageProvider, Provider<IProfile> profileProvider, Provider<IConversation> conversationProvider, Provider<SuggestedResponsePresenter> suggestedResponsePresenterProvider, Provider<IConversationDraftManager> draftManagerProvider, Provider<IStorage> storageProvider, Provider<IUrlConstants> urlConstantsProvider, Provider<ISHA1Provider> sha1Provider, Provider<IImageManager> imageManagerProvider, Provider<JoinGifTrayHelper> joinGifTrayHelperProvider, Provider<IAttachmentManager> contentAttachManagerProvider, Provider<IUserProfile> userProfileProvider, Provider<KikVolleyImageLoader> contactImageLoaderProvider, Provider<KikVolleyImageLoader> contentImageLoaderProvider, Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider) {
    this.mixpanelProvider = mixpanelProvider;
    this.stickerManagerProvider = stickerManagerProvider;
    this.smileyManagerProvider = smileyManagerProvider;
    this.bubbleManagerProvider = bubbleManagerProvider;
    this.userPreferenceManagerProvider = userPreferenceManagerProvider;
    this.abManagerProvider = abManagerProvider;
    this.inlineBotManagerProvider = inlineBotManagerProvider;
    this.clientStorageProvider = clientStorageProvider;
    this.profileProvider = profileProvider;
    this.conversationProvider = conversationProvider;
    this.suggestedResponsePresenterProvider = suggestedResponsePresenterProvider;
    this.draftManagerProvider = draftManagerProvider;
    this.storageProvider = storageProvider;
    this.urlConstantsProvider = urlConstantsProvider;
    this.sha1Provider = sha1Provider;
    this.imageManagerProvider = imageManagerProvider;
    this.joinGifTrayHelperProvider = joinGifTrayHelperProvider;
    this.contentAttachManagerProvider = contentAttachManagerProvider;
    this.userProfileProvider = userProfileProvider;
    this.contactImageLoaderProvider = contactImageLoaderProvider;
    this.contentImageLoaderProvider = contentImageLoaderProvider;
    this.oneTimeUseRecordManagerProvider = oneTimeUseRecordManagerProvider;
  }

  /**
   * Static factory that takes the same arguments in the same order as the constructor.
   */
  public static MembersInjector<MediaTrayPresenterImpl> create(Provider<Mixpanel> mixpanelProvider, Provider<IStickerManager> stickerManagerProvider, Provider<SmileyManager> smileyManagerProvider, Provider<ChatBubbleManager> bubbleManagerProvider, Provider<UserPreferenceManager> userPreferenceManagerProvider, Provider<IAbManager> abManagerProvider, Provider<InlineBotManager> inlineBotManagerProvider, Provider<IClientStorage> clientStorageProvider, Provider<IProfile> profileProvider, Provider<IConversation> conversationProvider, Provider<SuggestedResponsePresenter> suggestedResponsePresenterProvider, Provider<IConversationDraftManager> draftManagerProvider, Provider<IStorage> storageProvider, Provider<IUrlConstants> urlConstantsProvider, Provider<ISHA1Provider> sha1Provider, Provider<IImageManager> imageManagerProvider, Provider<JoinGifTrayHelper> joinGifTrayHelperProvider, Provider<IAttachmentManager> contentAttachManagerProvider, Provider<IUserProfile> userProfileProvider, Provider<KikVolleyImageLoader> contactImageLoaderProvider, Provider<KikVolleyImageLoader> contentImageLoaderProvider, Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider) {  
      return new MediaTrayPresenterImpl_MembersInjector(mixpanelProvider, stickerManagerProvider, smileyManagerProvider, bubbleManagerProvider, userPreferenceManagerProvider, abManagerProvider, inlineBotManagerProvider, clientStorageProvider, profileProvider, conversationProvider, suggestedResponsePresenterProvider, draftManagerProvider, storageProvider, urlConstantsProvider, sha1Provider, imageManagerProvider, joinGifTrayHelperProvider, contentAttachManagerProvider, userProfileProvider, contactImageLoaderProvider, contentImageLoaderProvider, oneTimeUseRecordManagerProvider);
  }

  @Override
  public void injectMembers(MediaTrayPresenterImpl instance) {
    // Providers are queried one after another in this fixed order. If a get() throws, injection
    // stops with the earlier fields already set and the later ones untouched.
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_stickerManager(instance, stickerManagerProvider.get());
    inject_smileyManager(instance, smileyManagerProvider.get());
    inject_bubbleManager(instance, bubbleManagerProvider.get());
    inject_userPreferenceManager(instance, userPreferenceManagerProvider.get());
    inject_abManager(instance, abManagerProvider.get());
    inject_inlineBotManager(instance, inlineBotManagerProvider.get());
    inject_clientStorage(instance, clientStorageProvider.get());
    inject_profile(instance, profileProvider.get());
    inject_conversation(instance, conversationProvider.get());
    inject_suggestedResponsePresenter(instance, suggestedResponsePresenterProvider.get());
    inject_draftManager(instance, draftManagerProvider.get());
    inject_storage(instance, storageProvider.get());
    inject_urlConstants(instance, urlConstantsProvider.get());
    inject_sha1(instance, sha1Provider.get());
    inject_imageManager(instance, imageManagerProvider.get());
    inject_joinGifTrayHelper(instance, joinGifTrayHelperProvider.get());
    inject_contentAttachManager(instance, contentAttachManagerProvider.get());
    inject_userProfile(instance, userProfileProvider.get());
    inject_contactImageLoader(instance, contactImageLoaderProvider.get());
    inject_contentImageLoader(instance, contentImageLoaderProvider.get());
    inject_oneTimeUseRecordManager(instance, oneTimeUseRecordManagerProvider.get());
  }

  public static void inject_mixpanel(MediaTrayPresenterImpl instance, Mixpanel mixpanel) {
    // Stored exactly as passed: no null check is made here or in any other setter.
    instance._mixpanel = mixpanel;
  }

  public static void inject_stickerManager(MediaTrayPresenterImpl instance, IStickerManager stickerManager) {
    // Like every setter here, it overwrites an earlier value, so calling it after injectMembers
    // replaces the injected manager.
    instance._stickerManager = stickerManager;
  }

  public static void inject_smileyManager(MediaTrayPresenterImpl instance, SmileyManager smileyManager) {
    // Sets only _smileyManager and leaves the other fields alone.
    instance._smileyManager = smileyManager;
  }

  public static void inject_bubbleManager(MediaTrayPresenterImpl instance, ChatBubbleManager bubbleManager) {
    // The setter's name follows the field, while its type is ChatBubbleManager.
    instance._bubbleManager = bubbleManager;
  }

  public static void inject_userPreferenceManager(MediaTrayPresenterImpl instance, UserPreferenceManager userPreferenceManager) {
    // injectMembers calls this fifth, after the bubble manager.
    instance._userPreferenceManager = userPreferenceManager;
  }

  public static void inject_abManager(MediaTrayPresenterImpl instance, IAbManager abManager) {
    // Fills the field with the value from abManagerProvider during injectMembers.
    instance._abManager = abManager;
  }

  public static void inject_inlineBotManager(MediaTrayPresenterImpl instance, InlineBotManager inlineBotManager) {
    // Sets the presenter's InlineBotManager reference from the given value.
    instance._inlineBotManager = inlineBotManager;
  }

  public static void inject_clientStorage(MediaTrayPresenterImpl instance, IClientStorage clientStorage) {
    // Takes IClientStorage, a different type from the IStorage set by inject_storage, so the two
    // fields are not interchangeable.
    instance._clientStorage = clientStorage;
  }

  public static void inject_profile(MediaTrayPresenterImpl instance, IProfile profile) {
    // Sets the IProfile field. IUserProfile goes into a separate field through inject_userProfile.
    instance._profile = profile;
  }

  public static void inject_conversation(MediaTrayPresenterImpl instance, IConversation conversation) {
    // Receives whatever IConversation the provider returns at injection time.
    instance._conversation = conversation;
  }

  public static void inject_suggestedResponsePresenter(MediaTrayPresenterImpl instance, SuggestedResponsePresenter suggestedResponsePresenter) {
    // Sets the presenter field of type SuggestedResponsePresenter.
    instance._suggestedResponsePresenter = suggestedResponsePresenter;
  }

  public static void inject_draftManager(MediaTrayPresenterImpl instance, IConversationDraftManager draftManager) {
    // The name follows the field _draftManager, not the type IConversationDraftManager.
    instance._draftManager = draftManager;
  }

  public static void inject_storage(MediaTrayPresenterImpl instance, IStorage storage) {
    // Takes IStorage, distinct from the IClientStorage set by inject_clientStorage.
    instance._storage = storage;
  }

  public static void inject_urlConstants(MediaTrayPresenterImpl instance, IUrlConstants urlConstants) {
    // Sets _urlConstants from the given IUrlConstants.
    instance._urlConstants = urlConstants;
  }

  public static void inject_sha1(MediaTrayPresenterImpl instance, ISHA1Provider sha1) {
    // The parameter type is ISHA1Provider, but the field and setter are named _sha1 and
    // inject_sha1.
    instance._sha1 = sha1;
  }

  public static void inject_imageManager(MediaTrayPresenterImpl instance, IImageManager imageManager) {
    // Sets _imageManager from the given IImageManager.
    instance._imageManager = imageManager;
  }

  public static void inject_joinGifTrayHelper(MediaTrayPresenterImpl instance, JoinGifTrayHelper joinGifTrayHelper) {
    // Sets the JoinGifTrayHelper field.
    instance._joinGifTrayHelper = joinGifTrayHelper;
  }

  public static void inject_contentAttachManager(MediaTrayPresenterImpl instance, IAttachmentManager contentAttachManager) {
    // The name follows the field _contentAttachManager, not the parameter type IAttachmentManager.
    instance._contentAttachManager = contentAttachManager;
  }

  public static void inject_userProfile(MediaTrayPresenterImpl instance, IUserProfile userProfile) {
    // Sets _userProfile, separate from the IProfile field.
    instance._userProfile = userProfile;
  }

  public static void inject_contactImageLoader(MediaTrayPresenterImpl instance, KikVolleyImageLoader contactImageLoader) {
    // Sets only the contact loader. The content loader of the same type has its own setter below.
    instance._contactImageLoader = contactImageLoader;
  }

  public static void inject_contentImageLoader(MediaTrayPresenterImpl instance, KikVolleyImageLoader contentImageLoader) {
    // Same parameter type as inject_contactImageLoader. Only the method name decides which field
    // receives the loader.
    instance._contentImageLoader = contentImageLoader;
  }

  public static void inject_oneTimeUseRecordManager(MediaTrayPresenterImpl instance, IOneTimeUseRecordManager oneTimeUseRecordManager) {
    // Last setter in injectMembers' order, so this field is filled after all the others.
    instance._oneTimeUseRecordManager = oneTimeUseRecordManager;
  }
}
