/*
 * Fills a StatusMessageViewModel with the twenty-five dependencies it inherits, using Dagger's
 * members-injection contract. Like the other injectors here, it keeps one Provider per dependency,
 * and injectMembers pulls each value once and writes it through static setters. Unlike them, it
 * defines no setters of its own; every write goes through
 * AbstractResourceViewModel_MembersInjector or AbstractMessageViewModel_MembersInjector.
 * StatusMessageViewModel.attach requests this injection with comp.inject(this) after the base
 * attach, so these fields are set only once attach has run.
 */
package lynx.remix.chat.vm.messaging;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.kin.IGroupKinAccessManager;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.kin.IMessageTipQueue;
import com.fenterex.kin.IP2PTransactionManager;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.content.LinkModerationManager;
import kik.core.datatypes.ConvoId;
import kik.core.groups.IPublicGroupMediaBlurStorage;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IClientMetricsWrapper;
import kik.core.interfaces.IContactImageProvider;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.INetworkConnectivity;
import kik.core.interfaces.IProductEventsMetricsHelper;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IServerClock;
import kik.core.interfaces.IStorage;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.remix.themes.IThemesManager;

/**
 * Holds nothing but its providers, so one instance can inject many view models, and each injection
 * asks every provider again.
 */
public final class StatusMessageViewModel_MembersInjector implements MembersInjector<StatusMessageViewModel> {
    /**
     * The fields mirror the constructor parameters one to one. The same order is the order in
     * which injectMembers fetches and assigns them.
     */
    private final Provider<Resources> resources;

    private final Provider<IClientMetricsWrapper> clientMetrics;

    private final Provider<IProfile> users;

    private final Provider<IConversation> convos;

    private final Provider<IGroupManager> groupManager;

    private final Provider<IStorage> storage;

    private final Provider<LinkModerationManager> linkModeration;

    private final Provider<IServerClock> serverClock;

    private final Provider<Mixpanel> mixpanel;

    private final Provider<IAbManager> abManager;

    private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManager;

    /**
     * Bound by its full generic type, so the graph must provide IContactImageProvider<Bitmap>
     * specifically; a binding for another type argument does not satisfy this provider.
     */
    private final Provider<IContactImageProvider<Bitmap>> contactImageProvider;

    private final Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorage;

    private final Provider<UserRepository> userRepository;

    private final Provider<UserController> userController;

    private final Provider<MetricsService> metricsService;

    private final Provider<IContactProfileRepository> contactProfileRepository;

    private final Provider<GroupRepository> groupRepository;

    /**
     * Like the contact image provider, this is keyed by the parameterized type, so only a binding
     * for IThemesManager<ConvoId> satisfies it.
     */
    private final Provider<IThemesManager<ConvoId>> themesManager;

    private final Provider<IP2PTransactionManager> p2pTransactionManager;

    private final Provider<IMessageTipQueue> messageTipQueue;

    private final Provider<IKinStellarSDKController> kinStellarSDKController;

    private final Provider<IProductEventsMetricsHelper> productEventsMetricsHelper;

    private final Provider<IGroupKinAccessManager> groupKinAccessManager;

    private final Provider<INetworkConnectivity> networkConnectivity;

    /**
     * Only stores the twenty-five providers. Nothing is fetched until injectMembers, so a provider
     * that throws does so during injection, not during construction.
     */
    public StatusMessageViewModel_MembersInjector(Provider<Resources> resources, Provider<IClientMetricsWrapper> clientMetrics, Provider<IProfile> users, Provider<IConversation> convos, Provider<IGroupManager> groupManager, Provider<IStorage> storage, Provider<LinkModerationManager> linkModeration, Provider<IServerClock> serverClock, Provider<Mixpanel> mixpanel, Provider<IAbManager> abManager, Provider<IOneTimeUseRecordManager> oneTimeUseRecordManager, Provider<IContactImageProvider<Bitmap>> contactImageProvider, Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorage, Provider<UserRepository> userRepository, Provider<UserController> userController, Provider<MetricsService> metricsService, Provider<IContactProfileRepository> contactProfileRepository, Provider<GroupRepository> groupRepository, Provider<IThemesManager<ConvoId>> themesManager, Provider<IP2PTransactionManager> p2pTransactionManager, Provider<IMessageTipQueue> messageTipQueue, Provider<IKinStellarSDKController> kinStellarSDKController, Provider<IProductEventsMetricsHelper> productEventsMetricsHelper, Provider<IGroupKinAccessManager> groupKinAccessManager, Provider<INetworkConnectivity> networkConnectivity) {
        this.resources = resources;
        this.clientMetrics = clientMetrics;
        this.users = users;
        this.convos = convos;
        this.groupManager = groupManager;
        this.storage = storage;
        this.linkModeration = linkModeration;
        this.serverClock = serverClock;
        this.mixpanel = mixpanel;
        this.abManager = abManager;
        this.oneTimeUseRecordManager = oneTimeUseRecordManager;
        this.contactImageProvider = contactImageProvider;
        this.publicGroupMediaBlurStorage = publicGroupMediaBlurStorage;
        this.userRepository = userRepository;
        this.userController = userController;
        this.metricsService = metricsService;
        this.contactProfileRepository = contactProfileRepository;
        this.groupRepository = groupRepository;
        this.themesManager = themesManager;
        this.p2pTransactionManager = p2pTransactionManager;
        this.messageTipQueue = messageTipQueue;
        this.kinStellarSDKController = kinStellarSDKController;
        this.productEventsMetricsHelper = productEventsMetricsHelper;
        this.groupKinAccessManager = groupKinAccessManager;
        this.networkConnectivity = networkConnectivity;
    }

