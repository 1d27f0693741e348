/*
 * Fills the @Inject fields of GroupChangeConvoThemeActionItemViewModel from four providers. The
 * order follows the class hierarchy: the base resources field comes first. Next come
 * metricsService and productEventsMetricsHelper, set through
 * ChangeConvoThemeActionItemViewModel_MembersInjector's static setters. The subclass's own
 * convoProfileRepository is set last.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IConvoProfileRepository;
import kik.core.interfaces.IProductEventsMetricsHelper;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class GroupChangeConvoThemeActionItemViewModel_MembersInjector implements MembersInjector<GroupChangeConvoThemeActionItemViewModel> {

    /**
     * Two of these providers feed fields declared on ChangeConvoThemeActionItemViewModel, one
     * feeds the resources base class, and one feeds this subclass.
     */
    private final Provider<Resources> resourcesProvider;
    private final Provider<MetricsService> metricsServiceProvider;
    private final Provider<IProductEventsMetricsHelper> productEventsMetricsHelperProvider;
    private final Provider<IConvoProfileRepository> convoProfileRepositoryProvider;

    /**
     * Stores the providers only. Each has a distinct type argument, so misordered arguments fail
     * to compile.
     */
    public GroupChangeConvoThemeActionItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<MetricsService> metricsServiceProvider, Provider<IProductEventsMetricsHelper> productEventsMetricsHelperProvider, Provider<IConvoProfileRepository> convoProfileRepositoryProvider) {
        this.resourcesProvider = resourcesProvider;
        this.metricsServiceProvider = metricsServiceProvider;
        this.productEventsMetricsHelperProvider = productEventsMetricsHelperProvider;
        this.convoProfileRepositoryProvider = convoProfileRepositoryProvider;
    }

    /**
     * Static factory equivalent to the constructor, with the arguments in the same order.
     */
    public static MembersInjector<GroupChangeConvoThemeActionItemViewModel> create(Provider<Resources> resourcesProvider, Provider<MetricsService> metricsServiceProvider, Provider<IProductEventsMetricsHelper> productEventsMetricsHelperProvider, Provider<IConvoProfileRepository> convoProfileRepositoryProvider) {
        return new GroupChangeConvoThemeActionItemViewModel_MembersInjector(resourcesProvider, metricsServiceProvider, productEventsMetricsHelperProvider, convoProfileRepositoryProvider);
    }

    /**
     * get() is called on every provider for each instance. convoProfileRepository must be set
     * before the view model's attach subscribes to profileForConvoId for a non-admin member.
     */
    @Override
    public void injectMembers(GroupChangeConvoThemeActionItemViewModel instance) {
        AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
        // Reuses the parent injector's setters, so the parent's fields are set the same way as for
        // a plain theme item.
        ChangeConvoThemeActionItemViewModel_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
        ChangeConvoThemeActionItemViewModel_MembersInjector.inject_productEventsMetricsHelper(instance, productEventsMetricsHelperProvider.get());
        injectConvoProfileRepository(instance, convoProfileRepositoryProvider.get());
    }

    /**
     * Direct write to the package-visible field, with no null check.
     */
    public static void injectConvoProfileRepository(GroupChangeConvoThemeActionItemViewModel instance, IConvoProfileRepository convoProfileRepository) {
        instance.convoProfileRepository = convoProfileRepository;
    }
}
