/*
 * Fills the injected fields of GroupChatsSearchResultViewModel, one provider per dependency. The
 * providers are kept from construction and are queried only inside injectMembers, so each
 * injection receives whatever they return at that moment. The base class's Mixpanel field is set
 * through AbstractChatsSearchResultViewModel_MembersInjector, and the subclass's mixpanel2 field
 * is set from the same provider.
 */
package lynx.remix.chat.vm.chats.search;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IContactImageProvider;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IProfile;

public final class GroupChatsSearchResultViewModel_MembersInjector implements MembersInjector<GroupChatsSearchResultViewModel> {
  /**
   * Feeds two fields: the base class's Mixpanel and this class's mixpanel2.
   */
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<IProfile> profileProvider;
  private final Provider<IGroupManager> groupManagerProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<IContactImageProvider<Bitmap>> _contactImageProvider;

  public GroupChatsSearchResultViewModel_MembersInjector(Provider<Mixpanel> mixpanelProvider, Provider<IProfile> profileProvider, Provider<IGroupManager> groupManagerProvider, Provider<Resources> resourcesProvider, Provider<IContactImageProvider<Bitmap>> _contactImageProvider) {  
    this.mixpanelProvider = mixpanelProvider;
    this.profileProvider = profileProvider;
    this.groupManagerProvider = groupManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this._contactImageProvider = _contactImageProvider;
  }

  /**
   * Static factory with the same arguments and effect as the constructor.
   */
  public static MembersInjector<GroupChatsSearchResultViewModel> create(Provider<Mixpanel> mixpanelProvider, Provider<IProfile> profileProvider, Provider<IGroupManager> groupManagerProvider, Provider<Resources> resourcesProvider, Provider<IContactImageProvider<Bitmap>> _contactImageProvider) {  
      return new GroupChatsSearchResultViewModel_MembersInjector(mixpanelProvider, profileProvider, groupManagerProvider, resourcesProvider, _contactImageProvider);
  }

  @Override
  public void injectMembers(GroupChatsSearchResultViewModel instance) {  
    // The base-class field is set first, then the subclass fields in the order below.
    AbstractChatsSearchResultViewModel_MembersInjector.injectMixpanel(instance, mixpanelProvider.get());
    injectProfile(instance, profileProvider.get());
    injectGroupManager(instance, groupManagerProvider.get());
    injectResources(instance, resourcesProvider.get());
    // A second get() on the same provider; whether both fields end up with one shared object
    // depends on that provider.
    injectMixpanel2(instance, mixpanelProvider.get());
    inject_contactImageProvider(instance, _contactImageProvider.get());
  }

  /**
   * The static setters write the fields directly, so this class must stay in the view model's
   * package to reach its package-private fields.
   */
  public static void injectProfile(GroupChatsSearchResultViewModel instance, IProfile profile) {  
    instance.profile = profile;
  }

  public static void injectGroupManager(GroupChatsSearchResultViewModel instance, IGroupManager groupManager) {  
    instance.groupManager = groupManager;
  }

  public static void injectResources(GroupChatsSearchResultViewModel instance, Resources resources) {  
    instance.resources = resources;
  }

  public static void injectMixpanel2(GroupChatsSearchResultViewModel instance, Mixpanel mixpanel) {  
    instance.mixpanel2 = mixpanel;
  }

  public static void inject_contactImageProvider(GroupChatsSearchResultViewModel instance, IContactImageProvider<Bitmap> _contactImageProvider) {  
    instance._contactImageProvider = _contactImageProvider;
  }
}
