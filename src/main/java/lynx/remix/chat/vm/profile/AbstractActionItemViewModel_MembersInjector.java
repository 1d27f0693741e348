/*
 * Dagger member injector for action items. It fills the one injected dependency, the Resources,
 * through the resource base class's injector.
 */
package lynx.remix.chat.vm.profile;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class AbstractActionItemViewModel_MembersInjector implements MembersInjector<AbstractActionItemViewModel> {
  private final Provider<Resources> resourcesProvider;

  public AbstractActionItemViewModel_MembersInjector(Provider<Resources> resourcesProvider) {  
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<AbstractActionItemViewModel> create(Provider<Resources> resourcesProvider) {  
    return new AbstractActionItemViewModel_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(AbstractActionItemViewModel instance) {  
    // A fresh Resources is pulled from the provider on each injectMembers call and stored by the
    // base class's static injector.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
  }
}
