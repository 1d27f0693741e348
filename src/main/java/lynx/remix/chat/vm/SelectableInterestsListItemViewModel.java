/*
 * List item for one interest that the user can toggle on and off. Its state lives in a
 * BehaviorSubject seeded with the initial flag, so views get the current value when they
 * subscribe. A tap asks the callback for the new state and emits it. A shared deselect stream
 * turns the item off whenever an equal interest is removed elsewhere. That subscription is held by
 * the lifecycle subscription.
 */
package lynx.remix.chat.vm;

import kik.core.chat.profile.InterestItem;
import kik.core.interfaces.IInterestsCallback;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class SelectableInterestsListItemViewModel extends AbstractViewModel implements IInterestsListItemViewModel {

    private final InterestItem interest;
    private final IInterestsCallback callback;
    private final BehaviorSubject<Boolean> selectedSubject;

    public SelectableInterestsListItemViewModel(InterestItem interest, Observable<InterestItem> deselectObservable, boolean selected, IInterestsCallback callback) {
        this.interest = interest;
        this.selectedSubject = BehaviorSubject.create(selected);
        this.callback = callback;
        // Reacts only to an item equal to this interest, so removing one interest leaves the other
        // list items unchanged.
        getLifecycleSubscription().add(deselectObservable.subscribe(deselectedItem -> {
            if (this.interest.equals(deselectedItem)) {
                this.selectedSubject.onNext(false);
            }
        }));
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
        // The callback's answer decides the state, so a tap the callback refuses can leave the
        // item unselected.
        boolean selected = callback.interestTapped(interest);
        selectedSubject.onNext(selected);
    }

    @Override
    public Observable<Boolean> isSelected() {
        // Each subscriber first sees the subject's current value.
        return selectedSubject;
    }

}
