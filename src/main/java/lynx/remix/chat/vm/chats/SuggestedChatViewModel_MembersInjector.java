/*
 * Fills the four injected fields of SuggestedChatViewModel from providers. injectMembers calls
 * get() once per provider on each call, in a fixed order: resources, profile, contact image
 * provider, then the tracker. Each static inject_ method sets one field and can be used on its
 * own. The fields are assigned directly, which works because this class sits in the view model's
 * package and the fields are protected rather than private. create is a static factory that does
 * the same as the constructor.
 */
package lynx.remix.chat.vm.chats;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IContactImageProvider;
import kik.core.interfaces.IProfile;

public final class SuggestedChatViewModel_MembersInjector implements MembersInjector<SuggestedChatViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<IProfile> profileProvider;
  private final Provider<IContactImageProvider<Bitmap>> contactImageProviderProvider;
  private final Provider<Mixpanel> mixpanelProvider;

  public SuggestedChatViewModel_MembersInjector(Provider<Resources> resourcesProvider,
      Provider<IProfile> profileProvider,
      Provider<IContactImageProvider<Bitmap>> contactImageProviderProvider,
      Provider<Mixpanel> mixpanelProvider) {
    this.resourcesProvider = resourcesProvider;
    this.profileProvider = profileProvider;
    this.contactImageProviderProvider = contactImageProviderProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<SuggestedChatViewModel> create(Provider<Resources> resourcesProvider,
      Provider<IProfile> profileProvider,
      Provider<IContactImageProvider<Bitmap>> contactImageProviderProvider,
      Provider<Mixpanel> mixpanelProvider) {
    return new SuggestedChatViewModel_MembersInjector(resourcesProvider, profileProvider, contactImageProviderProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(SuggestedChatViewModel instance) {
    // Each get() is taken at injection time, so the instance keeps whatever the providers returned
    // at that moment.
    inject_resources(instance, resourcesProvider.get());
    inject_profile(instance, profileProvider.get());
    inject_contactImageProvider(instance, contactImageProviderProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
  }

  public static void inject_resources(SuggestedChatViewModel instance, Resources resources) {
    instance._resources = resources;
  }

  public static void inject_profile(SuggestedChatViewModel instance, IProfile profile) {
    instance._profile = profile;
  }

  public static void inject_contactImageProvider(SuggestedChatViewModel instance, IContactImageProvider<Bitmap> contactImageProvider) {
    instance._contactImageProvider = contactImageProvider;
  }

  public static void inject_mixpanel(SuggestedChatViewModel instance, Mixpanel mixpanel) {
    instance._mixpanel = mixpanel;
  }
}
