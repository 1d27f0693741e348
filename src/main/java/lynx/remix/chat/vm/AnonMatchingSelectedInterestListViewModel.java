package lynx.remix.chat.vm;

import com.fenterex.components.CoreComponent;

import java.util.List;

import kik.core.chat.profile.InterestItem;
import kik.core.interfaces.IInterestsCallback;

import lynx.remix.chat.SelectedInterests;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The interests anonymous matching filters by, shown as pills on the matching screen. The list follows the
 * SelectedInterests it is given: pills come and go as interests are added and removed, and tapping a pill
 * removes its interest.
 */
public class AnonMatchingSelectedInterestListViewModel extends AbstractListViewModel<IInterestsListItemViewModel>
        implements IInterestsCallback {

    private final SelectedInterests selectedInterests;
    private final List<InterestItem> interests;
    private final BehaviorSubject<Boolean> hasInterests;

    public AnonMatchingSelectedInterestListViewModel(final SelectedInterests selectedInterests) {
        this.selectedInterests = selectedInterests;
        interests = selectedInterests.currentSelectedInterests().interestsList;
        hasInterests = BehaviorSubject.create(!interests.isEmpty());

        getLifecycleSubscription().add(selectedInterests.interestAdded().subscribe(interest -> {
            insertAt(interests.indexOf(interest));
            hasInterests.onNext(!interests.isEmpty());
        }));
        getLifecycleSubscription().add(selectedInterests.interestDeletedIndex().subscribe(deletedIndex -> {
            removeAt(deletedIndex);
            hasInterests.onNext(!interests.isEmpty());
        }));
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
    }

    @Override
    public int size() {
        return interests.size();
    }

    @Override
    protected IInterestsListItemViewModel createItemViewModel(int index) {
        return new SelectedInterestsListItemViewModel(interests.get(index), this);
    }

    @Override
    protected String getUniqueIdentifierForIndex(int index) {
        return interests.get(index).getId();
    }

    @Override
    public boolean interestTapped(InterestItem interest) {
        selectedInterests.deleteInterest(interest);
        return false;
    }

    /** True while at least one interest is picked. */
    public Observable<Boolean> hasInterests() {
        return hasInterests.distinctUntilChanged();
    }
}
