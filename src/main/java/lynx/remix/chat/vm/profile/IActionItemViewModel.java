/*
 * A tappable row in a profile action list, with a reactive title, subtitle, image level, text
 * colour, enabled state and visibility, creative and destructive flags, and a tap callback.
 */
package lynx.remix.chat.vm.profile;

import lynx.remix.chat.vm.IListItemViewModel;

import rx.Observable;

public interface IActionItemViewModel extends IListItemViewModel {
  Observable<String> title();

  Observable<String> subtitle();

  Observable<Integer> imageLevel();

  Observable<Integer> textColor();

  Observable<Boolean> isEnabled();

  Observable<Boolean> visibility();

  boolean isCreative();

  boolean isDestructive();

  void tapped();
}
