/*
 * Injects the eight dependencies of ResetKikPreference: the metrics field inherited from its
 * parent preference, set through that parent's injector, and seven fields declared on the class
 * itself. The constructor and create only keep the providers, and no dependency is resolved until
 * injectMembers runs. Each injection calls get() once on every provider, so whether two
 * preferences share an instance depends on that provider's binding. The static setters each assign
 * one field directly and can be used to set up part of an instance.
 */
package lynx.remix.widget.preferences;

import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.ICoreEvents;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IClientMetricsWrapper;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.manager.DeepLinkManager;

public final class ResetKikPreference_MembersInjector implements MembersInjector<ResetKikPreference> {
  /**
   * Backs the parent class's metrics field rather than a field declared on ResetKikPreference.
   */
  private final Provider<IClientMetricsWrapper> metricsProvider;
  private final Provider<ICoreEvents> coreEventsProvider;
  private final Provider<IConversation> convoProvider;
  private final Provider<IAbManager> abManagerProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<ICommunication> communicationProvider;
  private final Provider<DeepLinkManager> deepLinkManagerProvider;
  private final Provider<MetricsService> metricsServiceProvider;

  public ResetKikPreference_MembersInjector(Provider<IClientMetricsWrapper> metricsProvider,
      Provider<ICoreEvents> coreEventsProvider,
      Provider<IConversation> convoProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<ICommunication> communicationProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<MetricsService> metricsServiceProvider) {
    this.metricsProvider = metricsProvider;
    this.coreEventsProvider = coreEventsProvider;
    this.convoProvider = convoProvider;
    this.abManagerProvider = abManagerProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.communicationProvider = communicationProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  /**
   * Static factory that matches the constructor and takes the providers in the same order.
   */
  public static MembersInjector<ResetKikPreference> create(
      Provider<IClientMetricsWrapper> metricsProvider,
      Provider<ICoreEvents> coreEventsProvider,
      Provider<IConversation> convoProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<ICommunication> communicationProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<MetricsService> metricsServiceProvider) {
    return new ResetKikPreference_MembersInjector(
        metricsProvider,
        coreEventsProvider,
        convoProvider,
        abManagerProvider,
        mixpanelProvider,
        communicationProvider,
        deepLinkManagerProvider,
        metricsServiceProvider);
  }

  @Override
  public void injectMembers(ResetKikPreference instance) {
    // The inherited field is filled first, then the own fields in declaration order. If a provider
    // throws, injection stops and the fields after it stay unset.
    KikPreference_MembersInjector.inject_metrics(instance, metricsProvider.get());
    inject_core(instance, coreEventsProvider.get());
    inject_convo(instance, convoProvider.get());
    inject_abManager(instance, abManagerProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_communication(instance, communicationProvider.get());
    inject_deepLinkManager(instance, deepLinkManagerProvider.get());
    inject_metricsService(instance, metricsServiceProvider.get());
  }

  /**
   * Sets the field the logout flow uses to ask the core to shut down.
   */
  public static void inject_core(ResetKikPreference instance, ICoreEvents _core) {
    instance._core = _core;
  }

  /**
   * Sets the conversation source whose chat list is written out before shutdown.
   */
  public static void inject_convo(ResetKikPreference instance, IConversation _convo) {
    instance._convo = _convo;
  }

  public static void inject_abManager(ResetKikPreference instance, IAbManager _abManager) {
    instance._abManager = _abManager;
  }

  public static void inject_mixpanel(ResetKikPreference instance, Mixpanel _mixpanel) {
    instance._mixpanel = _mixpanel;
  }

  /**
   * Sets the connection check that decides whether chats are saved before shutdown.
   */
  public static void inject_communication(ResetKikPreference instance, ICommunication _communication) {
    instance._communication = _communication;
  }

  /**
   * Sets the manager whose teardown callback starts the save-and-shutdown step.
   */
  public static void inject_deepLinkManager(ResetKikPreference instance, DeepLinkManager _deepLinkManager) {
    instance._deepLinkManager = _deepLinkManager;
  }

  /**
   * Sets the service that records when the logout dialog is opened.
   */
  public static void inject_metricsService(ResetKikPreference instance, MetricsService _metricsService) {
    instance._metricsService = _metricsService;
  }
}
