/*
 * Fills the @Inject fields of ChangeGroupPhotoActionItemViewModel from eleven providers held since
 * construction. injectMembers first sets the inherited resources field through
 * AbstractResourceViewModel_MembersInjector. It then assigns each of the view model's own fields
 * through a static per-field setter. Each setter can also be called alone to set a single field,
 * and create is a static factory equivalent to the constructor.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import com.fenterex.core.domain.groups.GroupController;
import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.net.IUrlConstants;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.remix.chat.vm.profile.ErrorHelpers;

public final class ChangeGroupPhotoActionItemViewModel_MembersInjector implements MembersInjector<ChangeGroupPhotoActionItemViewModel> {

    /**
     * One provider for the base class's resources, followed by one per field declared on the view
     * model. None of them is asked for a value until injectMembers runs.
     */
    private final Provider<Resources> resourcesProvider;
    private final Provider<ErrorHelpers> errorHelpersProvider;
    private final Provider<IUrlConstants> urlConstantsProvider;
    private final Provider<IImageManager> imageManagerProvider;
    private final Provider<IUserProfile> userProfileProvider;
    private final Provider<IProfile> profileProvider;
    private final Provider<IStorage> storageProvider;
    private final Provider<GroupRepository> groupRepositoryProvider;
    private final Provider<GroupController> groupControllerProvider;

    private final Provider<Mixpanel> mixpanelProvider;
    private final Provider<MetricsService> metricsServiceProvider;

    /**
     * Only stores the providers; no value is fetched here. All eleven have distinct type
     * arguments, so passing two in the wrong order fails to compile rather than crossing fields.
     */
    public ChangeGroupPhotoActionItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<ErrorHelpers> errorHelpersProvider, Provider<IUrlConstants> urlConstantsProvider, Provider<IImageManager> imageManagerProvider, Provider<IUserProfile> userProfileProvider, Provider<IProfile> profileProvider, Provider<IStorage> storageProvider, Provider<GroupRepository> groupRepositoryProvider, Provider<GroupController> groupControllerProvider, Provider<Mixpanel> mixpanelProvider, Provider<MetricsService> metricsServiceProvider) {
        this.resourcesProvider = resourcesProvider;
        this.errorHelpersProvider = errorHelpersProvider;
        this.urlConstantsProvider = urlConstantsProvider;
        this.imageManagerProvider = imageManagerProvider;
        this.userProfileProvider = userProfileProvider;
        this.profileProvider = profileProvider;
        this.storageProvider = storageProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.groupControllerProvider = groupControllerProvider;

        this.mixpanelProvider = mixpanelProvider;
        this.metricsServiceProvider = metricsServiceProvider;
    }

    /**
     * Builds the same injector as the constructor, with the arguments in the same order.
     */
    public static MembersInjector<ChangeGroupPhotoActionItemViewModel> create(Provider<Resources> resourcesProvider, Provider<ErrorHelpers> errorHelpersProvider, Provider<IUrlConstants> urlConstantsProvider, Provider<IImageManager> imageManagerProvider, Provider<IUserProfile> userProfileProvider, Provider<IProfile> profileProvider, Provider<IStorage> storageProvider, Provider<GroupRepository> groupRepositoryProvider, Provider<GroupController> groupControllerProvider, Provider<Mixpanel> mixpanelProvider, Provider<MetricsService> metricsServiceProvider) {
        return new ChangeGroupPhotoActionItemViewModel_MembersInjector(resourcesProvider, errorHelpersProvider, urlConstantsProvider, imageManagerProvider, userProfileProvider, profileProvider, storageProvider, groupRepositoryProvider, groupControllerProvider, mixpanelProvider, metricsServiceProvider);
    }

    /**
     * get() is called on every provider for each instance injected. Whether two view models end up
     * sharing an object therefore depends on how each provider is bound.
     */
    @Override
    public void injectMembers(ChangeGroupPhotoActionItemViewModel instance) {
        // The inherited field is set before the subclass's own fields, matching the base-first
        // order of the class hierarchy.
        AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
        // Each remaining line fetches one dependency and hands it to its matching static setter.
        injectErrorHelpers(instance, errorHelpersProvider.get());
        injectUrlConstants(instance, urlConstantsProvider.get());
        injectImageManager(instance, imageManagerProvider.get());
        injectUserProfile(instance, userProfileProvider.get());
        injectProfile(instance, profileProvider.get());
        injectStorage(instance, storageProvider.get());
        injectGroupRepository(instance, groupRepositoryProvider.get());
        injectGroupController(instance, groupControllerProvider.get());

        injectMixpanel(instance, mixpanelProvider.get());
        injectMetricsService(instance, metricsServiceProvider.get());
    }

    /**
     * Each setter writes the field directly. That only compiles because the view model declares
     * these fields without the private modifier and both classes share a package.
     */
    public static void injectErrorHelpers(ChangeGroupPhotoActionItemViewModel instance, ErrorHelpers errorHelpers) {
        instance.errorHelpers = errorHelpers;
    }

    /**
     * Plain assignment with no null check. A null from the provider is stored as is.
     */
    public static void injectUrlConstants(ChangeGroupPhotoActionItemViewModel instance, IUrlConstants urlConstants) {
        instance.urlConstants = urlConstants;
    }

    public static void injectImageManager(ChangeGroupPhotoActionItemViewModel instance, IImageManager imageManager) {
        instance.imageManager = imageManager;
    }

    public static void injectUserProfile(ChangeGroupPhotoActionItemViewModel instance, IUserProfile userProfile) {
        instance.userProfile = userProfile;
    }

    public static void injectProfile(ChangeGroupPhotoActionItemViewModel instance, IProfile profile) {
        instance.profile = profile;
    }

    public static void injectStorage(ChangeGroupPhotoActionItemViewModel instance, IStorage storage) {
        instance.storage = storage;
    }

    /**
     * groupRepository must be set before the view model's attach reads it to look up the group.
     */
    public static void injectGroupRepository(ChangeGroupPhotoActionItemViewModel instance, GroupRepository groupRepository) {
        instance.groupRepository = groupRepository;
    }

    public static void injectGroupController(ChangeGroupPhotoActionItemViewModel instance, GroupController groupController) {
        instance.groupController = groupController;
    }

    /**
     * Overwrites any earlier value, so injecting the same instance twice leaves the last provider
     * result in place.
     */
    public static void injectMixpanel(ChangeGroupPhotoActionItemViewModel instance, Mixpanel mixpanel) {
        instance.mixpanel = mixpanel;
    }

    public static void injectMetricsService(ChangeGroupPhotoActionItemViewModel instance, MetricsService metricsService) {
        instance.metricsService = metricsService;
    }
}
