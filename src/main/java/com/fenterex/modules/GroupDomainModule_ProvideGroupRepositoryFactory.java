/*
 * Supplies GroupRepository for Dagger by resolving an IGroupManager on each get() and passing it
 * to GroupDomainModule.provideGroupRepository. The result is null-checked and not kept, so every
 * get() invokes the module method afresh.
 */
package com.fenterex.modules;

import com.fenterex.core.domain.groups.GroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IGroupManager;

public final class GroupDomainModule_ProvideGroupRepositoryFactory
    implements Factory<GroupRepository> {
  private final GroupDomainModule module;

  private final Provider<IGroupManager> managerProvider;

  public GroupDomainModule_ProvideGroupRepositoryFactory(
      GroupDomainModule module,
      Provider<IGroupManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public GroupRepository get() {
    return provideInstance(module, managerProvider);
  }

  public static GroupRepository provideInstance(
      GroupDomainModule module,
      Provider<IGroupManager> managerProvider) {
    // The provider lookup happens here, at request time, rather than in the constructor.
    return provideGroupRepository(module, managerProvider.get());
  }

  /**
   * Static alternative to the constructor; it takes the same module and provider and returns a new
   * factory.
   */
  public static GroupDomainModule_ProvideGroupRepositoryFactory create(
      GroupDomainModule module,
      Provider<IGroupManager> managerProvider) {
    return new GroupDomainModule_ProvideGroupRepositoryFactory(module, managerProvider);
  }

  public static GroupRepository provideGroupRepository(GroupDomainModule instance,
      IGroupManager groupManager) {
    // A null from the module ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideGroupRepository(groupManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
