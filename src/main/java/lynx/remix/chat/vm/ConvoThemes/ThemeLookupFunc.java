/*
 * Adapts a themes manager into an Rx function that turns a theme id into that theme's observable,
 * for use in operators such as flatMap.
 */
package lynx.remix.chat.vm.ConvoThemes;

import java.util.UUID;

import kik.core.themes.items.ITheme;

import lynx.remix.themes.IThemesManager;

import rx.Observable;
import rx.functions.Func1;

final class ThemeLookupFunc implements Func1<UUID, Observable<ITheme>> {

  private final IThemesManager manager;

  private ThemeLookupFunc(IThemesManager manager) {
    this.manager = manager;
  }

  static Func1<UUID, Observable<ITheme>> create(IThemesManager manager) {
    return new ThemeLookupFunc(manager);
  }

  @Override
  public Observable<ITheme> call(UUID themeId) {
    return manager.getTheme(themeId);
  }
}
