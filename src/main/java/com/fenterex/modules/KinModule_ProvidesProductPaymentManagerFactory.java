/*
 * Produces an IProductPaymentManager for a Dagger graph by calling
 * KinModule.providesProductPaymentManager. get() hands the module and its three providers to
 * provideInstance, which resolves the SDK controller, the product data service and the UUID-keyed
 * transaction storage, then passes them to the static providesProductPaymentManager, which checks
 * that the result is not null. No instance is cached, so each get() goes back to the module and
 * queries every provider again.
 */
package com.fenterex.modules;

import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.kin.IKinTransactionStorage;
import com.fenterex.kin.IProductPaymentManager;
import com.fenterex.kin.ProductTransactionStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

import kik.core.xiphias.IProductDataService;

/**
 * Factory for the product payment manager. Its storage is typed on UUID, unlike the offer and P2P
 * storages, which are typed on payment objects.
 */
public final class KinModule_ProvidesProductPaymentManagerFactory implements Factory<IProductPaymentManager> {
  private final KinModule module;

  private final Provider<IKinStellarSDKController> controllerProvider;

  /**
   * The IProductDataService binding; ThemesModule's providesProductDataService returns one backed
   * by XiphiasProductDataService.
   */
  private final Provider<IProductDataService> productDataServiceProvider;

  /**
   * Typed on UUID and ProductTransactionStatus; a storage with other type arguments would not
   * match the module method's parameter.
   */
  private final Provider<IKinTransactionStorage<UUID, ProductTransactionStatus>> storageProvider;

  public KinModule_ProvidesProductPaymentManagerFactory(
      KinModule module,
      Provider<IKinStellarSDKController> controllerProvider,
      Provider<IProductDataService> productDataServiceProvider,
      Provider<IKinTransactionStorage<UUID, ProductTransactionStatus>> storageProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.productDataServiceProvider = productDataServiceProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public IProductPaymentManager get() {
    // Passes the stored fields unchanged; an exception thrown by a provider or by the module
    // leaves get() without a result.
    return provideInstance(module, controllerProvider, productDataServiceProvider, storageProvider);
  }

  public static IProductPaymentManager provideInstance(
      KinModule module,
      Provider<IKinStellarSDKController> controllerProvider,
      Provider<IProductDataService> productDataServiceProvider,
      Provider<IKinTransactionStorage<UUID, ProductTransactionStatus>> storageProvider) {
    // Controller, product data service and storage are resolved in that order on each call,
    // matching the module method's parameters.
    return providesProductPaymentManager(
        module, controllerProvider.get(), productDataServiceProvider.get(), storageProvider.get());
  }

  /**
   * Builds a new factory on each call; the providers are stored, not called.
   */
  public static KinModule_ProvidesProductPaymentManagerFactory create(
      KinModule module,
      Provider<IKinStellarSDKController> controllerProvider,
      Provider<IProductDataService> productDataServiceProvider,
      Provider<IKinTransactionStorage<UUID, ProductTransactionStatus>> storageProvider) {
    return new KinModule_ProvidesProductPaymentManagerFactory(
        module, controllerProvider, productDataServiceProvider, storageProvider);
  }

  /**
   * A null from the module throws a NullPointerException with the message below.
   */
  public static IProductPaymentManager providesProductPaymentManager(
      KinModule instance,
      IKinStellarSDKController controller,
      IProductDataService productDataService,
      IKinTransactionStorage<UUID, ProductTransactionStatus> storage) {
    return Preconditions.checkNotNull(
        instance.providesProductPaymentManager(
            controller, productDataService, storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
