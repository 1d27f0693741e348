/*
 * Dagger members injector that fills the groupRepository field of a public-group item view model.
 * injectMembers takes a repository from the provider on each call and hands it to the static
 * setter. The setter writes the field directly, so the field must stay reachable from this
 * package.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import com.fenterex.core.domain.groups.GroupRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractPublicGroupItemViewModel_MembersInjector implements MembersInjector<AbstractPublicGroupItemViewModel> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  public AbstractPublicGroupItemViewModel_MembersInjector(
      Provider<GroupRepository> groupRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  public static MembersInjector<AbstractPublicGroupItemViewModel> create(
      Provider<GroupRepository> groupRepositoryProvider) {
    return new AbstractPublicGroupItemViewModel_MembersInjector(groupRepositoryProvider);
  }

  @Override
  public void injectMembers(AbstractPublicGroupItemViewModel instance) {
    // The provider is asked on every call, so two injected items may receive different instances,
    // depending on the provider's scope.
    injectGroupRepository(instance, groupRepositoryProvider.get());
  }

  public static void injectGroupRepository(AbstractPublicGroupItemViewModel instance,
      GroupRepository groupRepository) {
    instance.groupRepository = groupRepository;
  }
}
