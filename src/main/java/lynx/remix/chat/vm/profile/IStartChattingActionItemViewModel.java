/*
 * An action row that also reports whether a request to add the user is in progress.
 */
package lynx.remix.chat.vm.profile;

import rx.Observable;

public interface IStartChattingActionItemViewModel extends IActionItemViewModel {

  Observable<Boolean> isRequestingToAddUser();
}
