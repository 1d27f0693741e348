package com.fenterex.modules;

import com.fenterex.kin.IKinTransactionStorage;
import com.fenterex.kin.P2PPayment;
import com.fenterex.kin.P2PTransactionStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for storage typed on P2PPayment and P2PTransactionStatus. It needs nothing beyond the
 * module itself.
 */
public final class KinModule_ProvidesP2PTransactionStorage$kik_android_15_25_0_22493_prodReleaseFactory implements Factory<IKinTransactionStorage<P2PPayment, P2PTransactionStatus>> {
  private final KinModule module;

  public KinModule_ProvidesP2PTransactionStorage$kik_android_15_25_0_22493_prodReleaseFactory(
      KinModule module) {
    this.module = module;
  }

  @Override
  public IKinTransactionStorage<P2PPayment, P2PTransactionStatus> get() {
    return provideInstance(module);
  }

  public static IKinTransactionStorage<P2PPayment, P2PTransactionStatus> provideInstance(
      KinModule module) {
    return providesP2PTransactionStorage$kik_android_15_25_0_22493_prodRelease(module);
  }

  public static KinModule_ProvidesP2PTransactionStorage$kik_android_15_25_0_22493_prodReleaseFactory create(
      KinModule module) {
    return new KinModule_ProvidesP2PTransactionStorage$kik_android_15_25_0_22493_prodReleaseFactory(module);
  }

  public static IKinTransactionStorage<P2PPayment, P2PTransactionStatus> providesP2PTransactionStorage$kik_android_15_25_0_22493_prodRelease(
      KinModule instance) {
    // If the module returns null, this throws a NullPointerException rather than handing the null
    // to a consumer.
    return Preconditions.checkNotNull(
        instance.providesP2PTransactionStorage$kik_android_15_25_0_22493_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
