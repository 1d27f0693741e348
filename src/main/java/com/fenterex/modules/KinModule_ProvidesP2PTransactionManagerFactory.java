/*
 * Builds an IP2PTransactionManager for a Dagger graph from KinModule. The stored module and the
 * three providers (SDK controller, P2P payment service, P2P-typed transaction storage) go from
 * get() into provideInstance, which resolves them and passes the instances to the static
 * providesP2PTransactionManager, which calls the module and rejects a null result. The constructor
 * and create() keep the providers unresolved, so a provider that fails only shows this when get()
 * runs.
 */
package com.fenterex.modules;

import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.kin.IKinTransactionStorage;
import com.fenterex.kin.IP2PTransactionManager;
import com.fenterex.kin.P2PPayment;
import com.fenterex.kin.P2PTransactionStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.xiphias.IP2PPaymentService;

/**
 * Factory for the P2P transaction manager. Its payment service is the IP2PPaymentService binding,
 * not the IPaymentService that the offer manager uses.
 */
public final class KinModule_ProvidesP2PTransactionManagerFactory implements Factory<IP2PTransactionManager> {
  private final KinModule module;

  private final Provider<IKinStellarSDKController> controllerProvider;

  /**
   * The type matches what KinModule_ProvidesP2PPaymentServiceFactory produces; a provider of any
   * other payment service type would not fit the module method's parameter.
   */
  private final Provider<IP2PPaymentService> paymentServiceProvider;

  /**
   * Typed on P2PPayment and P2PTransactionStatus, the same type that
   * KinModule_ProvidesP2PTransactionStorageFactory returns.
   */
  private final Provider<IKinTransactionStorage<P2PPayment, P2PTransactionStatus>> storageProvider;

  public KinModule_ProvidesP2PTransactionManagerFactory(
      KinModule module,
      Provider<IKinStellarSDKController> controllerProvider,
      Provider<IP2PPaymentService> paymentServiceProvider,
      Provider<IKinTransactionStorage<P2PPayment, P2PTransactionStatus>> storageProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public IP2PTransactionManager get() {
    // The work is done in the static provideInstance, which can also be called without a factory
    // object; any exception from a provider or from the module leaves get() unchanged.
    return provideInstance(module, controllerProvider, paymentServiceProvider, storageProvider);
  }

  public static IP2PTransactionManager provideInstance(
      KinModule module,
      Provider<IKinStellarSDKController> controllerProvider,
      Provider<IP2PPaymentService> paymentServiceProvider,
      Provider<IKinTransactionStorage<P2PPayment, P2PTransactionStatus>> storageProvider) {
    // All three providers are called on every get(), and nothing is kept between calls.
    return providesP2PTransactionManager(
        module, controllerProvider.get(), paymentServiceProvider.get(), storageProvider.get());
  }

  /**
   * Equivalent to the constructor; a new factory is made on each call.
   */
  public static KinModule_ProvidesP2PTransactionManagerFactory create(
      KinModule module,
      Provider<IKinStellarSDKController> controllerProvider,
      Provider<IP2PPaymentService> paymentServiceProvider,
      Provider<IKinTransactionStorage<P2PPayment, P2PTransactionStatus>> storageProvider) {
    return new KinModule_ProvidesP2PTransactionManagerFactory(
        module, controllerProvider, paymentServiceProvider, storageProvider);
  }

  /**
   * The module method receives instances that are already resolved. A null return fails here with
   * a NullPointerException instead of being injected.
   */
  public static IP2PTransactionManager providesP2PTransactionManager(
      KinModule instance,
      IKinStellarSDKController controller,
      IP2PPaymentService paymentService,
      IKinTransactionStorage<P2PPayment, P2PTransactionStatus> storage) {
    return Preconditions.checkNotNull(
        instance.providesP2PTransactionManager(
            controller, paymentService, storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
