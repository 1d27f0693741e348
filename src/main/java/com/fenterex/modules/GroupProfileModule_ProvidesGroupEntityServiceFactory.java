/*
 * Supplies GroupProfileRepository for Dagger: get() resolves an ICommunication and an
 * IGroupProfileCache and passes them to GroupProfileModule.providesGroupEntityService, which
 * builds the service and facade; the result is then null-checked. The factory stores only the
 * module and providers, so each get() runs the module method again, and any sharing of the cache
 * comes from the cache's own binding.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.chat.profile.IGroupProfileCache;
import kik.core.interfaces.ICommunication;
import kik.core.xiphias.GroupProfileRepository;

public final class GroupProfileModule_ProvidesGroupEntityServiceFactory
    implements Factory<GroupProfileRepository> {
  private final GroupProfileModule module;

  private final Provider<ICommunication> communicationProvider;

  private final Provider<IGroupProfileCache> cacheProvider;

  public GroupProfileModule_ProvidesGroupEntityServiceFactory(
      GroupProfileModule module,
      Provider<ICommunication> communicationProvider,
      Provider<IGroupProfileCache> cacheProvider) {
    this.module = module;
    this.communicationProvider = communicationProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public GroupProfileRepository get() {
    return provideInstance(module, communicationProvider, cacheProvider);
  }

  public static GroupProfileRepository provideInstance(
      GroupProfileModule module,
      Provider<ICommunication> communicationProvider,
      Provider<IGroupProfileCache> cacheProvider) {
    // Communication is resolved before the cache, following Java's left-to-right argument order.
    return providesGroupEntityService(module, communicationProvider.get(), cacheProvider.get());
  }

  public static GroupProfileModule_ProvidesGroupEntityServiceFactory create(
      GroupProfileModule module,
      Provider<ICommunication> communicationProvider,
      Provider<IGroupProfileCache> cacheProvider) {
    // Static alternative to the constructor, taking the same three arguments.
    return new GroupProfileModule_ProvidesGroupEntityServiceFactory(module, communicationProvider, cacheProvider);
  }

  public static GroupProfileRepository providesGroupEntityService(GroupProfileModule instance,
      ICommunication communication, IGroupProfileCache cache) {
    // A null repository throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesGroupEntityService(communication, cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
