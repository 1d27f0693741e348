/*
 * List view model of interest items that also streams, as a Boolean, whether interests are
 * selected.
 */
package lynx.remix.chat.vm;

import rx.Observable;

public interface ISelectedInterestsListViewModel extends IListViewModel<IInterestsListItemViewModel> {
    Observable<Boolean> isInterestsSelected();
}
