/*
 * Fills the @Inject fields of DirectMessageToggleItemViewModel from three providers. injectMembers
 * sets the inherited resources field first through AbstractResourceViewModel_MembersInjector. It
 * then sets groupController and metricsService through static per-field setters.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import com.fenterex.core.domain.groups.GroupController;
import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class DirectMessageToggleItemViewModel_MembersInjector implements MembersInjector<DirectMessageToggleItemViewModel> {

    /**
     * Each provider is held for the injector's lifetime and queried once per injectMembers call.
     */
    private final Provider<Resources> resourcesProvider;
    private final Provider<GroupController> groupControllerProvider;
    private final Provider<MetricsService> metricsServiceProvider;

    public DirectMessageToggleItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<GroupController> groupControllerProvider, Provider<MetricsService> metricsServiceProvider) {
        this.resourcesProvider = resourcesProvider;
        this.groupControllerProvider = groupControllerProvider;
        this.metricsServiceProvider = metricsServiceProvider;
    }

    /**
     * Static factory equivalent to the constructor, with the arguments in the same order.
     */
    public static MembersInjector<DirectMessageToggleItemViewModel> create(Provider<Resources> resourcesProvider, Provider<GroupController> groupControllerProvider, Provider<MetricsService> metricsServiceProvider) {
        return new DirectMessageToggleItemViewModel_MembersInjector(resourcesProvider, groupControllerProvider, metricsServiceProvider);
    }

    /**
     * Base-class resources are set before the subclass's fields. Both of this class's fields must
     * be set before tapped() uses them.
     */
    @Override
    public void injectMembers(DirectMessageToggleItemViewModel instance) {
        AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
        injectGroupController(instance, groupControllerProvider.get());
        injectMetricsService(instance, metricsServiceProvider.get());
    }

    /**
     * Writes the package-visible field directly, with no null check.
     */
    public static void injectGroupController(DirectMessageToggleItemViewModel instance, GroupController groupController) {
        instance.groupController = groupController;
    }

    public static void injectMetricsService(DirectMessageToggleItemViewModel instance, MetricsService metricsService) {
        instance.metricsService = metricsService;
    }
}
