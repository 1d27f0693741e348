package jalbetro.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of tab views (its children) joined to a ViewPager: a tab click shows its page, and the
 * shown page's tab is the selected one.
 */
public class LynxTabLayout extends LinearLayout {

    private ViewPager viewPager;

    public LynxTabLayout(Context context) {
        super(context);
    }

    public LynxTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new TabPageChangeListener(this));
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> viewPager.setCurrentItem(position));
        }
        selectTab(this, pager.getCurrentItem());
    }

    static void selectTab(LynxTabLayout tabLayout, int position) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setSelected(i == position);
        }
    }
}
