/*
 * Exposes one badge view model and an observable flag for whether the badge collection is shown.
 */
package lynx.remix.chat.vm.profile;

import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.IViewModel;

import rx.Observable;

public interface IBadgeCollectionViewModel extends IViewModel {

  IBadgeViewModel kinVerifiedBadgeViewModel();

  Observable<Boolean> isVisible();

}
