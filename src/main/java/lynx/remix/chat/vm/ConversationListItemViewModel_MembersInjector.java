package lynx.remix.chat.vm;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IProfile;

/**
 * Dagger injector for the list item. It fills the inherited resources field as well as the item's
 * own fields.
 */
public final class ConversationListItemViewModel_MembersInjector implements MembersInjector<ConversationListItemViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<IProfile> profileProvider;
  private final Provider<IGroupManager> groupManagerProvider;

  public ConversationListItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<IProfile> profileProvider, Provider<IGroupManager> groupManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.profileProvider = profileProvider;
    this.groupManagerProvider = groupManagerProvider;
  }

  public static MembersInjector<ConversationListItemViewModel> create(Provider<Resources> resourcesProvider, Provider<IProfile> profileProvider, Provider<IGroupManager> groupManagerProvider) {
    return new ConversationListItemViewModel_MembersInjector(resourcesProvider, profileProvider, groupManagerProvider);
  }

  /**
   * Sets resources through the base class injector first, then the profile, then the group
   * manager.
   */
  @Override
  public void injectMembers(ConversationListItemViewModel instance) {
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    inject_profile(instance, profileProvider.get());
    inject_groupManager(instance, groupManagerProvider.get());
  }

  /**
   * Static setters let other generated code set a single field without building the injector.
   */
  public static void inject_profile(ConversationListItemViewModel instance, IProfile _profile) {
    instance._profile = _profile;
  }

  public static void inject_groupManager(ConversationListItemViewModel instance, IGroupManager _groupManager) {
    instance._groupManager = _groupManager;
  }
}
