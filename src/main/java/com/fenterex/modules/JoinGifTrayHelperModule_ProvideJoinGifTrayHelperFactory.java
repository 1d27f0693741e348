/*
 * Dagger Factory behind the JoinGifTrayHelper binding. get() resolves the IAbManager Provider and
 * passes the manager through the static helpers to
 * JoinGifTrayHelperModule.provideJoinGifTrayHelper, which must not return null. This class builds
 * a new helper on every get(), so keeping one instance, as @Singleton on the module method asks,
 * is left to the component.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;

import lynx.remix.chat.JoinGifTrayHelper;

public final class JoinGifTrayHelperModule_ProvideJoinGifTrayHelperFactory implements Factory<JoinGifTrayHelper> {
  private final JoinGifTrayHelperModule module;
  private final Provider<IAbManager> managerProvider;

  public JoinGifTrayHelperModule_ProvideJoinGifTrayHelperFactory(JoinGifTrayHelperModule module, Provider<IAbManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public JoinGifTrayHelper get() {
    return provideInstance(module, managerProvider);
  }

  public static JoinGifTrayHelper provideInstance(JoinGifTrayHelperModule module, Provider<IAbManager> managerProvider) {
    return provideJoinGifTrayHelper(module, managerProvider.get());
  }

  public static JoinGifTrayHelperModule_ProvideJoinGifTrayHelperFactory create(JoinGifTrayHelperModule module, Provider<IAbManager> managerProvider) {
    return new JoinGifTrayHelperModule_ProvideJoinGifTrayHelperFactory(module, managerProvider);
  }

  public static JoinGifTrayHelper provideJoinGifTrayHelper(JoinGifTrayHelperModule instance, IAbManager abManager) {
    // Throws a NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(instance.provideJoinGifTrayHelper(abManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
