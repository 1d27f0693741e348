/*
 * Defines a list view model that reports its size, returns an item view model for each position,
 * and publishes an Observable stream of Change records so a bound view can apply single edits
 * instead of rebuilding. Item types must themselves be IListItemViewModel, so each one carries a
 * long id.
 */
package lynx.remix.chat.vm;

import rx.Observable;

public interface IListViewModel<ItemViewModel extends IListItemViewModel> extends IViewModel {

    enum ChangeType {
        Moved,
        Inserted,
        Removed,
        Reloaded,
        Modified
    }

    /**
     * Immutable record of one list edit. The constructor is private, so instances come only from
     * the static factories, which are callable from this package or from subclasses.
     */
    class Change {

        public final ChangeType type;

        /**
         * Is the index of the item in the item array it was moved from.
         */
        public final int from;

        /**
         * Is the index of the item in the item array it was moved to.
         */
        public final int to;

        static protected Change moved(final int from, final int to) {
            return new Change(ChangeType.Moved, from, to);
        }

        static protected Change inserted(final int index) {
            // A single-index insert stores the same index in from and to, so inserting at 3 gives
            // from=3, to=3; the two-argument form carries a range instead.
            return new Change(ChangeType.Inserted, index, index);
        }

        static protected Change inserted(final int from, final int to) {
            return new Change(ChangeType.Inserted, from, to);
        }

        static protected Change removed(final int index) {
            // Like inserted(index), removal of one position puts that index in both from and to.
            return new Change(ChangeType.Removed, index, index);
        }

        static protected Change removed(final int from, final int to) {
            return new Change(ChangeType.Removed, from, to);
        }

        static protected Change modified(final int index) {
            return new Change(ChangeType.Modified, index, index);
        }

        static protected Change reloaded() {
            // Reloaded carries -1 in both from and to, so no single position applies to it.
            return new Change(ChangeType.Reloaded, -1, -1);
        }

        private Change(final ChangeType type, final int from, final int to) {
            this.type = type;
            this.from = from;
            this.to = to;
        }

    }

    Observable<Change> changes();

    int size();

    ItemViewModel getItemViewModel(final int position);

}
