/*
 * One interest row: description text, tap handling and a selected-state stream.
 */
package lynx.remix.chat.vm;

import rx.Observable;

public interface IInterestsListItemViewModel extends IListItemViewModel {
    String interestsDescription();
    void onTapped();
    Observable<Boolean> isSelected();
}
