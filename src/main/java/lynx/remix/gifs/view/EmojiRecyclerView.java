/*
 * A grid of emoji items driven by a page view model. The model binding installs a
 * ViewModelRecyclerAdapter that uses this view as its item creator. It also installs a touch
 * listener that passes each touch's action, raw Y and whether item 0 is fully visible to the page
 * model's onScrolled. Every item inflates gif_emoji_list_item through data binding and gets its
 * view model in the holder's bind. The listener is kept in a field so detach can remove it and
 * attach can put it back.
 */
package lynx.remix.gifs.view;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lynx.remix.R;
import lynx.remix.gifs.vm.AbstractGifPageViewModel;
import lynx.remix.gifs.vm.IGifEmojiListViewModel;
import lynx.remix.gifs.vm.IGifEmojiViewModel;
import lynx.remix.widget.AutoResizeRecyclerGridView;
import lynx.remix.widget.ViewModelRecyclerAdapter;

public class EmojiRecyclerView extends AutoResizeRecyclerGridView implements ViewModelRecyclerAdapter.ItemViewCreator<IGifEmojiViewModel, EmojiRecyclerView.GifEmojiViewHolder> {
    private OnTouchListener touchListener;

    @BindingAdapter("model")
    public static void bindAndroidRecyclerView(final EmojiRecyclerView view, final IGifEmojiListViewModel model) {
        // The model is cast to AbstractGifPageViewModel, so binding an IGifEmojiListViewModel that
        // does not extend it throws ClassCastException.
        final AbstractGifPageViewModel pageVm = (AbstractGifPageViewModel) model;
        view.setAdapter(new ViewModelRecyclerAdapter<>(view, pageVm));
        view.touchListener = (v, event) -> {
            GridLayoutManager layout = (GridLayoutManager) view.getLayoutManager();
            // isFirstItem is true only when position 0 is completely visible. A partly hidden
            // first row, or no fully visible item (-1), gives false.
            int itemPosition = layout.findFirstCompletelyVisibleItemPosition();
            boolean isFirstItem = itemPosition == 0;

            // The listener returns onScrolled's result, so true consumes the touch before the
            // RecyclerView's own touch handling sees it.
            return pageVm.onScrolled(event.getActionMasked(), event.getRawY(), isFirstItem);
        };
        view.setOnTouchListener(view.touchListener);
    }

    public EmojiRecyclerView(final Context context) {
        this(context, null);
    }

    public EmojiRecyclerView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);

        this.setItemAnimator(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // touchListener stays null until a model is bound, so attaching before binding installs no
        // listener.
        setOnTouchListener(touchListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Removes the listener once the view leaves the window; it is set again on attach.
        setOnTouchListener(null);
    }

    @Override
    public GifEmojiViewHolder createItemLayout(LayoutInflater inflater, ViewGroup parent, int type) {
        // type is the layout resource id returned by getItemLayoutType, so it goes straight to
        // inflate.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, type, parent, false);

        return new GifEmojiViewHolder(binding);
    }

    @Override
    public int getItemLayoutType(IGifEmojiViewModel vm) {
        return R.layout.gif_emoji_list_item;
    }

    public static class GifEmojiViewHolder extends ViewModelRecyclerAdapter.ViewHolder<IGifEmojiViewModel> {
        private final ViewDataBinding binding;

        public GifEmojiViewHolder(final ViewDataBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        @Override
        public View bind(final IGifEmojiViewModel item) {
            // 20 is the generated binding variable id for the view model
            binding.setVariable(20, item);
            binding.executePendingBindings();

            return itemView;
        }
    }
}
