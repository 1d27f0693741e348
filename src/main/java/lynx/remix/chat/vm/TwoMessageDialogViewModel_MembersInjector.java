/*
 * A Dagger members injector for TwoMessageDialogViewModel whose only job is to supply Resources.
 * It passes the provider's value to the static inject_resources helper of
 * AbstractResourceViewModel's injector instead of setting a field itself.
 */
package lynx.remix.chat.vm;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwoMessageDialogViewModel_MembersInjector
        implements MembersInjector<TwoMessageDialogViewModel> {
    private final Provider<Resources> resourcesProvider;

    public TwoMessageDialogViewModel_MembersInjector(
            Provider<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<TwoMessageDialogViewModel> create(
            Provider<Resources> resourcesProvider) {
        return new TwoMessageDialogViewModel_MembersInjector(resourcesProvider);
    }

    @Override
    public void injectMembers(
            TwoMessageDialogViewModel instance) {
        // A new Resources value is fetched from the provider on every injection.
        AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    }
}
