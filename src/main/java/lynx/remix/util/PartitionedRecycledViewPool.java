/*
 * Replaces RecyclerView's recycled-view pool with one bounded LIFO stack of holders per view type.
 * Types are registered with addViewType, which sets a preload size and a maximum size. preload
 * fills each registered stack using the adapter and view given to setAdapter, so setAdapter must
 * be called first. Types seen only on recycle get a default stack, and calls to
 * setMaxRecycledViews have no effect.
 */
package lynx.remix.util;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public class PartitionedRecycledViewPool extends RecyclerView.RecycledViewPool {

    private Map<Integer, ViewTypePool> poolsByViewType;

    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;

    public PartitionedRecycledViewPool() {
        poolsByViewType = new HashMap<>(20);
    }

    public void setAdapter(RecyclerView.Adapter adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }

    public void preload() {
        for (Integer viewType: poolsByViewType.keySet()) {
            ViewTypePool pool = poolsByViewType.get(viewType);
            // This loop ends because the ViewTypePool constructor guarantees preloadSize <=
            // maxSize, so tryPut accepts each holder until the preload size is reached.
            while (pool.size() < pool.getPreloadSize()) {
                pool.tryPut(adapter.createViewHolder(recyclerView, viewType));
            }
        }
    }

    /**
     * Replaces any existing stack for this type, dropping the holders it held.
     */
    public void addViewType(int viewType, int preloadSize, int cacheSize) {
        ViewTypePool pool = new ViewTypePool(preloadSize, cacheSize);
        poolsByViewType.put(viewType, pool);
    }

    @Override
    public void putRecycledView(RecyclerView.ViewHolder holder) {
        int viewType = holder.getItemViewType();

        ViewTypePool pool = poolsByViewType.get(viewType);
        if (pool == null) {
            // A type that was never registered gets no preload and a limit of two holders.
            addViewType(viewType, 0, 2);
            pool = poolsByViewType.get(viewType);
        }

        // When the stack is full the holder is not kept; the false result is ignored.
        pool.tryPut(holder);
    }

    @Override
    public RecyclerView.ViewHolder getRecycledView(int viewType) {
        ViewTypePool pool = poolsByViewType.get(viewType);
        if (pool == null) {
            // Returning null makes RecyclerView create a fresh holder for this type.
            return null;
        } else {
            return pool.take();
        }
    }

    @Override
    public void clear() {
        for (Integer viewType: poolsByViewType.keySet()) {
            ViewTypePool pool = poolsByViewType.get(viewType);
            pool.clear();
        }

        // Clearing the map also forgets every registered type and its sizes, so preload does
        // nothing until addViewType is called again.
        poolsByViewType.clear();
    }

    @Override
    public void setMaxRecycledViews(int viewType, int max) {
        /**
         * This pool manages max recycled views independently through addViewType,
         * so calls to this method are ignored.
         */
    }

    private static class ViewTypePool {

        private ArrayDeque<RecyclerView.ViewHolder> holders;
        private int maxSize;
        private int preloadSize;

        public ViewTypePool(int preloadSize, int maxSize) {
            // A preload larger than the limit could never be reached, so it is rejected; equal
            // sizes are allowed.
            if (preloadSize > maxSize) {
                throw new IllegalArgumentException("preload size exceeds cache size");
            }

            holders = new ArrayDeque<>(this.maxSize);
            this.maxSize = maxSize;
            this.preloadSize = preloadSize;
        }

        public int getPreloadSize() {
            return preloadSize;
        }

        public int size() {
            return holders.size();
        }

        public boolean tryPut(RecyclerView.ViewHolder holder) {
            if (holders.size() >= maxSize) {
                return false;
            } else {
                // push and pop both work at the head, so the most recently recycled holder is
                // handed out first.
                holders.push(holder);
                return true;
            }
        }

        public RecyclerView.ViewHolder take() {
            try {
                // pop throws on an empty deque; that case is turned into null, meaning "no
                // holder".
                return holders.pop();
            } catch (NoSuchElementException e) {
                return null;
            }
        }

        public void clear() {
            holders.clear();
        }
    }
}