    /**
     * Factory with the same parameter order as the constructor. It returns the injector typed as
     * MembersInjector, so callers see only injectMembers.
     */
    public static MembersInjector<StatusMessageViewModel> create(Provider<Resources> resources, Provider<IClientMetricsWrapper> clientMetrics, Provider<IProfile> users, Provider<IConversation> convos, Provider<IGroupManager> groupManager, Provider<IStorage> storage, Provider<LinkModerationManager> linkModeration, Provider<IServerClock> serverClock, Provider<Mixpanel> mixpanel, Provider<IAbManager> abManager, Provider<IOneTimeUseRecordManager> oneTimeUseRecordManager, Provider<IContactImageProvider<Bitmap>> contactImageProvider, Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorage, Provider<UserRepository> userRepository, Provider<UserController> userController, Provider<MetricsService> metricsService, Provider<IContactProfileRepository> contactProfileRepository, Provider<GroupRepository> groupRepository, Provider<IThemesManager<ConvoId>> themesManager, Provider<IP2PTransactionManager> p2pTransactionManager, Provider<IMessageTipQueue> messageTipQueue, Provider<IKinStellarSDKController> kinStellarSDKController, Provider<IProductEventsMetricsHelper> productEventsMetricsHelper, Provider<IGroupKinAccessManager> groupKinAccessManager, Provider<INetworkConnectivity> networkConnectivity) {
        return new StatusMessageViewModel_MembersInjector(resources, clientMetrics, users, convos, groupManager, storage, linkModeration, serverClock, mixpanel, abManager, oneTimeUseRecordManager, contactImageProvider, publicGroupMediaBlurStorage, userRepository, userController, metricsService, contactProfileRepository, groupRepository, themesManager, p2pTransactionManager, messageTipQueue, kinStellarSDKController, productEventsMetricsHelper, groupKinAccessManager, networkConnectivity);
    }

    @Override
    public void injectMembers(StatusMessageViewModel instance) {
        // Resources is written first, through the resource-level injector's setter, and the
        // message-level fields follow. Because those setters are static and take the view model as
        // a parameter, the inherited fields are filled without creating the base classes' injector
        // instances.
        AbstractResourceViewModel_MembersInjector.inject_resources(instance, resources.get());
        // Each line calls get once and assigns the result immediately. A throwing provider stops
        // the sequence: values already assigned stay, and later fields are left unset on this
        // instance.
        AbstractMessageViewModel_MembersInjector.inject_clientMetrics(instance, clientMetrics.get());
        AbstractMessageViewModel_MembersInjector.inject_users(instance, users.get());
        AbstractMessageViewModel_MembersInjector.inject_convos(instance, convos.get());
        AbstractMessageViewModel_MembersInjector.inject_groupManager(instance, groupManager.get());
        AbstractMessageViewModel_MembersInjector.inject_storage(instance, storage.get());
        AbstractMessageViewModel_MembersInjector.inject_linkModeration(instance, linkModeration.get());
        AbstractMessageViewModel_MembersInjector.inject_serverClock(instance, serverClock.get());
        AbstractMessageViewModel_MembersInjector.inject_mixpanel(instance, mixpanel.get());
        AbstractMessageViewModel_MembersInjector.inject_abManager(instance, abManager.get());
        AbstractMessageViewModel_MembersInjector.inject_oneTimeUseRecordManager(instance, oneTimeUseRecordManager.get());
        AbstractMessageViewModel_MembersInjector.inject_contactImageProvider(instance, contactImageProvider.get());
        AbstractMessageViewModel_MembersInjector.inject_publicGroupMediaBlurStorage(instance, publicGroupMediaBlurStorage.get());
        AbstractMessageViewModel_MembersInjector.inject_userRepository(instance, userRepository.get());
        AbstractMessageViewModel_MembersInjector.inject_userController(instance, userController.get());
        AbstractMessageViewModel_MembersInjector.inject_metricsService(instance, metricsService.get());
        AbstractMessageViewModel_MembersInjector.inject_contactProfileRepository(instance, contactProfileRepository.get());
        AbstractMessageViewModel_MembersInjector.inject_groupRepository(instance, groupRepository.get());
        AbstractMessageViewModel_MembersInjector.inject_themesManager(instance, themesManager.get());
        AbstractMessageViewModel_MembersInjector.inject_p2pTransactionManager(instance, p2pTransactionManager.get());
        AbstractMessageViewModel_MembersInjector.inject_messageTipQueue(instance, messageTipQueue.get());
        AbstractMessageViewModel_MembersInjector.inject_kinStellarSDKController(instance, kinStellarSDKController.get());
        AbstractMessageViewModel_MembersInjector.inject_productEventsMetricsHelper(instance, productEventsMetricsHelper.get());
        AbstractMessageViewModel_MembersInjector.inject_groupKinAccessManager(instance, groupKinAccessManager.get());
        // This is the last value written. Once injectMembers returns normally, every inherited
        // field listed here holds a value from its provider.
        AbstractMessageViewModel_MembersInjector.inject_networkConnectivity(instance, networkConnectivity.get());
    }
}
