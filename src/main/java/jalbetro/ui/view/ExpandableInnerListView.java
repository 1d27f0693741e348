/*
 * Builds a vertical layout with a header view followed, when shown, by one row per adapter item,
 * each row preceded by a light gray divider. Clicking the header flips the expanded flag, and both
 * that toggle and any adapter change go through the shared InnerDataSetObserver, which calls
 * rebuild to clear all children and re-add header and rows. Row views are cached by position and
 * handed back to the adapter as convertView on later rebuilds. The header must be set before any
 * rebuild, and an adapter must be set before the rows are shown.
 */
package jalbetro.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import jalbetro.common.util.Dimens;

import java.util.ArrayList;
import java.util.List;

public class ExpandableInnerListView extends LinearLayout {
    private static final String MAIN_VIEW_ERROR;
    private ListAdapter adapter;
    private InnerDataSetObserver observer;
    private View mainView;
    /**
     * Row views by adapter position, kept across rebuilds so the adapter can reuse them; the shown
     * code only ever appends to it.
     */
    private List innerViews = new ArrayList();
    /**
     * Rows are added only while this is false, so the layout starts with the header alone and the
     * first toggle shows the rows.
     */
    private boolean expanded = true;
    /**
     * Divider thickness in dp; zero or less adds no dividers.
     */
    int dividerHeight = 1;

    // decodes the message thrown when no main view has been set
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int i = 0;
        if (length <= 1 || length > i) {
            do {
                char c = chars[i];
                int key;
                switch (i % 7) {
                    case 0:
                        key = 118;
                        break;
                    case 1:
                        key = 71;
                        break;
                    case 2:
                        key = 89;
                        break;
                    case 3:
                        key = 74;
                        break;
                    case 4:
                        key = 103;
                        break;
                    case 5:
                        key = 97;
                        break;
                    default:
                        key = 114;
                        break;
                }
                chars[i] = (char) (0xd ^ key ^ c);
            } while (length > ++i);
        }
        MAIN_VIEW_ERROR = new String(chars).intern();
    }

    /**
     * Lets InnerDataSetObserver reach the private rebuild from the same package.
     */
    static void requestRebuild(ExpandableInnerListView view) {
        view.rebuild();
    }

    public ExpandableInnerListView(Context context) {
        this(context, null);
    }

    public ExpandableInnerListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableInnerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        observer = new InnerDataSetObserver(this, null);
    }

    /**
     * Moves the observer from the previous adapter to the new one so that only the current
     * adapter's changes trigger rebuilds.
     */
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            if (observer != null) this.adapter.unregisterDataSetObserver(observer);
        }

        this.adapter = adapter;
        if (observer != null) this.adapter.registerDataSetObserver(observer);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
        mainView.setOnClickListener(v -> toggle());
        // Rebuilds at once so the new header replaces whatever was shown before.
        observer.onInvalidated();
    }

    public void toggle() {
        expanded = !expanded;
        observer.onInvalidated();
    }

    private void rebuild() {
        // Clearing first matters because cached row views are added again, and a view that still
        // has this layout as parent cannot be added a second time.
        removeAllViews();
        setupMainLayout();
        setupInnerView();
    }

    public void setupMainLayout() {
        if (mainView == null) {
            throw new NullPointerException(MAIN_VIEW_ERROR);
        }

        addView(mainView);
    }

    public void setupInnerView() {
        if (expanded) return;

        int innerCounts = innerViews.size();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View reuseView = null;

            // Example: with 2 cached views and 4 items, positions 0 and 1 get their cached view as
            // convertView, positions 2 and 3 get null, and their new views are appended, leaving 4
            // cached.
            if (i < innerCounts) {
                reuseView = (View) innerViews.get(i);
            }

            View innerView = adapter.getView(i, reuseView, this);
            if (i >= innerCounts) {
                innerViews.add(innerView);
            }

            // A divider goes before every row, including the first, so one also separates the
            // header from the rows.
            if (dividerHeight > 0) {
                View dividerView = new View(getContext());
                dividerView.setBackground(new ColorDrawable(Color.LTGRAY));
                dividerView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Dimens.dpToPx(dividerHeight)));
                addView(dividerView);
            }

            addView(innerView);
        }
    }
}
