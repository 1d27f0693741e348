/*
 * Fills the injectable fields of a UsernameSearchResultViewModel from four providers. Each
 * injectMembers call asks every provider for a value and writes it in. The Mixpanel value goes
 * through AbstractChatsSearchResultViewModel_MembersInjector. The other three values go through
 * this class's own static setters.
 */
package lynx.remix.chat.vm.chats.search;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.users.UserRepository;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IContactImageProvider;

public final class UsernameSearchResultViewModel_MembersInjector
    implements MembersInjector<UsernameSearchResultViewModel> {
  /**
   * Source of the Mixpanel value; it is handed to
   * AbstractChatsSearchResultViewModel_MembersInjector.injectMixpanel rather than assigned here.
   */
  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<IContactImageProvider<Bitmap>> contactImageProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Only stores the providers; no provider is asked for a value until injectMembers runs.
   */
  public UsernameSearchResultViewModel_MembersInjector(Provider<Mixpanel> mixpanelProvider,
      Provider<IContactImageProvider<Bitmap>> contactImageProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Resources> resourcesProvider) {
    this.mixpanelProvider = mixpanelProvider;
    this.contactImageProvider = contactImageProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Static factory with the same effect as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<UsernameSearchResultViewModel> create(
      Provider<Mixpanel> mixpanelProvider,
      Provider<IContactImageProvider<Bitmap>> contactImageProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Resources> resourcesProvider) {
    return new UsernameSearchResultViewModel_MembersInjector(
        mixpanelProvider, contactImageProvider, userRepositoryProvider, resourcesProvider);
  }

  /**
   * Mixpanel is written first, then the image provider, the user repository and the resources. If
   * one get() throws, the fields after it stay unassigned.
   */
  @Override
  public void injectMembers(UsernameSearchResultViewModel instance) {
    AbstractChatsSearchResultViewModel_MembersInjector.injectMixpanel(
        instance, mixpanelProvider.get());
    inject_contactImageProvider(instance, contactImageProvider.get());
    inject_userRepository(instance, userRepositoryProvider.get());
    inject_resources(instance, resourcesProvider.get());
  }

  /**
   * Writes straight into the view model's field, so it can be called with a hand-made value and no
   * provider.
   */
  public static void inject_contactImageProvider(
      UsernameSearchResultViewModel instance, IContactImageProvider<Bitmap> _contactImageProvider) {
    instance._contactImageProvider = _contactImageProvider;
  }

  public static void inject_userRepository(
      UsernameSearchResultViewModel instance, UserRepository _userRepository) {
    instance._userRepository = _userRepository;
  }

  public static void inject_resources(
      UsernameSearchResultViewModel instance, Resources _resources) {
    instance._resources = _resources;
  }
}
