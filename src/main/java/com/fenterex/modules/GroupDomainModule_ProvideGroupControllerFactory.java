/*
 * Supplies GroupController for Dagger: get() resolves an IGroupManager and an IStorage from their
 * providers, passes both to GroupDomainModule.provideGroupController, and rejects a null result.
 * The path runs from get() through provideInstance to provideGroupController, and no instance
 * survives between calls.
 */
package com.fenterex.modules;

import com.fenterex.core.domain.groups.GroupController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IStorage;

public final class GroupDomainModule_ProvideGroupControllerFactory
    implements Factory<GroupController> {
  private final GroupDomainModule module;

  private final Provider<IGroupManager> managerProvider;

  private final Provider<IStorage> storageProvider;

  public GroupDomainModule_ProvideGroupControllerFactory(
      GroupDomainModule module,
      Provider<IGroupManager> managerProvider,
      Provider<IStorage> storageProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public GroupController get() {
    return provideInstance(module, managerProvider, storageProvider);
  }

  public static GroupController provideInstance(
      GroupDomainModule module,
      Provider<IGroupManager> managerProvider,
      Provider<IStorage> storageProvider) {
    // The manager is resolved before the storage because Java evaluates arguments left to right;
    // if resolving the manager throws, storage is never requested.
    return provideGroupController(module, managerProvider.get(), storageProvider.get());
  }

  public static GroupDomainModule_ProvideGroupControllerFactory create(
      GroupDomainModule module,
      Provider<IGroupManager> managerProvider,
      Provider<IStorage> storageProvider) {
    return new GroupDomainModule_ProvideGroupControllerFactory(module, managerProvider, storageProvider);
  }

  public static GroupController provideGroupController(
      GroupDomainModule instance, IGroupManager groupManager, IStorage storage) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideGroupController(groupManager, storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
