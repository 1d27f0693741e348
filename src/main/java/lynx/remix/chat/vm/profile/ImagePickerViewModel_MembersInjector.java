/*
 * A Dagger members injector for ImagePickerViewModel, in which one Resources provider feeds both
 * the base class's resources field and the subclass's own field through two separate get() calls.
 */
package lynx.remix.chat.vm.profile;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class ImagePickerViewModel_MembersInjector implements MembersInjector<ImagePickerViewModel> {
  private final Provider<Resources> resources;

  public ImagePickerViewModel_MembersInjector(Provider<Resources> resources) {
    this.resources = resources;
  }

  public static MembersInjector<ImagePickerViewModel> create(Provider<Resources> resources) {
    return new ImagePickerViewModel_MembersInjector(resources);
  }

  @Override
  public void injectMembers(ImagePickerViewModel instance) {
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resources.get());
    injectResources(instance, resources.get());
  }

  /**
   * A plain assignment to the view model's field, which a test can call directly.
   */
  public static void injectResources(ImagePickerViewModel instance, Resources resources) {
    instance.resources = resources;
  }
}
