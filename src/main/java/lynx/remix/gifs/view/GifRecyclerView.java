/*
 * A RecyclerView for GIF results whose layout depends on the bound model. Featured results get a
 * GridLayoutManager of gif sets, and search results get a vertical StaggeredGridLayoutManager of
 * list items. Both bindings install a ViewModelRecyclerAdapter that uses this view to choose
 * layouts and create holders. They also install a touch listener that reports each touch's action,
 * raw Y and whether item 0 is fully visible to the page model's onScrolled. Span count is 2 in
 * portrait and 3 otherwise and is reapplied on configuration change. Every item gets 1 dip of
 * margin on each side.
 */
package lynx.remix.gifs.view;

import android.content.Context;
import android.content.res.Configuration;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.primitives.Ints;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.gifs.vm.AbstractGifPageViewModel;
import lynx.remix.gifs.vm.IGifFeaturedResultsViewModel;
import lynx.remix.gifs.vm.IGifItemViewModel;
import lynx.remix.gifs.vm.IGifListItemViewModel;
import lynx.remix.gifs.vm.IGifSearchResultsViewModel;
import lynx.remix.gifs.vm.IGifSetViewModel;
import lynx.remix.widget.ViewModelRecyclerAdapter;

public class GifRecyclerView<GifItemViewModel extends IGifItemViewModel> extends RecyclerView implements ViewModelRecyclerAdapter.ItemViewCreator<GifItemViewModel, GifRecyclerView.GifListItemViewHolder> {
    private OnTouchListener touchListener;

    @BindingAdapter("model")
    public static void bindAndroidRecyclerView(final GifRecyclerView<IGifSetViewModel> view, final IGifFeaturedResultsViewModel model) {
        // Both overloads cast their model to AbstractGifPageViewModel, so a model that does not
        // extend it fails with ClassCastException.
        final AbstractGifPageViewModel pageVm = (AbstractGifPageViewModel) model;
        view.setAdapter(new ViewModelRecyclerAdapter<>(view, pageVm));
        view.setLayoutManager(new GridLayoutManager(view.getContext(), view.getSpanCount()));
        view.touchListener = (v, event) -> {
            GridLayoutManager layout = (GridLayoutManager) view.getLayoutManager();
            int itemPosition = layout.findFirstCompletelyVisibleItemPosition();
            boolean isFirstItem = itemPosition == 0;

            return pageVm.onScrolled(event.getActionMasked(), event.getRawY(), isFirstItem);
        };
        view.setOnTouchListener(view.touchListener);
    }


    @BindingAdapter("model")
    public static void bindAndroidRecyclerView(final GifRecyclerView<IGifListItemViewModel> view, final IGifSearchResultsViewModel model) {
        final AbstractGifPageViewModel pageVm = (AbstractGifPageViewModel) model;
        view.setAdapter(new ViewModelRecyclerAdapter<>(view, pageVm));
        view.setLayoutManager(new StaggeredGridLayoutManager(view.getSpanCount(), StaggeredGridLayoutManager.VERTICAL));
        view.touchListener = (v, event) -> {
            StaggeredGridLayoutManager layout = (StaggeredGridLayoutManager) view.getLayoutManager();
            // A staggered layout reports one first fully visible position per span, such as [0, 1]
            // with two columns; Ints.contains is true if any span starts at item 0.
            int[] itemPosition = layout.findFirstCompletelyVisibleItemPositions(null);
            boolean isFirstItem = Ints.contains(itemPosition, 0);

            return pageVm.onScrolled(event.getActionMasked(), event.getRawY(), isFirstItem);
        };
        view.setOnTouchListener(view.touchListener);
    }

    public GifRecyclerView(final Context context) {
        this(context, null);
    }

    public GifRecyclerView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        this.setItemAnimator(null);

        // Leave a one dip gap around every item
        addItemDecoration(new ItemDecoration() {
            private int dividerPx = KikApplication.dipToPixels(1.0F);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                // Neighbouring items each add 1 dip, so the gap between two items is 2 dips and
                // the outer edges get 1.
                outRect.left = dividerPx;
                outRect.right = dividerPx;
                outRect.bottom = dividerPx;
                outRect.top = dividerPx;
            }
        });

    }

    @Override
    public int getItemLayoutType(GifItemViewModel vm) {
        // The layout id returned here is also the view type that reaches createItemLayout; list
        // items use gif_list_item and sets use gif_set_list_item.
        if (vm instanceof IGifListItemViewModel) {
            return R.layout.gif_list_item;
        } else if (vm instanceof IGifSetViewModel) {
            return R.layout.gif_set_list_item;
        }

        return 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // touchListener is null until a model is bound, so attaching before binding sets no
        // listener.
        this.setOnTouchListener(touchListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Removes the listener once detached; it is set again on attach.
        this.setOnTouchListener(null);
    }

    @Override
    public GifListItemViewHolder createItemLayout(LayoutInflater inflater, ViewGroup parent, int type) {
        // type is the layout id from getItemLayoutType, passed straight to inflate.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, type, parent, false);

        return new GifListItemViewHolder(binding);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Span count depends on orientation, so it is read again here and pushed into whichever of
        // the two layout managers is installed; any other manager is left alone.
        final RecyclerView.LayoutManager layoutManager = getLayoutManager();
        final int spanCount = getSpanCount();

        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanCount(spanCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) layoutManager).setSpanCount(spanCount);
        }
    }

    public int getSpanCount() {
        // Orientation comes from the application helper at call time, not from the configuration
        // passed to onConfigurationChanged.
        return KikApplication.inPortraitOrientation() ? 2 : 3;
    }

    /**
     * Not static, so the holder can use the view's GifItemViewModel type parameter in bind.
     */
    public class GifListItemViewHolder extends ViewModelRecyclerAdapter.ViewHolder<GifItemViewModel> {
        private final ViewDataBinding binding;

        public GifListItemViewHolder(final ViewDataBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        @Override
        public View bind(final GifItemViewModel item) {
            // 20 is the generated binding variable id for the view model
            binding.setVariable(20, item);
            binding.executePendingBindings();

            return itemView;
        }
    }
}
