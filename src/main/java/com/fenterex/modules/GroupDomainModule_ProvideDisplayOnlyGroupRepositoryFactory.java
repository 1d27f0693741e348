/*
 * Supplies DisplayOnlyGroupRepository for Dagger: get() resolves an IGroupManager, passes it to
 * GroupDomainModule.provideDisplayOnlyGroupRepository, and null-checks the result. The factory
 * holds no instance, so any single-instance behaviour does not come from this class.
 */
package com.fenterex.modules;

import com.fenterex.core.domain.groups.DisplayOnlyGroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IGroupManager;

public final class GroupDomainModule_ProvideDisplayOnlyGroupRepositoryFactory
    implements Factory<DisplayOnlyGroupRepository> {
  private final GroupDomainModule module;

  private final Provider<IGroupManager> managerProvider;

  public GroupDomainModule_ProvideDisplayOnlyGroupRepositoryFactory(
      GroupDomainModule module,
      Provider<IGroupManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public DisplayOnlyGroupRepository get() {
    return provideInstance(module, managerProvider);
  }

  public static DisplayOnlyGroupRepository provideInstance(
      GroupDomainModule module,
      Provider<IGroupManager> managerProvider) {
    // The manager is looked up on each call, so building the factory does not force the group
    // manager to be created.
    return provideDisplayOnlyGroupRepository(module, managerProvider.get());
  }

  public static GroupDomainModule_ProvideDisplayOnlyGroupRepositoryFactory create(
      GroupDomainModule module,
      Provider<IGroupManager> managerProvider) {
    return new GroupDomainModule_ProvideDisplayOnlyGroupRepositoryFactory(module, managerProvider);
  }

  public static DisplayOnlyGroupRepository provideDisplayOnlyGroupRepository(
      GroupDomainModule instance, IGroupManager groupManager) {
    // A null facade becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideDisplayOnlyGroupRepository(groupManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
