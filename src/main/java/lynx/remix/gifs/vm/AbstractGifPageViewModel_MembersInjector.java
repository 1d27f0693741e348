/*
 * Dagger members injector for the generic GIF page base. It sets the Resources field that
 * isLandscape reads. Its static inject_resources is reused by the emoji and featured page
 * injectors to fill that inherited field.
 */
package lynx.remix.gifs.vm;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.remix.chat.vm.IListItemViewModel;

public final class AbstractGifPageViewModel_MembersInjector<ItemViewModel extends IListItemViewModel, DataType> implements MembersInjector<AbstractGifPageViewModel<ItemViewModel, DataType>> {
  private final Provider<Resources> _resourcesProvider;

  public AbstractGifPageViewModel_MembersInjector(Provider<Resources> _resourcesProvider) {
    this._resourcesProvider = _resourcesProvider;
  }

  public static <ItemViewModel extends IListItemViewModel, DataType> MembersInjector<AbstractGifPageViewModel<ItemViewModel, DataType>> create(
      Provider<Resources> _resourcesProvider) {
    return new AbstractGifPageViewModel_MembersInjector<ItemViewModel, DataType>(_resourcesProvider);
  }

  @Override
  public void injectMembers(AbstractGifPageViewModel<ItemViewModel, DataType> instance) {
    inject_resources(instance, _resourcesProvider.get());
  }

  /**
   * Generic static helper, so a subclass injector with any type arguments can set the inherited
   * field without creating this injector.
   */
  public static <ItemViewModel extends IListItemViewModel, DataType> void inject_resources(
      AbstractGifPageViewModel<ItemViewModel, DataType> instance, Resources resources) {
    instance._resources = resources;
  }
}
