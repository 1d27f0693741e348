/*
 * Creates SuggestedPublicGroupsManager instances from a provider of IPublicGroupManager. get() and
 * provideInstance resolve the provider and construct, create wraps a provider in a new factory,
 * and newSuggestedPublicGroupsManager takes the manager directly.
 */
package lynx.remix.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import kik.core.groups.IPublicGroupManager;

public final class SuggestedPublicGroupsManager_Factory implements Factory<SuggestedPublicGroupsManager> {
  private final Provider<IPublicGroupManager> publicGroupManagerProvider;

  public SuggestedPublicGroupsManager_Factory(Provider<IPublicGroupManager> publicGroupManagerProvider) {
    this.publicGroupManagerProvider = publicGroupManagerProvider;
  }

  @Override
  public SuggestedPublicGroupsManager get() {
    // Each get() returns a new manager with its own pending-fetch field, so only calls on the same
    // instance share a fetch.
    return provideInstance(publicGroupManagerProvider);
  }

  public static SuggestedPublicGroupsManager provideInstance(Provider<IPublicGroupManager> publicGroupManagerProvider) {
    return new SuggestedPublicGroupsManager(publicGroupManagerProvider.get());
  }

  public static SuggestedPublicGroupsManager_Factory create(Provider<IPublicGroupManager> publicGroupManagerProvider) {
    return new SuggestedPublicGroupsManager_Factory(publicGroupManagerProvider);
  }

  public static SuggestedPublicGroupsManager newSuggestedPublicGroupsManager(
      IPublicGroupManager publicGroupManager) {
    return new SuggestedPublicGroupsManager(publicGroupManager);
  }
}
