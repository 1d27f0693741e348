/*
 * Keeps the selected uris in insertion order, each mapped to whether it has been completed, and
 * reports every change through the SelectionCallback and through a BehaviorSubject that says
 * whether the limit is reached. select adds an entry as not completed, completeSeletion marks it
 * completed, and refreshItems later removes every entry still not completed. Each change to the
 * map runs under one lock object, and removals call onSelectionRemoved for each key before
 * onSelectionChanged fires.
 */
package lynx.remix.gallery;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class MultipleSelectionHandler implements IMultipleSelectionHandler
{
    /**
     * A LinkedHashMap is assigned, so key iteration follows selection order, which
     * getSelectionIndex depends on; false means selected but not yet completed.
     */
    private HashMap<String, Boolean> selectedMap;
    private BehaviorSubject<Boolean>  maximumSelectedSubject;
    private IMultipleSelectionHandler.SelectionCallback callback;
    private boolean strictLimit;

    private final Object lock = new Object();

    public MultipleSelectionHandler(final IMultipleSelectionHandler.SelectionCallback callback,final boolean strictLimit)
    {
        this.selectedMap = new LinkedHashMap<>();
        // Starts at false and replays the latest limit state to new subscribers.
        this.maximumSelectedSubject = BehaviorSubject.create(false);
        this.strictLimit = false;

        this.callback = callback;
        this.strictLimit = strictLimit;
    }

    @Override
    public int selectedCount()
    {
        return selectedMap.size();
    }

    @Override
    public boolean isSelected(final String uri)
    {
        if(uri == null) {
            return false;
        }

        return selectedMap.containsKey(uri);
    }

    @Override
    public int getSelectionIndex(final String uri)
    {
        if(uri != null) {
            int i = 1;

            // Positions are 1-based in selection order: with a, b and c selected, b gives 2, and
            // an absent or null uri gives -1.
            for (final String key : nonNullSet(selectedMap.keySet())) {

                if (key.equals(uri)) {
                    return i;
                }

                i++;
            }
        }

        return -1;
    }

    @Override
    public boolean select(final String uri)
    {
        // At the limit, a strict handler refuses the new uri, while a non-strict one clears
        // everything first; with its limit of 1, a second select replaces the first.
        if(selectedMap.size() >= getMaxSelectedSize()) {
            if (strictLimit) {
                return false;
            }
            else {
                clear();
            }
        }

        synchronized (lock)
        {
            // Selecting an existing uri again changes nothing and sends no notification, but still
            // returns true.
            if(!isSelected(uri)) {
                selectedMap.put(uri, false);
                notifySelectionChanged();
            }
        }

        return true;
    }

    @Override
    public boolean deselect(final String uri)
    {
        synchronized (lock)
        {
            if(isSelected(uri)) {
                selectedMap.remove(uri);
                callback.onSelectionRemoved(uri);
                notifySelectionChanged();
            }

            return false;
        }
    }

    @Override
    public boolean toggleSelection(final String uri)
    {
        return (isSelected(uri)) ? deselect(uri) : select(uri);
    }

    @Override
    public void clear()
    {
        synchronized (lock) {
            // Each key is reported as removed before the map is emptied, and onSelectionChanged
            // fires even when the map was already empty.
            for(final String key : nonNullSet(selectedMap.keySet())) {
                callback.onSelectionRemoved(key);
            }

            selectedMap.clear();
            notifySelectionChanged();
        }
    }

    private void notifySelectionChanged() {
        final int maxSelectedSize = getMaxSelectedSize();
        callback.onSelectionChanged();
        // Emits true once the count reaches the limit, for example 5 of 5 in strict mode or 1 of 1
        // otherwise.
        maximumSelectedSubject.onNext((selectedMap.size() >= maxSelectedSize));
    }

    @Override
    public int getMaxSelectedSize() {
        return getMaxSelectedSize(strictLimit);
    }

    public static int getMaxSelectedSize(final boolean strictLimit) {
        return strictLimit ? 5 : 1;
    }

    @Override
    public Observable<Boolean> isMaximumNumberSelected() {
        return maximumSelectedSubject;
    }

    @Override
    public void refreshItems()
    {
        synchronized (lock)
        {
            boolean removed = false;
            // Removal goes through the iterator so the map can shrink during the loop; completed
            // entries stay.
            for (final Iterator<Map.Entry<String, Boolean>> iter = selectedMap.entrySet().iterator(); iter.hasNext();) {
                final Map.Entry<String, Boolean> entry = iter.next();

                if(entry.getValue() == false) {
                    final String key = entry.getKey();
                    iter.remove();
                    callback.onSelectionRemoved(key);
                    removed = true;
                }
            }

            // One change notification covers all removals, and none is sent if nothing was
            // removed.
            if (removed) {
                notifySelectionChanged();
            }
        }
    }

    @Override
    public void completeSeletion(String uri)
    {
        synchronized (lock) {

            // Only uris that are already selected can be completed, and completing one sends no
            // notification.
            if(selectedMap.containsKey(uri)) {
                selectedMap.put(uri, true);
            }
        }
    }

    private Set<String> nonNullSet(final Set<String> set) {
        return set != null ? set : Collections.<String>emptySet();
    }
}
