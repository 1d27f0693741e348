/*
 * Holds a copy of a bot's suggested responses and maps each item's type case to one of three view
 * types, each with its own holder class. Binding gives the holder its item, a click listener that
 * reports the item and its current position to the presenter, and a touch listener that sets the
 * down state on holders that implement DownstateToggle and then lets the presenter decide whether
 * to consume the touch. The adapter remembers the RecyclerView it is attached to, so
 * updateViewsForClick can later find the clicked holder and take it out of its down state.
 */
package lynx.remix.chat.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.messagepath.model.Keyboards;

import java.util.ArrayList;
import java.util.List;

import lynx.remix.chat.presentation.SuggestedResponsePresenter;

/**
 * The row of suggested responses of a bot's keyboard: text and friend picker replies as text,
 * picture replies as pictures, other kinds as the unsupported item. Clicks and touches go to the
 * presenter; a pressed item is shown in its down state until the click is handled.
 */
public class SuggestedResponseAdapter extends RecyclerView.Adapter<SuggestedResponseViewHolder> {
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_UNSUPPORTED = 2;

    private final SuggestedResponsePresenter presenter;
    /**
     * Owned by the adapter; setItems copies into it, so later changes to the caller's list do not
     * reach the adapter.
     */
    private final List<Keyboards.SuggestedResponseItem> items = new ArrayList<>();
    private RecyclerView recyclerView;

    public SuggestedResponseAdapter(SuggestedResponsePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A null list simply empties the row; the whole data set is redrawn in either case.
     */
    public void setItems(List<Keyboards.SuggestedResponseItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public Keyboards.SuggestedResponseItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Friend picker replies share the text view type; every other case, including an unset
        // type, becomes the unsupported item.
        switch (items.get(position).getTypeCase()) {
            case TEXT_RESPONSE:
            case FRIEND_PICKER_RESPONSE:
                return TYPE_TEXT;
            case PICTURE_RESPONSE:
                return TYPE_PICTURE;
            default:
                return TYPE_UNSUPPORTED;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for updateViewsForClick and cleared on detach, so no view lookup happens after
        // detaching.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public SuggestedResponseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TEXT:
                return new SuggestedResponseTextViewHolder(SuggestedResponseTextViewHolder.inflateItemView(parent));
            case TYPE_PICTURE:
                // Only the picture holder is given the presenter.
                return new PictureSuggestedResponseViewHolder(PictureSuggestedResponseViewHolder.inflateItemView(parent), presenter);
            default:
                return new SuggestedResponseUnsupportedViewHolder(SuggestedResponseUnsupportedViewHolder.inflateItemView(parent));
        }
    }

    @Override
    public void onBindViewHolder(final SuggestedResponseViewHolder holder, int position) {
        final Keyboards.SuggestedResponseItem item = items.get(position);
        holder.setData(item);
        // The position is read at click time, not at bind time, because items can move after
        // binding; a holder being removed reports NO_POSITION and its click is dropped.
        holder.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                presenter.onSRClicked(item, v, current);
            }
        });
        // Down sets the pressed look and cancel clears it, but up does not: after a real click the
        // look is cleared by updateViewsForClick. If the presenter returns true for a touch, the
        // view's own touch handling is skipped, so no click is raised from it.
        holder.itemView.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (holder instanceof DownstateToggle) {
                if (action == MotionEvent.ACTION_DOWN) {
                    ((DownstateToggle) holder).setDownstate(true);
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    ((DownstateToggle) holder).setDownstate(false);
                }
            }
            return presenter.onSRViewHolderTouched(action, holder.getAdapterPosition());
        });
    }

    /** After a click was handled: the clicked item leaves its down state. */
    public void updateViewsForClick(View view, int position) {
        // Looks up by position first and falls back to the holder that contains the clicked view
        // when the position gives none, for instance before a new layout.
        RecyclerView.ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null && recyclerView != null && view != null) {
            holder = recyclerView.findContainingViewHolder(view);
        }
        if (holder instanceof DownstateToggle) {
            ((DownstateToggle) holder).setDownstate(false);
        }
    }
}
