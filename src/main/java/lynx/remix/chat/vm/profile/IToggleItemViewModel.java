/*
 * An action row with an on/off state, where selected emits the state and changed receives new
 * values.
 */
package lynx.remix.chat.vm.profile;

import rx.Observable;
import rx.functions.Action1;

public interface IToggleItemViewModel extends IActionItemViewModel {
  Observable<Boolean> selected();
  Action1<Boolean> changed();
}
