/*
 * Contract for tracking picked items by uri string, with 1-based selection order and a size limit
 * reported as an Observable; refreshItems drops any selection that completeSeletion has not
 * marked.
 */
package lynx.remix.gallery;

import rx.Observable;

public interface IMultipleSelectionHandler
{
    int selectedCount();
    boolean isSelected(final String uri);
    int getSelectionIndex(final String uri);

    boolean select(final String uri);
    boolean deselect(final String uri);
    boolean toggleSelection(final String uri);
    void clear();
    int getMaxSelectedSize();
    Observable<Boolean> isMaximumNumberSelected();
    void refreshItems();    // clears all previously selected items that weren't completed
    void completeSeletion(String uri);

    interface SelectionCallback {
        void onSelectionRemoved(String key);
        void onSelectionChanged();
    }
}
