/*
 * Wraps the matches bar provide method as a Dagger Factory. On each get it pulls one value from
 * each of the three stored providers, in image loader, profile, Mixpanel order. It then passes
 * them to the module and null-checks the result. The providers are held rather than resolved in
 * the constructor, so their lookups wait until a presenter is requested and repeat on every
 * request.
 */
package com.fenterex.modules.presenters;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.remix.Mixpanel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IProfile;

import lynx.remix.chat.presentation.AddressBookMatchingMatchesBarPresenter;

public final class AddressBookFindPeopleInviteFriendsModule_ProvideABMMatchesBarPresenterFactory implements Factory<AddressBookMatchingMatchesBarPresenter> {
  private final AddressBookFindPeopleInviteFriendsModule module;
  /**
   * Must be the provider bound under the "ContactImageLoader" qualifier. The factory does not
   * check the qualifier itself, so passing the wrong loader would still compile and run.
   */
  private final Provider<KikVolleyImageLoader> listImageLoaderProvider;
  private final Provider<IProfile> profileProvider;
  private final Provider<Mixpanel> mixpanelProvider;

  public AddressBookFindPeopleInviteFriendsModule_ProvideABMMatchesBarPresenterFactory(AddressBookFindPeopleInviteFriendsModule module, Provider<KikVolleyImageLoader> listImageLoaderProvider, Provider<IProfile> profileProvider, Provider<Mixpanel> mixpanelProvider) {  
    this.module = module;
    this.listImageLoaderProvider = listImageLoaderProvider;
    this.profileProvider = profileProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public AddressBookMatchingMatchesBarPresenter get() {  
    return provideInstance(module, listImageLoaderProvider, profileProvider, mixpanelProvider);
  }

  public static AddressBookMatchingMatchesBarPresenter provideInstance(AddressBookFindPeopleInviteFriendsModule module, Provider<KikVolleyImageLoader> listImageLoaderProvider, Provider<IProfile> profileProvider, Provider<Mixpanel> mixpanelProvider) {
    // If any provider throws, the exception escapes before the module method runs, and no
    // presenter is built.
    return provideABMMatchesBarPresenter(module, listImageLoaderProvider.get(), profileProvider.get(), mixpanelProvider.get());
  }

  public static AddressBookFindPeopleInviteFriendsModule_ProvideABMMatchesBarPresenterFactory create(AddressBookFindPeopleInviteFriendsModule module, Provider<KikVolleyImageLoader> listImageLoaderProvider, Provider<IProfile> profileProvider, Provider<Mixpanel> mixpanelProvider) {  
    return new AddressBookFindPeopleInviteFriendsModule_ProvideABMMatchesBarPresenterFactory(module, listImageLoaderProvider, profileProvider, mixpanelProvider);
  }

  public static AddressBookMatchingMatchesBarPresenter provideABMMatchesBarPresenter(AddressBookFindPeopleInviteFriendsModule module, KikVolleyImageLoader imageLoader, IProfile profile, Mixpanel mixpanel) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideABMMatchesBarPresenter(imageLoader, profile, mixpanel), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
