/*
 * Keeps an editable interest selection, built with new Interests(interests), and compares it after
 * every edit against the Interests passed to the constructor. Changes are published on RxJava
 * BehaviorSubjects: the added item, the deleted item with its former index, and whether the
 * selection now differs from the original. BehaviorSubjects replay their latest value to new
 * subscribers. The changed flag starts as false.
 */
package lynx.remix.chat;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import kik.core.chat.profile.InterestItem;
import kik.core.chat.profile.Interests;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class SelectedInterests {
    private final BehaviorSubject<InterestItem> interestAddedSubject;
    private final BehaviorSubject<InterestItem> interestDeletedSubject;
    private final BehaviorSubject<Integer> interestDeletedIndexSubject;
    private final BehaviorSubject<Boolean> selectedInterestsChangedSubject;

    private final int maxInterests;
    private Interests selectedInterests;
    private Interests originalInterests;

    public SelectedInterests(@Nonnull Interests interests, int maxInterests) {
        this.maxInterests = maxInterests;
        this.selectedInterests = new Interests(interests);
        this.originalInterests = interests;
        interestAddedSubject = BehaviorSubject.create();
        interestDeletedSubject = BehaviorSubject.create();
        interestDeletedIndexSubject = BehaviorSubject.create();
        selectedInterestsChangedSubject = BehaviorSubject.create(false);
    }

    public Observable<InterestItem> interestAdded() {
        return interestAddedSubject;
    }

    public Observable<InterestItem> interestDeleted() {
        return interestDeletedSubject;
    }

    public Observable<Boolean> selectedInterestsChanged() {
        return selectedInterestsChangedSubject;
    }

    public Observable<Integer> interestDeletedIndex() {
        return interestDeletedIndexSubject;
    }

    public void addInterest(InterestItem item) {
        selectedInterests.interestsList.add(item);
        interestAddedSubject.onNext(item);
        selectedInterestsChangedSubject.onNext(!selectedInterests.equals(originalInterests));
    }

    public void deleteInterest(InterestItem item) {
        // The index is read before removal. If the item is absent, indexOf gives -1 and remove
        // changes nothing, yet the item and -1 are still emitted.
        final int deletedIndex = selectedInterests.interestsList.indexOf(item);
        selectedInterests.interestsList.remove(item);
        interestDeletedSubject.onNext(item);
        interestDeletedIndexSubject.onNext(deletedIndex);
        selectedInterestsChangedSubject.onNext(!selectedInterests.equals(originalInterests));
    }

    public Interests currentSelectedInterests() {
        return selectedInterests;
    }

    public boolean canSelectMoreInterests() {
        return selectedInterests.interestsList.size() < maxInterests;
    }

    /**
     * True when exactly one slot remains; for example, with a maximum of 5, it is true when 4
     * interests are picked.
     */
    public boolean maxAllowedInterestPicked() { return selectedInterests.interestsList.size() == maxInterests - 1; }

    public void addInterests(List<InterestItem> interests) {
        for (InterestItem item : interests) {
            addInterest(item);
        }
    }

    public void clearCurrentSelectedInterests() {
        Iterator<InterestItem> iterator = selectedInterests.interestsList.iterator();
        while (iterator.hasNext()) {
            final InterestItem item = iterator.next();
            // Every earlier item has already been removed by iterator.remove, so the current item
            // is always first. For [a, b, c], the pairs emitted are (a, 0), (b, 0), (c, 0).
            final int deletedIndex = selectedInterests.interestsList.indexOf(item);
            interestDeletedSubject.onNext(item);
            interestDeletedIndexSubject.onNext(deletedIndex);
            iterator.remove();
        }
        // A single change event is emitted after all deletions, not one per item.
        selectedInterestsChangedSubject.onNext(!selectedInterests.equals(originalInterests));
    }
}
