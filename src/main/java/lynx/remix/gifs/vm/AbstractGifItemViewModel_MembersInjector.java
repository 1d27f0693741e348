/*
 * Dagger members injector that sets the GIF utility field on an AbstractGifItemViewModel, asking
 * its provider once per injectMembers call.
 */
package lynx.remix.gifs.vm;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.remix.gifs.IGifUtils;

public final class AbstractGifItemViewModel_MembersInjector implements MembersInjector<AbstractGifItemViewModel> {
  private final Provider<IGifUtils> _gifUtilsProvider;

  public AbstractGifItemViewModel_MembersInjector(Provider<IGifUtils> _gifUtilsProvider) {
    this._gifUtilsProvider = _gifUtilsProvider;
  }

  public static MembersInjector<AbstractGifItemViewModel> create(
      Provider<IGifUtils> _gifUtilsProvider) {
    return new AbstractGifItemViewModel_MembersInjector(_gifUtilsProvider);
  }

  @Override
  public void injectMembers(AbstractGifItemViewModel instance) {
    inject_gifUtils(instance, _gifUtilsProvider.get());
  }

  /**
   * Static, so the field can be set directly without building an injector; it writes whatever
   * value is passed.
   */
  public static void inject_gifUtils(
      AbstractGifItemViewModel instance, IGifUtils gifUtils) {
    instance._gifUtils = gifUtils;
  }
}
