/*
 * List item for an interest already chosen. It always reports itself as unselected, and a tap only
 * forwards the interest to the callback, ignoring the returned state.
 */
package lynx.remix.chat.vm;

import kik.core.chat.profile.InterestItem;
import kik.core.interfaces.IInterestsCallback;

import rx.Observable;

public class SelectedInterestsListItemViewModel extends AbstractViewModel implements IInterestsListItemViewModel {

    private InterestItem interest;
    private IInterestsCallback callback;

    public SelectedInterestsListItemViewModel(InterestItem interest, IInterestsCallback callback) {
        this.interest = interest;
        this.callback = callback;
    }

    @Override
    public long getId() {
        return hashCode();
    }

    @Override
    public String interestsDescription() {
        return interest.getInterestString();
    }

    @Override
    public void onTapped() {
        callback.interestTapped(interest);
    }

    @Override
    public Observable<Boolean> isSelected(){
        // Emits false once and completes, so a tap never changes this item's selected look.
        return Observable.just(false);
    }
}
