/*
 * Dagger members injector for EmojiStatusPickerListViewModel. It holds one provider per injected
 * field. On injectMembers it pulls a value from each provider and writes it into the matching
 * protected field through a static helper. Each of the six static helpers can also be called on
 * its own to set just one field.
 */
package lynx.remix.chat.vm;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.users.UserController;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IContactImageProvider;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;

public final class EmojiStatusPickerListViewModel_MembersInjector implements MembersInjector<EmojiStatusPickerListViewModel> {
  /**
   * Each provider field is named after the field it feeds with Provider appended; for example,
   * _imageProvider is fed by imageProviderProvider.
   */
  private final Provider<IContactImageProvider<Bitmap>> imageProviderProvider;
  private final Provider<IUserProfile> userProfileProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<UserController> userControllerProvider;
  private final Provider<IStorage> storageProvider;
  private final Provider<Mixpanel> mixpanelProvider;

  /**
   * All six arguments are positional and share no types that would stop a swap of same-typed
   * providers at compile time, so the argument order matters.
   */
  public EmojiStatusPickerListViewModel_MembersInjector(Provider<IContactImageProvider<Bitmap>> imageProviderProvider, Provider<IUserProfile> userProfileProvider, Provider<Resources> resourcesProvider, Provider<UserController> userControllerProvider, Provider<IStorage> storageProvider, Provider<Mixpanel> mixpanelProvider) {
    this.imageProviderProvider = imageProviderProvider;
    this.userProfileProvider = userProfileProvider;
    this.resourcesProvider = resourcesProvider;
    this.userControllerProvider = userControllerProvider;
    this.storageProvider = storageProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  /**
   * Static factory that simply calls the constructor with the same six providers, in the same
   * order.
   */
  public static MembersInjector<EmojiStatusPickerListViewModel> create(Provider<IContactImageProvider<Bitmap>> imageProviderProvider, Provider<IUserProfile> userProfileProvider, Provider<Resources> resourcesProvider, Provider<UserController> userControllerProvider, Provider<IStorage> storageProvider, Provider<Mixpanel> mixpanelProvider) {
    return new EmojiStatusPickerListViewModel_MembersInjector(imageProviderProvider, userProfileProvider, resourcesProvider, userControllerProvider, storageProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(EmojiStatusPickerListViewModel instance) {
    // get() runs on every call, so the values are resolved per instance being injected. The order
    // of the six writes does not matter, because each helper only assigns one field and none reads
    // another.
    inject_imageProvider(instance, imageProviderProvider.get());
    inject_userProfile(instance, userProfileProvider.get());
    inject_resources(instance, resourcesProvider.get());
    inject_userController(instance, userControllerProvider.get());
    inject_storage(instance, storageProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
  }

  /**
   * Writes the field directly, which is possible because the field is protected and this class is
   * in the same package.
   */
  public static void inject_imageProvider(EmojiStatusPickerListViewModel instance, IContactImageProvider<Bitmap> imageProvider) {
    instance._imageProvider = imageProvider;
  }

  public static void inject_userProfile(EmojiStatusPickerListViewModel instance, IUserProfile userProfile) {
    instance._userProfile = userProfile;
  }

  public static void inject_resources(EmojiStatusPickerListViewModel instance, Resources resources) {
    instance._resources = resources;
  }

  public static void inject_userController(EmojiStatusPickerListViewModel instance, UserController userController) {
    instance._userController = userController;
  }

  public static void inject_storage(EmojiStatusPickerListViewModel instance, IStorage storage) {
    instance._storage = storage;
  }

  public static void inject_mixpanel(EmojiStatusPickerListViewModel instance, Mixpanel mixpanel) {
    // Like the other helpers, it overwrites any value already in the field.
    instance._mixpanel = mixpanel;
  }
}
