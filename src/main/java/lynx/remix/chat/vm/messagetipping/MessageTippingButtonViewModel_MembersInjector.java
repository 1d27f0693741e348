/*
 * Fills the dependency fields of an already-built MessageTippingButtonViewModel through Dagger's
 * MembersInjector contract. The eight providers are kept from construction, and injectMembers asks
 * each one for a value. The Resources value goes to the shared setter in
 * AbstractResourceViewModel_MembersInjector, and the rest go to the static setters below, each of
 * which writes one field of the view model directly. The fields are written only after the view
 * model's constructor has returned, so code in that constructor cannot rely on them being set by
 * this class.
 */
package lynx.remix.chat.vm.messagetipping;

import android.content.res.Resources;

import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.kin.IGroupKinAccessManager;
import com.fenterex.kin.IKinAccountsManager;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IConversation;
import kik.core.interfaces.INetworkConnectivity;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

/**
 * Holds only providers and never a view model, so one injector can fill any number of instances,
 * one call to injectMembers each.
 */
public final class MessageTippingButtonViewModel_MembersInjector implements MembersInjector<MessageTippingButtonViewModel> {
  /**
   * Its value goes to the base-class resources setter rather than to a setter declared in this
   * class.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IKinAccountsManager> kinAccountsManagerProvider;

  private final Provider<IGroupKinAccessManager> groupKinAccessManagerProvider;

  private final Provider<IKinStellarSDKController> kinStellarSDKControllerProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<IConversation> conversationProvider;

  private final Provider<INetworkConnectivity> networkConnectivityProvider;

  /**
   * Stores the providers as given and calls none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public MessageTippingButtonViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IKinAccountsManager> kinAccountsManagerProvider,
      Provider<IGroupKinAccessManager> groupKinAccessManagerProvider,
      Provider<IKinStellarSDKController> kinStellarSDKControllerProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<IConversation> conversationProvider,
      Provider<INetworkConnectivity> networkConnectivityProvider) {
    this.resourcesProvider = resourcesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.kinAccountsManagerProvider = kinAccountsManagerProvider;
    this.groupKinAccessManagerProvider = groupKinAccessManagerProvider;
    this.kinStellarSDKControllerProvider = kinStellarSDKControllerProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.conversationProvider = conversationProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor; each call
   * builds a new injector around the given providers.
   */
  public static MembersInjector<MessageTippingButtonViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IKinAccountsManager> kinAccountsManagerProvider,
      Provider<IGroupKinAccessManager> groupKinAccessManagerProvider,
      Provider<IKinStellarSDKController> kinStellarSDKControllerProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<IConversation> conversationProvider,
      Provider<INetworkConnectivity> networkConnectivityProvider) {
    return new MessageTippingButtonViewModel_MembersInjector(resourcesProvider, userRepositoryProvider, kinAccountsManagerProvider, groupKinAccessManagerProvider, kinStellarSDKControllerProvider, metricsServiceProvider, conversationProvider, networkConnectivityProvider);
  }

  @Override
  public void injectMembers(MessageTippingButtonViewModel instance) {
    // The inherited resources field is set first, then the view model's own fields. Each get() is
    // a separate request, so an unscoped provider may hand a fresh object to every injected
    // instance.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectKinAccountsManager(instance, kinAccountsManagerProvider.get());
    injectGroupKinAccessManager(instance, groupKinAccessManagerProvider.get());
    injectKinStellarSDKController(instance, kinStellarSDKControllerProvider.get());
    injectMetricsService(instance, metricsServiceProvider.get());
    // conversationProvider feeds the field conversationManager. The names differ, but both carry
    // the same IConversation.
    injectConversationManager(instance, conversationProvider.get());
    injectNetworkConnectivity(instance, networkConnectivityProvider.get());
  }

  /**
   * The static setters are plain field writes with no null check, so a null argument leaves that
   * field null. Being public and static, they can set one dependency without building an injector
   * or its providers.
   */
  public static void injectUserRepository(
      MessageTippingButtonViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectKinAccountsManager(
      MessageTippingButtonViewModel instance, IKinAccountsManager kinAccountsManager) {
    instance.kinAccountsManager = kinAccountsManager;
  }

  public static void injectGroupKinAccessManager(
      MessageTippingButtonViewModel instance, IGroupKinAccessManager groupKinAccessManager) {
    instance.groupKinAccessManager = groupKinAccessManager;
  }

  public static void injectKinStellarSDKController(
      MessageTippingButtonViewModel instance, IKinStellarSDKController kinStellarSDKController) {
    instance.kinStellarSDKController = kinStellarSDKController;
  }

  public static void injectMetricsService(
      MessageTippingButtonViewModel instance, MetricsService metricsService) {
    instance.metricsService = metricsService;
  }

  /**
   * The parameter type is IConversation even though the setter and field are named for a
   * conversation manager.
   */
  public static void injectConversationManager(
      MessageTippingButtonViewModel instance, IConversation conversationManager) {
    instance.conversationManager = conversationManager;
  }

  public static void injectNetworkConnectivity(
      MessageTippingButtonViewModel instance, INetworkConnectivity networkConnectivity) {
    // Last setter called by injectMembers, so networkConnectivity is the final field filled on
    // each instance.
    instance.networkConnectivity = networkConnectivity;
  }
}
