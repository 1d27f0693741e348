package lynx.remix.widget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A view pager whose pages come from a list view model through a ViewModelPagerAdapter; the
 * subclass names the layout that each page is inflated from.
 */
public abstract class AbstractViewModelViewPager extends ViewPager implements ViewModelPagerAdapter.ItemViewCreator {

    public AbstractViewModelViewPager(Context context) {
        super(context);
    }

    public AbstractViewModelViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @LayoutRes
    public abstract int getResourceLayoutId();
}
