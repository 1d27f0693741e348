/*
 * Pager for sticker packs. Its "model" adapter installs a view-model pager adapter over the widget
 * view model and registers that same model for page-change callbacks. getResourceLayoutId gives
 * the base pager its layout.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;

import lynx.remix.R;
import lynx.remix.chat.vm.widget.IStickerWidgetViewModel;
import lynx.remix.chat.vm.widget.StickerWidgetViewModel;

/**
 * A pager that, when bound with a {@link IStickerWidgetViewModel}, uses a {@link ViewModelPagerAdapter} to show
 * its sticker packs.
 */
public class StickerPackViewPager extends AbstractViewModelViewPager {

    @BindingAdapter("model")
    public static void bindStickerPackViewPager(StickerPackViewPager stickerPackViewPager, IStickerWidgetViewModel viewModel) {
        // The cast requires the bound model to be a StickerWidgetViewModel; any other
        // implementation of the interface throws ClassCastException here.
        stickerPackViewPager.setAdapter(new ViewModelPagerAdapter<>(stickerPackViewPager, (StickerWidgetViewModel) viewModel, stickerPackViewPager.getContext()));
        // The view model itself is the page-change listener, so it sees page scrolls and
        // selections directly.
        stickerPackViewPager.addOnPageChangeListener(viewModel);
    }

    public StickerPackViewPager(Context context) {
        super(context);
    }

    public StickerPackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @LayoutRes
    public int getResourceLayoutId() {
        // The base pager reads its layout id through this method.
        return R.layout.fragment_sticker_pack_view;
    }
}
