/*
 * Supplies the IP2PPaymentService binding to a Dagger graph by forwarding to
 * KinModule.providesP2PPaymentService. get() passes the stored module and both providers to
 * provideInstance, which resolves them and hands the instances to the static
 * providesP2PPaymentService, where the module is actually called. The constructor and create()
 * only store their arguments, so a provider that would throw does not do so until get() runs.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;
import kik.core.xiphias.IP2PPaymentService;

/**
 * Factory for the P2P payment service. It holds no instance, so every get() goes back to the
 * module.
 */
public final class KinModule_ProvidesP2PPaymentServiceFactory implements Factory<IP2PPaymentService> {
  private final KinModule module;

  private final Provider<ICommunication> communicationProvider;

  private final Provider<IStorage> storageProvider;

  public KinModule_ProvidesP2PPaymentServiceFactory(
      KinModule module,
      Provider<ICommunication> communicationProvider,
      Provider<IStorage> storageProvider) {
    this.module = module;
    this.communicationProvider = communicationProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public IP2PPaymentService get() {
    return provideInstance(module, communicationProvider, storageProvider);
  }

  public static IP2PPaymentService provideInstance(
      KinModule module,
      Provider<ICommunication> communicationProvider,
      Provider<IStorage> storageProvider) {
    // Communication is resolved before storage on each call, which matches the module method's
    // parameter order.
    return providesP2PPaymentService(
        module, communicationProvider.get(), storageProvider.get());
  }

  /**
   * Same effect as the constructor; each call makes a new factory, and neither provider is called
   * here.
   */
  public static KinModule_ProvidesP2PPaymentServiceFactory create(
      KinModule module,
      Provider<ICommunication> communicationProvider,
      Provider<IStorage> storageProvider) {
    return new KinModule_ProvidesP2PPaymentServiceFactory(
        module, communicationProvider, storageProvider);
  }

  /**
   * Receives instances that are already resolved; a null return from the module throws a
   * NullPointerException carrying the message below instead of reaching whoever asked for the
   * service.
   */
  public static IP2PPaymentService providesP2PPaymentService(
      KinModule instance, ICommunication communication, IStorage storage) {
    return Preconditions.checkNotNull(
        instance.providesP2PPaymentService(communication, storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
