/*
 * Supplies a MessageListViewModel with its sixteen collaborators through Dagger's
 * members-injection contract. The constructor, or the static create factory, captures one
 * javax.inject Provider per dependency. Later, injectMembers pulls a value from each provider and
 * hands it to a matching static setter, which writes straight into the view model's
 * underscore-prefixed field. The view model therefore holds its collaborators only after
 * injectMembers has run on it. The public static setters let other code fill a single field
 * without going through a Provider.
 */
package lynx.remix.chat.vm.messaging;

import android.content.res.Resources;

import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.content.LinkModerationManager;
import kik.core.groups.IPublicGroupMediaBlurStorage;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.xdata.IOneTimeUseRecordManager;
import kik.core.xiphias.IMatchingService;

import lynx.remix.ads.MediaLabBannerManager;
import lynx.remix.chat.JoinGifTrayHelper;
import lynx.remix.chat.theming.ChatBubbleManager;
import lynx.remix.util.ISharedPrefProvider;

/**
 * Holds no state beyond the providers, so one injector can fill any number of MessageListViewModel
 * instances, and each call to injectMembers asks every provider again.
 */
public final class MessageListViewModel_MembersInjector implements MembersInjector<MessageListViewModel> {
    /**
     * Each field is a Provider rather than the dependency itself, so nothing is resolved until
     * injectMembers runs. Whether repeated get calls return one shared object or new ones depends
     * on the binding's scope in the Dagger graph, not on this class.
     */
    private final Provider<IConversation> convos;

    private final Provider<IProfile> users;

    private final Provider<ChatBubbleManager> bubbleManager;

    private final Provider<ISharedPrefProvider> sharedPrefProvider;

    private final Provider<IStorage> storage;

    private final Provider<Mixpanel> mixpanel;

    private final Provider<MetricsService> metricsService;

    private final Provider<LinkModerationManager> linkModerationManager;

    private final Provider<Resources> resources;

    private final Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorage;

    private final Provider<IAbManager> abManager;

    private final Provider<JoinGifTrayHelper> joinGifTrayHelper;

    private final Provider<IUserProfile> userProfile;

    private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManager;

    private final Provider<IMatchingService> matchingService;

    private final Provider<MediaLabBannerManager> adManager;

    /**
     * Only stores the sixteen providers and fetches nothing here, so any failure inside a provider
     * surfaces later, during injectMembers, rather than when the injector is built.
     */
    public MessageListViewModel_MembersInjector(Provider<IConversation> convos, Provider<IProfile> users, Provider<ChatBubbleManager> bubbleManager, Provider<ISharedPrefProvider> sharedPrefProvider, Provider<IStorage> storage, Provider<Mixpanel> mixpanel, Provider<MetricsService> metricsService, Provider<LinkModerationManager> linkModerationManager, Provider<Resources> resources, Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorage, Provider<IAbManager> abManager, Provider<JoinGifTrayHelper> joinGifTrayHelper, Provider<IUserProfile> userProfile, Provider<IOneTimeUseRecordManager> oneTimeUseRecordManager, Provider<IMatchingService> matchingService, Provider<MediaLabBannerManager> adManager) {
        this.convos = convos;
        this.users = users;
        this.bubbleManager = bubbleManager;
        this.sharedPrefProvider = sharedPrefProvider;
        this.storage = storage;
        this.mixpanel = mixpanel;
        this.metricsService = metricsService;
        this.linkModerationManager = linkModerationManager;
        this.resources = resources;
        this.publicGroupMediaBlurStorage = publicGroupMediaBlurStorage;
        this.abManager = abManager;
        this.joinGifTrayHelper = joinGifTrayHelper;
        this.userProfile = userProfile;
        this.oneTimeUseRecordManager = oneTimeUseRecordManager;
        this.matchingService = matchingService;
        this.adManager = adManager;
    }

    /**
     * Static factory equivalent to the constructor, with the same parameter order. It returns the
     * injector typed as MembersInjector, so callers depend only on injectMembers.
     */
    public static MembersInjector<MessageListViewModel> create(Provider<IConversation> convos, Provider<IProfile> users, Provider<ChatBubbleManager> bubbleManager, Provider<ISharedPrefProvider> sharedPrefProvider, Provider<IStorage> storage, Provider<Mixpanel> mixpanel, Provider<MetricsService> metricsService, Provider<LinkModerationManager> linkModerationManager, Provider<Resources> resources, Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorage, Provider<IAbManager> abManager, Provider<JoinGifTrayHelper> joinGifTrayHelper, Provider<IUserProfile> userProfile, Provider<IOneTimeUseRecordManager> oneTimeUseRecordManager, Provider<IMatchingService> matchingService, Provider<MediaLabBannerManager> adManager) {
        return new MessageListViewModel_MembersInjector(convos, users, bubbleManager, sharedPrefProvider, storage, mixpanel, metricsService, linkModerationManager, resources, publicGroupMediaBlurStorage, abManager, joinGifTrayHelper, userProfile, oneTimeUseRecordManager, matchingService, adManager);
    }

