/*
 * Dagger members injector that fills AbstractResourceViewModel._resources. injectMembers takes a
 * Resources from the provider on each call and assigns it through the static inject_resources,
 * which subclass injectors can also call for the inherited field.
 */
package lynx.remix.chat.vm;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractResourceViewModel_MembersInjector implements MembersInjector<AbstractResourceViewModel> {
  private final Provider<Resources> resourcesProvider;

  public AbstractResourceViewModel_MembersInjector(Provider<Resources> resourcesProvider) {  
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<AbstractResourceViewModel> create(Provider<Resources> resourcesProvider) {  
      return new AbstractResourceViewModel_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(AbstractResourceViewModel instance) {  
    inject_resources(instance, resourcesProvider.get());
  }

  /**
   * Writes the field directly, which works because this class is in the same package as the
   * protected field.
   */
  public static void inject_resources(AbstractResourceViewModel instance, Resources _resources) {  
    instance._resources = _resources;
  }
}
