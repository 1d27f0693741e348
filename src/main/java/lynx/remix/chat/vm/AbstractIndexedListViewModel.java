package lynx.remix.chat.vm;

import lynx.remix.util.Indexer;

import rx.Observable;

/**
 * IndexedLists have nothing special in them, but they provide their viewmodels with an indexer
 * that is updated as the list changes.  This is useful for lists where items might be inserted
 * or removed while their view models are alive, hence the indexes need to be updated.
 */
public abstract class AbstractIndexedListViewModel<ItemViewModel extends IListItemViewModel> extends AbstractListViewModel<ItemViewModel> {

    /**
     * Tracks insertions and removals so that index observables handed to item view models stay
     * current.
     */
    private Indexer indexer;

    protected AbstractIndexedListViewModel() {
        indexer = new Indexer();
    }

    @Override
    protected final ItemViewModel createItemViewModel(int position) {
        return createItemViewModel(position, indexer.get(position));
    }

    @Override
    protected void insertAt(int position) {
        // The indexer is shifted before the change is published, so subscribers that react to it
        // read indexes that already include the change.
        indexer.insertAt(position);
        super.insertAt(position);
    }

    @Override
    protected void removeRange(int start, int count) {
        indexer.removeRange(start, count);
        super.removeRange(start, count);
    }

    @Override
    protected void removeAt(int index) {
        // A single removal is a range of length 1 for the indexer.
        indexer.removeRange(index, 1);
        super.removeAt(index);
    }

    /**
     * The position will not change, it's the index that can be shifted around by insertions/deletions.
     * The |getIndex| observable contains the index that can possibly change.  See Indexer for more details.
     */
    protected abstract ItemViewModel createItemViewModel(int position, Observable<Integer> getIndex);
}
