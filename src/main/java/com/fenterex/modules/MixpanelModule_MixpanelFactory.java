/*
 * Adapts MixpanelModule's mixpanel method to Dagger's Factory interface. It holds the module plus
 * one provider for each of the six dependencies. get() passes them to provideInstance, which
 * resolves every provider in argument order and calls the static mixpanel; that method invokes the
 * module and rejects a null result. The factory keeps no instance between calls, so the @Singleton
 * scope on the module method has to be applied by whatever holds this factory.
 */
package com.fenterex.modules;

import com.fenterex.performance.metrics.Overlord;
import com.zenlafen.remix.Mixpanel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IMetricsInfoProvider;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.xdata.ISecureXDataManager;

public final class MixpanelModule_MixpanelFactory implements Factory<Mixpanel> {
  private final MixpanelModule module;

  /**
   * Supplies the secure XData manager, which becomes the module method's first argument.
   */
  private final Provider<ISecureXDataManager> manager;

  private final Provider<ICommunication> communication;

  private final Provider<IStorage> storage;

  private final Provider<IUserProfile> profile;

  private final Provider<IMetricsInfoProvider> metricsInfoProvider;

  private final Provider<Overlord> overlord;

  public MixpanelModule_MixpanelFactory(MixpanelModule module,
      Provider<ISecureXDataManager> manager,
      Provider<ICommunication> communication,
      Provider<IStorage> storage,
      Provider<IUserProfile> profile,
      Provider<IMetricsInfoProvider> metricsInfoProvider,
      Provider<Overlord> overlord) {
    this.module = module;
    this.manager = manager;
    this.communication = communication;
    this.storage = storage;
    this.profile = profile;
    this.metricsInfoProvider = metricsInfoProvider;
    this.overlord = overlord;
  }

  @Override
  public Mixpanel get() {
    return provideInstance(module, manager, communication, storage, profile, metricsInfoProvider, overlord);
  }

  public static Mixpanel provideInstance(MixpanelModule module,
      Provider<ISecureXDataManager> manager,
      Provider<ICommunication> communication,
      Provider<IStorage> storage,
      Provider<IUserProfile> profile,
      Provider<IMetricsInfoProvider> metricsInfoProvider,
      Provider<Overlord> overlord) {
    // Each call queries all six providers, left to right, before the module runs. If any provider
    // throws, the build stops before the later providers are touched.
    return mixpanel(module, manager.get(), communication.get(), storage.get(), profile.get(), metricsInfoProvider.get(), overlord.get());
  }

  public static MixpanelModule_MixpanelFactory create(MixpanelModule module,
      Provider<ISecureXDataManager> manager,
      Provider<ICommunication> communication,
      Provider<IStorage> storage,
      Provider<IUserProfile> profile,
      Provider<IMetricsInfoProvider> metricsInfoProvider,
      Provider<Overlord> overlord) {
    return new MixpanelModule_MixpanelFactory(module, manager, communication, storage, profile, metricsInfoProvider, overlord);
  }

  /** Proxies {@link MixpanelModule#provideMixpanel(ISecureXDataManager, ICommunication, IStorage, IUserProfile, IMetricsInfoProvider, Overlord)}. */
  public static Mixpanel mixpanel(MixpanelModule instance,
      ISecureXDataManager xDataManager,
      ICommunication communication,
      IStorage storage,
      IUserProfile profile,
      IMetricsInfoProvider metricsInfoProvider,
      Overlord overlord) {
    // Throws a NullPointerException with this message on a null result. The module method ends in
    // a new expression, so as written it returns non-null.
    return Preconditions.checkNotNull(
        instance.mixpanel(xDataManager, communication, storage, profile, metricsInfoProvider, overlord),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
