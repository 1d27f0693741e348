/*
 * Shows the interests chosen in a shared SelectedInterests object and deletes one when it is
 * tapped. It keeps the list obtained at construction. It reacts to that object's add and delete
 * streams by inserting or removing a row and then republishing whether the list is empty. Tapping
 * does not edit the list directly: it asks SelectedInterests to delete the interest, and the row
 * goes away when the deleted index arrives on the stream.
 */
package lynx.remix.chat.vm;

import com.fenterex.components.CoreComponent;

import java.util.List;

import kik.core.chat.profile.InterestItem;
import kik.core.interfaces.IInterestsCallback;

import lynx.remix.chat.SelectedInterests;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class SelectedInterestsListViewModel extends AbstractListViewModel<IInterestsListItemViewModel> implements
        ISelectedInterestsListViewModel, IInterestsCallback {

    private final SelectedInterests selectedInterests;
    /**
     * Set once in the constructor and never reassigned here, so size and the row lookups read that
     * same list live.
     */
    private List<InterestItem> interests;
    private final BehaviorSubject<Boolean> emptyState;

    public SelectedInterestsListViewModel(final SelectedInterests selectedInterests) {
        this.selectedInterests = selectedInterests;
        interests = this.selectedInterests.currentSelectedInterests().interestsList;

        getLifecycleSubscription().add(this.selectedInterests.interestAdded().subscribe(
                interest -> {
                    // The position is looked up in the shared list, so the added interest must
                    // already be in it; otherwise indexOf returns -1.
                    int index = interests.indexOf(interest);
                    insertAt(index);
                    updateEmptyState();
                }));

        getLifecycleSubscription().add(this.selectedInterests.interestDeletedIndex().subscribe(
                deletedIndex -> {
                    removeAt(deletedIndex);
                    updateEmptyState();
                }));

        // Seeded with the current emptiness, so a new subscriber gets true or false at once; it is
        // updated after each add or delete.
        emptyState = BehaviorSubject.create(interests.size() == 0);
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        // Injection runs first, so the injected members are set before the base attach runs.
        component.inject(this);
        super.attach(component, navigator);
    }

    @Override
    public int size() {
        return interests.size();
    }

    @Override
    protected IInterestsListItemViewModel createItemViewModel(int index) {
        InterestItem interest = interests.get(index);
        return new SelectedInterestsListItemViewModel(interest, this);
    }

    @Override
    protected String getUniqueIdentifierForIndex(int index) {
        return interests.get(index).getId();
    }

    @Override
    public boolean interestTapped(InterestItem interest) {
        selectedInterests.deleteInterest(interest);
        // Only requests the deletion and returns false; the row itself is removed by the
        // interestDeletedIndex subscription.
        return false;
    }

    @Override
    public Observable<Boolean> isInterestsSelected() {
        // Emits true when the list is empty, that is, when no interest is selected.
        return emptyState;
    }

    private void updateEmptyState() {
        emptyState.onNext(interests.size() == 0);
    }
}
