/*
 * Fills the @Inject fields of DiscoverBotsActionItemViewModel from two providers. injectMembers
 * sets the inherited resources field through AbstractResourceViewModel_MembersInjector first, then
 * the mixpanel field through a static setter that can also be called alone.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class DiscoverBotsActionItemViewModel_MembersInjector implements MembersInjector<DiscoverBotsActionItemViewModel> {

    private final Provider<Resources> resourcesProvider;
    private final Provider<Mixpanel> mixpanelProvider;

    /**
     * Stores the providers; nothing is fetched until injectMembers.
     */
    public DiscoverBotsActionItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider) {
        this.resourcesProvider = resourcesProvider;
        this.mixpanelProvider = mixpanelProvider;
    }

    public static MembersInjector<DiscoverBotsActionItemViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider) {
        return new DiscoverBotsActionItemViewModel_MembersInjector(resourcesProvider, mixpanelProvider);
    }

    /**
     * Calls get() on each provider for every instance injected. Resources come first, so the base
     * class is filled before the subclass.
     */
    @Override
    public void injectMembers(DiscoverBotsActionItemViewModel instance) {
        AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
        injectMixpanel(instance, mixpanelProvider.get());
    }

    /**
     * Direct write to the package-visible field, with no null check.
     */
    public static void injectMixpanel(DiscoverBotsActionItemViewModel instance, Mixpanel mixpanel) {
        instance.mixpanel = mixpanel;
    }
}
