/*
 * Supplies the storage for P2P payment transactions by asking the module's
 * providesP2PTransactionStorage method each time get is called, with no other dependencies to
 * resolve. get, provideInstance and the static providesP2PTransactionStorage form one chain that
 * ends in a null check.
 */
package com.fenterex.modules;

import com.fenterex.kin.IKinTransactionStorage;
import com.fenterex.kin.P2PPayment;
import com.fenterex.kin.P2PTransactionStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KinModule_ProvidesP2PTransactionStorageFactory implements Factory<IKinTransactionStorage<P2PPayment, P2PTransactionStatus>> {
  private final KinModule module;

  public KinModule_ProvidesP2PTransactionStorageFactory(
      KinModule module) {
    this.module = module;
  }

  @Override
  public IKinTransactionStorage<P2PPayment, P2PTransactionStatus> get() {
    return provideInstance(module);
  }

  public static IKinTransactionStorage<P2PPayment, P2PTransactionStatus> provideInstance(
      KinModule module) {
    return providesP2PTransactionStorage(module);
  }

  public static KinModule_ProvidesP2PTransactionStorageFactory create(
      KinModule module) {
    return new KinModule_ProvidesP2PTransactionStorageFactory(module);
  }

  public static IKinTransactionStorage<P2PPayment, P2PTransactionStatus> providesP2PTransactionStorage(
      KinModule instance) {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // a null binding.
    return Preconditions.checkNotNull(
        instance.providesP2PTransactionStorage(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
