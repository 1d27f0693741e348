/*
 * Grid recycler for stickers. Its three "model" binding adapters are chosen by the bound view
 * model's type: a sticker pack, a tab bar or a static list. Each installs a view-model adapter
 * that calls back into this view to pick a layout (tab cell for tab models, content cell
 * otherwise) and to inflate a data-bound holder. The pack adapter also forwards touches to the
 * media tray callback, and that listener is cleared when the view leaves the window. Item
 * animations are turned off.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.vm.widget.IStickerPackViewModel;
import lynx.remix.chat.vm.widget.IStickerStaticListViewModel;
import lynx.remix.chat.vm.widget.IStickerTabBarViewModel;
import lynx.remix.chat.vm.widget.IStickerTabViewModel;
import lynx.remix.chat.vm.widget.IStickerViewModel;
import lynx.remix.chat.vm.widget.StickerPackViewModel;
import lynx.remix.chat.vm.widget.StickerTabBarViewModel;

public class StickerRecyclerView extends AutoResizeRecyclerGridView implements ViewModelRecyclerAdapter.ItemViewCreator<IStickerViewModel, StickerRecyclerView.StickerViewHolder> {
    /**
     * getItemLayoutType reads these static layout ids each time it picks a layout for an item.
     */
    public static int CONTENT_LAYOUT = R.layout.sticker_cell;
    public static int TAB_LAYOUT = R.layout.sticker_tab_cell;

    @BindingAdapter("model")
    public static void bindAndroidRecyclerView(StickerRecyclerView stickerRecyclerView, IStickerPackViewModel viewModel) {
        // Casts to the concrete pack view model, so any other implementation of the interface
        // throws ClassCastException.
        stickerRecyclerView.setAdapter(new ViewModelRecyclerAdapter<>(stickerRecyclerView, (StickerPackViewModel) viewModel));
        stickerRecyclerView.setOnTouchListener((v, event) -> {
            // The callback is looked up on each touch, so one set on the view model after binding
            // is still used.
            StickerPackViewModel vm = ((StickerPackViewModel) viewModel);
            KikChatFragment.MediaTrayCallback callback = vm.getMediaTrayCallback();
            if (callback != null) {
                // The last argument is true only when item 0 is fully visible, that is, the grid
                // is scrolled to its top. The layout manager must be a GridLayoutManager. The
                // callback's result decides whether the touch is consumed.
                return vm.getMediaTrayCallback().onTouch(event.getActionMasked(), event.getRawY(), ((GridLayoutManager) (stickerRecyclerView.getLayoutManager())).findFirstCompletelyVisibleItemPosition() == 0);
            }

            // With no callback, false lets the recycler handle the touch itself.
            return false;
        });
    }

    @BindingAdapter("model")
    public static void bindAndroidRecyclerView(StickerRecyclerView stickerRecyclerView, IStickerTabBarViewModel viewModel) {
        // The tab bar gets only an adapter: no touch forwarding and no extra decoration.
        stickerRecyclerView.setAdapter(new ViewModelRecyclerAdapter<>(stickerRecyclerView, (StickerTabBarViewModel) viewModel));

    }

    @BindingAdapter("model")
    public static void bindAndroidRecyclerView(StickerRecyclerView stickerRecyclerView, IStickerStaticListViewModel viewModel) {
        // Unlike the other two adapters, the static-list model is passed without a cast.
        stickerRecyclerView.setAdapter(new ViewModelRecyclerAdapter<>(stickerRecyclerView, viewModel));
        RecyclerView.LayoutManager layoutManager = stickerRecyclerView.getLayoutManager();
        // Three columns are set only when a GridLayoutManager is in use; other managers keep their
        // layout.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanCount(3);
        }
        stickerRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each item gets half of 34dp on its left and right, so adjacent columns are 34dp
                // apart. The pixel value is computed again on each offset query.
                outRect.left = outRect.right = KikApplication.dipToPixels(34) / 2;
            }
        });
    }

    public StickerRecyclerView(Context context) {
        // Delegates with null attributes so both constructors share the setup below.
        this(context, null);
    }

    public StickerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With no item animator, item changes are applied without animation.
        setItemAnimator(null);
    }

    @Override
    public int getItemLayoutType(IStickerViewModel iStickerViewModel) {
        // Tab view models get the tab cell; every other sticker model gets the content cell.
        if (iStickerViewModel instanceof IStickerTabViewModel)
            return TAB_LAYOUT;
        else
            return CONTENT_LAYOUT;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The removed touch listener captures the bound view model. Only the pack binding adapter
        // installs it again.
        setOnTouchListener(null);
    }

    @Override
    public StickerViewHolder createItemLayout(LayoutInflater layoutInflater, ViewGroup parent, int resId) {
        // attachToParent is false, and only the root is kept in the holder.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, resId, parent, false);
        return new StickerViewHolder(binding);
    }

    protected static class StickerViewHolder extends ViewModelRecyclerAdapter.ViewHolder<IStickerViewModel> {
        public StickerViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }
}
