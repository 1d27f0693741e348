/*
 * Forwards both adapter change and invalidation callbacks to the owning list view, which rebuilds
 * all of its children each time.
 */
package jalbetro.ui.view;

import android.database.DataSetObserver;

class InnerDataSetObserver
	extends DataSetObserver
{
    private InnerDataSetObserver(ExpandableInnerListView view)
    {
        this.view = view;
    }

    /**
     * The marker argument is ignored; it only selects this package-visible overload.
     */
    InnerDataSetObserver(ExpandableInnerListView view, InnerObserverMarker marker)
    {
        this(view);
    }


    @Override
    public void onChanged() {
        super.onChanged();
        ExpandableInnerListView.requestRebuild(view);
    }

    @Override
    public void onInvalidated() {
        super.onInvalidated();
        ExpandableInnerListView.requestRebuild(view);
    }


	final ExpandableInnerListView view;
}
