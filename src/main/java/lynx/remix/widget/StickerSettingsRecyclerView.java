/*
 * Recycler for the sticker settings list. Active packs can be dragged to reorder, and inactive
 * packs sit under a header. The "model" adapter installs a view-model adapter, a section-header
 * decoration, a divider decoration and an ItemTouchHelper over the same view model. Each item's
 * active or inactive layout id doubles as its section id, so only the inactive section gets a real
 * header. Holders start drags from their handle, and inactive ones reset the download view before
 * each rebind.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.OnRebindCallback;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import lynx.remix.R;
import lynx.remix.chat.vm.IStickerSettingsViewModel;
import lynx.remix.chat.vm.widget.IStickerSettingsActiveListItem;
import lynx.remix.chat.vm.widget.IStickerSettingsInactiveListItem;
import lynx.remix.chat.vm.widget.IStickerSettingsListItem;
import lynx.remix.chat.vm.widget.StickerSettingsViewModel;

public class StickerSettingsRecyclerView extends RecyclerView implements RecyclerHeadersDecoration.SectionHeaderProvider, ViewModelRecyclerAdapter.ItemViewCreator<IStickerSettingsListItem, StickerSettingsRecyclerView.StickerSettingsViewHolder> {

    public static int ACTIVE_LIST_ITEM = R.layout.sticker_settings_active_list_item;
    public static int INACTIVE_LIST_ITEM = R.layout.sticker_settings_inactive_list_item;
    public static int HEADER_LAYOUT = R.layout.sticker_settings_header;

    /**
     * Set by the binding adapter. Holders call startDrag on it, so it must be set before an active
     * item's handle is pressed.
     */
    private ItemTouchHelper itemTouchHelper;

    @BindingAdapter("model")
    public static void bindAndroidRecyclerView(StickerSettingsRecyclerView stickerSettingsRecyclerView, IStickerSettingsViewModel viewModel) {
        // The cast requires a StickerSettingsViewModel; any other implementation of the interface
        // throws ClassCastException.
        stickerSettingsRecyclerView.setAdapter(new ViewModelRecyclerAdapter<>(stickerSettingsRecyclerView, (StickerSettingsViewModel) viewModel));
        RecyclerHeadersDecoration decoration = new RecyclerHeadersDecoration(stickerSettingsRecyclerView);
        stickerSettingsRecyclerView.addItemDecoration(decoration);
        stickerSettingsRecyclerView.addItemDecoration(new IndentedSectionDividerItemDecoration(stickerSettingsRecyclerView.getContext(), R.drawable.sticker_recycler_view_divider, viewModel));
        // setItemTouchHelper also attaches the helper to this view.
        stickerSettingsRecyclerView.setItemTouchHelper(new ItemTouchHelper(new ViewModelItemTouchHelperCallback(viewModel, stickerSettingsRecyclerView)));
    }

    public StickerSettingsRecyclerView(Context context) {
        super(context);
    }

    public StickerSettingsRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerSettingsRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getItemLayoutType(IStickerSettingsListItem stickerSettingsListItem) {
        // Layout choice follows isPackActive, and that same id is later read back as the item's
        // view type and section.
        return stickerSettingsListItem.isPackActive() ? ACTIVE_LIST_ITEM : INACTIVE_LIST_ITEM;
    }

    @Override
    public StickerSettingsViewHolder createItemLayout(LayoutInflater layoutInflater, ViewGroup parent, int resId) {
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, resId, parent, false);
        return new StickerSettingsViewHolder(binding);
    }

    @Override
    public long getSectionId(int position) {
        // Items with the same view type form one section. getHeaderViewForSection and dragEnabled
        // compare these values with the layout ids, so the adapter's view types have to be those
        // ids.
        return getAdapter().getItemViewType(position);
    }

    @Override
    public View getHeaderViewForSection(long sectionId, RecyclerView parent) {
        // Only the inactive section gets the header layout, inflated without attaching to parent.
        if (sectionId == INACTIVE_LIST_ITEM) {
            return LayoutInflater.from(getContext()).inflate(HEADER_LAYOUT, parent,false);
        }

        // Every other section gets an empty zero-sized view, so no header shows.
        View space = new View(getContext());
        space.setLayoutParams(new LayoutParams(0, 0));

        return space;
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
        // Attaching here connects the helper's drag and swipe handling to this recycler.
        this.itemTouchHelper.attachToRecyclerView(this);
    }

    /**
     * Not static, so holders can reach the enclosing view's itemTouchHelper to start drags.
     */
    public class StickerSettingsViewHolder extends ViewModelRecyclerAdapter.ViewHolder<IStickerSettingsListItem> implements IItemTouchHelperViewHolder {
        @Nullable
        @BindView(R.id.pack_reorder_icon)
        protected View _handle;

        @Nullable
        @BindView(R.id.download_view)
        protected DownloadImageView _downloadView;

        private IStickerSettingsListItem item;

        /**
         * Non-null once registered, which keeps the callback from being added to the same binding
         * twice when the holder is bound again.
         */
        private OnRebindCallback rebindCallback;

        public StickerSettingsViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }

        @Override
        public View bind(IStickerSettingsListItem item) {
            this.item = item;

            // The superclass bind runs first, and ButterKnife then looks up the optional views in
            // the root it returns.
            View root = super.bind(this.item);
            ButterKnife.bind(this, root);

            if (item instanceof IStickerSettingsActiveListItem) {
                if (_handle != null) {
                    // Each bind of an active item sets a new listener in place of the old one.
                    // Returning false lets the handle's own touch handling continue.
                    _handle.setOnTouchListener((v, event) -> {
                        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                            // A press on the handle starts the drag at once, with no long press
                            // needed.
                            itemTouchHelper.startDrag(StickerSettingsViewHolder.this);
                        }
                        return false;
                    });
                }
            } else if (item instanceof IStickerSettingsInactiveListItem && rebindCallback == null) {
                // Before every rebind, the download view is reset. The callback is added once,
                // on the first bind of an inactive item.
                rebindCallback = new OnRebindCallback() {
                    @Override
                    public boolean onPreBind(ViewDataBinding binding) {
                        // _downloadView is absent from layouts without that view, since the binder
                        // looks it up optionally.
                        if (_downloadView != null)
                            _downloadView.onRebind();
                        // Returns the default onPreBind result, so the rebind itself still goes
                        // ahead.
                        return super.onPreBind(binding);
                    }
                };
                DataBindingUtil.getBinding(root).addOnRebindCallback(rebindCallback);
            }

            return root;
        }

        @Override
        public boolean swipeEnabled() {
            // Swipe gestures are disabled for every settings row.
            return false;
        }

        @Override
        public boolean dragEnabled() {
            // Drag is allowed only for holders still in the adapter (not NO_POSITION) that use the
            // active layout, so inactive packs can't be reordered.
            return getAdapterPosition() != RecyclerView.NO_POSITION && getItemViewType() == ACTIVE_LIST_ITEM;
        }
    }
}
