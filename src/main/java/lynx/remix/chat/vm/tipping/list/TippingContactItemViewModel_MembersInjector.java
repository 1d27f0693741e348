/*
 * Sets the user repository, profile image provider and resources fields on an existing
 * TippingContactItemViewModel. Three javax.inject providers are kept, and injectMembers calls
 * get() on each one and passes the result to a static setter that writes the field directly. The
 * setters can also be used alone to assign one field.
 */
package lynx.remix.chat.vm.tipping.list;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.users.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IProfileImageProvider;

public final class TippingContactItemViewModel_MembersInjector implements MembersInjector<TippingContactItemViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IProfileImageProvider<Bitmap>> imageProviderProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Keeps the three providers without resolving them; resolution waits until injectMembers.
   */
  public TippingContactItemViewModel_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<IProfileImageProvider<Bitmap>> imageProviderProvider,
      Provider<Resources> resourcesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.imageProviderProvider = imageProviderProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Forwards to the constructor so callers can hold the result as a MembersInjector of the view
   * model type.
   */
  public static MembersInjector<TippingContactItemViewModel> create(Provider<UserRepository> userRepositoryProvider, Provider<IProfileImageProvider<Bitmap>> imageProviderProvider, Provider<Resources> resourcesProvider) {
    return new TippingContactItemViewModel_MembersInjector(userRepositoryProvider, imageProviderProvider, resourcesProvider);
  }

  /**
   * Each call takes a new get() from every provider, so sharing between item view models depends
   * on the provider bindings; nothing is cached here.
   */
  @Override
  public void injectMembers(TippingContactItemViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectImageProvider(instance, imageProviderProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectUserRepository(TippingContactItemViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectImageProvider(TippingContactItemViewModel instance,
      IProfileImageProvider<Bitmap> imageProvider) {
    instance.imageProvider = imageProvider;
  }

  /**
   * Direct field write with no null check; a null from the provider is stored as is.
   */
  public static void injectResources(TippingContactItemViewModel instance, Resources resources) {
    instance.resources = resources;
  }
}
