/*
 * Shows a grid of gallery items bound to a widget view model. The "model" binding adapter installs
 * a ViewModelRecyclerAdapter that uses this view as its item view creator, along with a touch
 * listener. That listener hands each event's action, raw Y and whether position 0 is completely
 * visible to the model's onScrolled, and the model's answer decides whether the grid still gets
 * the event. Each item is inflated from one layout into a holder that wraps the binding root.
 * Detaching removes the touch listener.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import lynx.remix.R;
import lynx.remix.gallery.vm.GalleryWidgetViewModel;
import lynx.remix.gallery.vm.IGalleryListItemViewModel;
import lynx.remix.gallery.vm.IGalleryWidgetViewModel;

/**
 * The grid of device photos and videos in the gallery tab of the media tray. Touches are offered
 * to the tray first (with whether the first cell is fully visible), so dragging the grid's top
 * can grow or shrink the tray.
 */
public class GalleryRecyclerView extends AutoResizeRecyclerGridView implements ViewModelRecyclerAdapter.ItemViewCreator<IGalleryListItemViewModel, GalleryRecyclerView.GalleryViewHolder> {

    /** Columns used when the layout gives no column width. */
    static final int DEFAULT_COLUMNS = 3;

    @BindingAdapter("model")
    public static void bindAndroidRecyclerView(final GalleryRecyclerView view, final IGalleryWidgetViewModel model) {
        // A null model only clears the adapter and returns early.
        if (model == null) {
            view.setAdapter(null);
            return;
        }
        // The model is cast to GalleryWidgetViewModel, so a binding must pass that class.
        view.setAdapter(new ViewModelRecyclerAdapter<>(view, (GalleryWidgetViewModel) model));
        view.setOnTouchListener((v, event) -> {
            // firstVisible is false for any layout manager other than a GridLayoutManager.
            boolean firstVisible = view.getLayoutManager() instanceof GridLayoutManager
                    && ((GridLayoutManager) view.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0;
            // Returning true consumes the event so the grid does not scroll. Raw Y is used because
            // the view itself may move while the tray is resized.
            return model.onScrolled(event.getActionMasked(), event.getRawY(), firstVisible);
        });
    }

    public GalleryRecyclerView(Context context) {
        this(context, null);
    }

    public GalleryRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With no item animator, rebinds and changes show up at once, without animation.
        setItemAnimator(null);
        // Only when the superclass has no positive column width, so a width set in the layout
        // keeps its own layout manager.
        if (_columnWidth <= 0) {
            setLayoutManager(new GridLayoutManager(context, DEFAULT_COLUMNS));
        }
    }

    @Override
    public int getItemLayoutType(IGalleryListItemViewModel viewModel) {
        return R.layout.gallery_list_item;
    }

    @Override
    public GalleryViewHolder createItemLayout(LayoutInflater inflater, ViewGroup parent, int itemLayoutType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, itemLayoutType, parent, false);
        return new GalleryViewHolder(binding);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the listener, which holds the model. A reattached grid gets no touch handling
        // until the binding adapter runs again.
        setOnTouchListener(null);
    }

    protected static class GalleryViewHolder extends ViewModelRecyclerAdapter.ViewHolder<IGalleryListItemViewModel> {
        public GalleryViewHolder(ViewDataBinding binding) {
            // The holder keeps only the root view, not the binding.
            super(binding.getRoot());
        }
    }
}
