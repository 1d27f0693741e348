/*
 * Sets the injected fields of OneToOneChatsSearchResultViewModel. It sets the base class's
 * Mixpanel field through AbstractChatsSearchResultViewModel_MembersInjector, then the profile,
 * then the image provider. Each value comes from its own provider at the moment injectMembers
 * runs.
 */
package lynx.remix.chat.vm.chats.search;

import android.graphics.Bitmap;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IContactImageProvider;
import kik.core.interfaces.IProfile;

public final class OneToOneChatsSearchResultViewModel_MembersInjector implements MembersInjector<OneToOneChatsSearchResultViewModel> {
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<IProfile> profileProvider;
  private final Provider<IContactImageProvider<Bitmap>> _contactImageProvider;

  public OneToOneChatsSearchResultViewModel_MembersInjector(Provider<Mixpanel> mixpanelProvider, Provider<IProfile> profileProvider, Provider<IContactImageProvider<Bitmap>> _contactImageProvider) {  
    this.mixpanelProvider = mixpanelProvider;
    this.profileProvider = profileProvider;
    this._contactImageProvider = _contactImageProvider;
  }

  public static MembersInjector<OneToOneChatsSearchResultViewModel> create(Provider<Mixpanel> mixpanelProvider, Provider<IProfile> profileProvider, Provider<IContactImageProvider<Bitmap>> _contactImageProvider) {  
      return new OneToOneChatsSearchResultViewModel_MembersInjector(mixpanelProvider, profileProvider, _contactImageProvider);
  }

  @Override
  public void injectMembers(OneToOneChatsSearchResultViewModel instance) {  
    // The base-class field is set before the subclass fields.
    AbstractChatsSearchResultViewModel_MembersInjector.injectMixpanel(instance, mixpanelProvider.get());
    injectProfile(instance, profileProvider.get());
    inject_contactImageProvider(instance, _contactImageProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the view model's
   * package.
   */
  public static void injectProfile(OneToOneChatsSearchResultViewModel instance, IProfile profile) {  
    instance.profile = profile;
  }

  public static void inject_contactImageProvider(OneToOneChatsSearchResultViewModel instance, IContactImageProvider<Bitmap> _contactImageProvider) {  
    instance._contactImageProvider = _contactImageProvider;
  }
}
