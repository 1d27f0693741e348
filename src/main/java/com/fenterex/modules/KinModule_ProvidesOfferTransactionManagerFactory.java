/*
 * Supplies an offer transaction manager to the graph by holding the module and four providers, and
 * resolving the providers only when get is called. The static create method builds a factory.
 * provideInstance resolves the providers, and the static providesOfferTransactionManager calls the
 * module and checks that the result is not null. Nothing is cached here, so each get call asks the
 * module again and calls every provider's get once.
 */
package com.fenterex.modules;

import com.fenterex.kin.IKikOfferTransactionManager;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.kin.IKinTransactionStorage;
import com.fenterex.kin.KikOffer;
import com.fenterex.kin.KikOfferTransactionStatus;
import com.fenterex.metrics.service.MetricsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.xiphias.IPaymentService;

public final class KinModule_ProvidesOfferTransactionManagerFactory implements Factory<IKikOfferTransactionManager> {
  private final KinModule module;

  private final Provider<IKinStellarSDKController> controllerProvider;

  private final Provider<IPaymentService> paymentServiceProvider;

  private final Provider<IKinTransactionStorage<KikOffer, KikOfferTransactionStatus>> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  public KinModule_ProvidesOfferTransactionManagerFactory(
      KinModule module,
      Provider<IKinStellarSDKController> controllerProvider,
      Provider<IPaymentService> paymentServiceProvider,
      Provider<IKinTransactionStorage<KikOffer, KikOfferTransactionStatus>> storageProvider,
      Provider<MetricsService> metricsServiceProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  @Override
  public IKikOfferTransactionManager get() {
    // Delegates to the static path so that instance callers and static callers resolve
    // dependencies the same way.
    return provideInstance(
        module,
        controllerProvider,
        paymentServiceProvider,
        storageProvider,
        metricsServiceProvider);
  }

  /**
   * Resolves the providers in argument order: controller, payment service, storage, then metrics.
   * If one of them throws, the later providers are not asked and the module method is never
   * reached.
   */
  public static IKikOfferTransactionManager provideInstance(
      KinModule module,
      Provider<IKinStellarSDKController> controllerProvider,
      Provider<IPaymentService> paymentServiceProvider,
      Provider<IKinTransactionStorage<KikOffer, KikOfferTransactionStatus>> storageProvider,
      Provider<MetricsService> metricsServiceProvider) {
    return providesOfferTransactionManager(
        module,
        controllerProvider.get(),
        paymentServiceProvider.get(),
        storageProvider.get(),
        metricsServiceProvider.get());
  }

  /**
   * Only stores the module and providers; no provider is resolved until get is called.
   */
  public static KinModule_ProvidesOfferTransactionManagerFactory create(
      KinModule module,
      Provider<IKinStellarSDKController> controllerProvider,
      Provider<IPaymentService> paymentServiceProvider,
      Provider<IKinTransactionStorage<KikOffer, KikOfferTransactionStatus>> storageProvider,
      Provider<MetricsService> metricsServiceProvider) {
    return new KinModule_ProvidesOfferTransactionManagerFactory(
        module,
        controllerProvider,
        paymentServiceProvider,
        storageProvider,
        metricsServiceProvider);
  }

  public static IKikOfferTransactionManager providesOfferTransactionManager(
      KinModule instance,
      IKinStellarSDKController controller,
      IPaymentService paymentService,
      IKinTransactionStorage<KikOffer, KikOfferTransactionStatus> storage,
      MetricsService metricsService) {
    // If the module returns null, this throws a NullPointerException carrying the message below,
    // so callers never receive null for this binding.
    return Preconditions.checkNotNull(
        instance.providesOfferTransactionManager(
            controller, paymentService, storage, metricsService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
