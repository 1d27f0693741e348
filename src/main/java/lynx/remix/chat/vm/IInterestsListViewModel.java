/*
 * Interest list contract with suggest and save actions, plus streams for loading state and for
 * whether the selection has changed.
 */
package lynx.remix.chat.vm;

import rx.Observable;

public interface IInterestsListViewModel extends IListViewModel<IInterestsListItemViewModel> {
    void suggestInterestTapped();
    void saveInterests();
    Observable<Boolean> allInterestsListLoading();
    Observable<Boolean> selectedInterestsChanged();
}
