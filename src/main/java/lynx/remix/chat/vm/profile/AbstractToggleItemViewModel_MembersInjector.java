/*
 * Dagger members injector for AbstractToggleItemViewModel: it holds one Resources provider and, on
 * each injectMembers call, fetches a value from it and passes it to the base resource view model's
 * injector, so the resources field is the only one it fills.
 */
package lynx.remix.chat.vm.profile;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class AbstractToggleItemViewModel_MembersInjector implements MembersInjector<AbstractToggleItemViewModel> {
  private final Provider<Resources> resourcesProvider;

  public AbstractToggleItemViewModel_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<AbstractToggleItemViewModel> create(Provider<Resources> resourcesProvider) {
    return new AbstractToggleItemViewModel_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(AbstractToggleItemViewModel instance) {
    // The field is set through the base view model's static setter rather than assigned here,
    // since this class declares no injected fields of its own.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
  }
}
