/*
 * Fills DisplayMemberItemViewModel's two injected dependencies, the base resources and the URL
 * image provider, from stored providers when injectMembers runs. The base resources field is set
 * before the image provider.
 */
package lynx.remix.chat.vm.profile.gridvm;

import android.content.res.Resources;
import android.graphics.Bitmap;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IUrlImageProvider;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class DisplayMemberItemViewModel_MembersInjector implements MembersInjector<DisplayMemberItemViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<IUrlImageProvider<Bitmap>> imageProvider;

  public DisplayMemberItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<IUrlImageProvider<Bitmap>> imageProvider) {
    this.resourcesProvider = resourcesProvider;
    this.imageProvider = imageProvider;
  }

  public static MembersInjector<DisplayMemberItemViewModel> create(Provider<Resources> resourcesProvider, Provider<IUrlImageProvider<Bitmap>> imageProvider) {  
      return new DisplayMemberItemViewModel_MembersInjector(resourcesProvider, imageProvider);
  }

  @Override
  public void injectMembers(DisplayMemberItemViewModel instance) {  
    // Each provider is read once per injection, so every injection gets whatever instance the
    // provider returns at that moment.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    injectImageProvider(instance, imageProvider.get());
  }


  public static void injectImageProvider(DisplayMemberItemViewModel instance, IUrlImageProvider<Bitmap> urlImageProvider) {
    instance.imageProvider = urlImageProvider;
  }
}
