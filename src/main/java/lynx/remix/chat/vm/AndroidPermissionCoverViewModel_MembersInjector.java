/*
 * Dagger members injector for AndroidPermissionCoverViewModel. Its only injected field is the
 * inherited _resources, so injectMembers delegates to
 * AbstractResourceViewModel_MembersInjector.inject_resources with a Resources from the provider.
 */
package lynx.remix.chat.vm;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AndroidPermissionCoverViewModel_MembersInjector implements MembersInjector<AndroidPermissionCoverViewModel> {
  private final Provider<Resources> resourcesProvider;

  public AndroidPermissionCoverViewModel_MembersInjector(Provider<Resources> resourcesProvider) {  
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<AndroidPermissionCoverViewModel> create(Provider<Resources> resourcesProvider) {  
      return new AndroidPermissionCoverViewModel_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(AndroidPermissionCoverViewModel instance) {  
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
  }
}