    @Override
    public void injectMembers(MessageListViewModel instance) {
        // Calls get on each provider exactly once per instance, in field order, and assigns the
        // result through the static setters. Example: injecting two view models calls convos.get()
        // twice, once for each. If a get call throws, fields already assigned keep their new
        // values and the later ones are left as the view model held them, so the object ends up
        // partly filled.
        inject_convos(instance, convos.get());
        inject_users(instance, users.get());
        inject_bubbleManager(instance, bubbleManager.get());
        inject_sharedPrefProvider(instance, sharedPrefProvider.get());
        inject_storage(instance, storage.get());
        inject_mixpanel(instance, mixpanel.get());
        inject_metricsService(instance, metricsService.get());
        inject_linkModerationManager(instance, linkModerationManager.get());
        inject_resources(instance, resources.get());
        inject_publicGroupMediaBlurStorage(instance, publicGroupMediaBlurStorage.get());
        inject_abManager(instance, abManager.get());
        inject_joinGifTrayHelper(instance, joinGifTrayHelper.get());
        inject_userProfile(instance, userProfile.get());
        inject_oneTimeUseRecordManager(instance, oneTimeUseRecordManager.get());
        inject_matchingService(instance, matchingService.get());
        inject_adManager(instance, adManager.get());
    }

    /**
     * Each static setter assigns one field directly with no null check, so a null argument is
     * stored as null. The target field must be visible from this package for the assignment to
     * compile.
     */
    public static void inject_convos(MessageListViewModel instance, IConversation convos) {
        instance._convos = convos;
    }

    public static void inject_users(MessageListViewModel instance, IProfile users) {
        instance._users = users;
    }

    public static void inject_bubbleManager(MessageListViewModel instance, ChatBubbleManager bubbleManager) {
        instance._bubbleManager = bubbleManager;
    }

    public static void inject_sharedPrefProvider(MessageListViewModel instance, ISharedPrefProvider sharedPrefProvider) {
        instance._sharedPrefProvider = sharedPrefProvider;
    }

    public static void inject_storage(MessageListViewModel instance, IStorage storage) {
        instance._storage = storage;
    }

    public static void inject_mixpanel(MessageListViewModel instance, Mixpanel mixpanel) {
        instance._mixpanel = mixpanel;
    }

    public static void inject_metricsService(MessageListViewModel instance, MetricsService metricsService) {
        instance._metricsService = metricsService;
    }

    public static void inject_linkModerationManager(MessageListViewModel instance, LinkModerationManager linkModerationManager) {
        instance._linkModerationManager = linkModerationManager;
    }

    /**
     * The Android Resources instance comes from the graph like any other dependency, so which
     * configuration it reflects is decided by that binding, not here.
     */
    public static void inject_resources(MessageListViewModel instance, Resources resources) {
        instance._resources = resources;
    }

    public static void inject_publicGroupMediaBlurStorage(MessageListViewModel instance, IPublicGroupMediaBlurStorage publicGroupMediaBlurStorage) {
        instance._publicGroupMediaBlurStorage = publicGroupMediaBlurStorage;
    }

    public static void inject_abManager(MessageListViewModel instance, IAbManager abManager) {
        instance._abManager = abManager;
    }

    public static void inject_joinGifTrayHelper(MessageListViewModel instance, JoinGifTrayHelper joinGifTrayHelper) {
        instance._joinGifTrayHelper = joinGifTrayHelper;
    }

    public static void inject_userProfile(MessageListViewModel instance, IUserProfile userProfile) {
        instance._userProfile = userProfile;
    }

    public static void inject_oneTimeUseRecordManager(MessageListViewModel instance, IOneTimeUseRecordManager oneTimeUseRecordManager) {
        instance._oneTimeUseRecordManager = oneTimeUseRecordManager;
    }

    public static void inject_matchingService(MessageListViewModel instance, IMatchingService matchingService) {
        instance._matchingService = matchingService;
    }

    /**
     * Last setter used by injectMembers, so the ad manager is the final field written during a
     * full injection.
     */
    public static void inject_adManager(MessageListViewModel instance, MediaLabBannerManager adManager) {
        instance._adManager = adManager;
    }
}
