/*
 * Connects RecyclerView drag and swipe gestures to a view model. Each holder decides through
 * IItemTouchHelperViewHolder whether it can be dragged vertically or swiped sideways; moves and
 * swipes are forwarded to the view model, and drops are only allowed between items of the same
 * view type. onChildDraw tracks the held item in selectedHolder, reports when a drag starts and
 * when it is released, and keeps the item from crossing the end of its type section or rising
 * above position 0. Below API 21 it also moves two separate shadow views along with the item.
 */
package lynx.remix.widget;

import android.graphics.Canvas;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.sdkutils.DeviceVersion;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;

public class ViewModelItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final int noFlags = 0;
    private final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
    private final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;

    private IRecyclerViewTouchHelperViewModel viewModel;

    // Shadow dimensions in pixels
    private final int shadowHeight = KikApplication.dipToPixels(8.0F);
    private final int topShadowOffset = KikApplication.dipToPixels(6.0F);
    private final int bottomShadowOffset = KikApplication.dipToPixels(2.0F);

    private View topShadowView;
    private View bottomShadowView;

    /**
     * The item currently being dragged; set on the first active draw with a valid position and
     * cleared when that item's inactive draw arrives.
     */
    private RecyclerView.ViewHolder selectedHolder;

    /**
     * Below API 21 the RecyclerView must already have a ViewGroup parent when this is constructed,
     * because the shadow views are added to it.
     */
    public ViewModelItemTouchHelperCallback(final IRecyclerViewTouchHelperViewModel viewModel, final RecyclerView recyclerView) {
        this.viewModel = viewModel;
        if (DeviceVersion.lessThan(Build.VERSION_CODES.LOLLIPOP)) {
            /* Below API 21 the drag shadows are separate views added next to the RecyclerView.
            Keep references so that their Y position can be set in onChildDraw. */
            topShadowView = new View(recyclerView.getContext());
            topShadowView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, shadowHeight));
            topShadowView.setBackgroundResource(R.drawable.shadow_top);
            topShadowView.setVisibility(View.GONE);

            bottomShadowView = new View(recyclerView.getContext());
            bottomShadowView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, shadowHeight));
            bottomShadowView.setBackgroundResource(R.drawable.shadow_bottom);
            bottomShadowView.setVisibility(View.GONE);
            ((ViewGroup) recyclerView.getParent()).addView(topShadowView);
            ((ViewGroup) recyclerView.getParent()).addView(bottomShadowView);
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Every holder in the list must implement IItemTouchHelperViewHolder, or this cast fails.
        final IItemTouchHelperViewHolder itemTouchHelperViewHolder = (IItemTouchHelperViewHolder) viewHolder;
        final int dragFlag = itemTouchHelperViewHolder.dragEnabled() ? dragFlags : noFlags;
        final int swipeFlag = itemTouchHelperViewHolder.swipeEnabled() ? swipeFlags : noFlags;

        return makeMovementFlags(dragFlag, swipeFlag);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Only adapter positions are passed on; returning true tells ItemTouchHelper the item has
        // moved to the target position.
        viewModel.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // ignore the direction, just let the viewModel handle it
        viewModel.onSwipe();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        // This is called while an item is being dragged (isCurrentlyActive = true), or after it is released (isCurrentlyActive = false)

        if (isCurrentlyActive) {
            // keep the dragged item from moving past the end of its type section or above the first item
            if (this.selectedHolder == viewHolder) {
                // The clamp applies only once selectedHolder is set, that is, from the second
                // active draw of a drag onward.
                final boolean isTypeBoundary = isTypeBoundary(recyclerView, viewHolder);
                final boolean isFirstItem = isFirstItem(viewHolder);
                // The last item of a type section has dY capped at 0 and can only move up;
                // position 0 has dY floored at 0 and can only move down; an item that is both
                // cannot move.
                if (isTypeBoundary && isFirstItem) {
                    dY = 0f;
                } else if (isTypeBoundary) {
                    dY = Math.min(dY, 0f);
                } else if (isFirstItem) {
                    dY = Math.max(dY, 0f);
                }
            }

            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

            if (this.selectedHolder == null) {
                final int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    this.selectedHolder = viewHolder;
                    // The first active draw for a holder with a valid position marks the start of
                    // the drag.
                    viewModel.onItemLongClicked(position);
                    if (DeviceVersion.lessThan(Build.VERSION_CODES.LOLLIPOP)) {
                        topShadowView.setVisibility(View.VISIBLE);
                        bottomShadowView.setVisibility(View.VISIBLE);
                    }
                }
            }

            if (DeviceVersion.lessThan(Build.VERSION_CODES.LOLLIPOP) && selectedHolder == viewHolder) {
                // The top shadow sits topShadowOffset above the item and the bottom one
                // bottomShadowOffset below it, both shifted by the clamped dY; an item with top
                // 100 px, height 50 and offsets 12 and 4 gives 88 + dY and 154 + dY.
                final int topY = selectedHolder.itemView.getTop() - topShadowOffset;
                final int bottomY = selectedHolder.itemView.getTop() + selectedHolder.itemView.getHeight() + bottomShadowOffset;
                topShadowView.setY(topY + dY);
                bottomShadowView.setY(bottomY + dY);
            }
        } else { // the drag is released
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

            // Only the tracked holder ends the drag; inactive draws of other items pass straight
            // through.
            if (this.selectedHolder == viewHolder) {
                final int position = selectedHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The release is reported only if the item still has an adapter position, but
                    // the selection and shadows are cleared either way.
                    viewModel.onItemLongClickReleased(position);
                }
                this.selectedHolder = null;
                if (DeviceVersion.lessThan(Build.VERSION_CODES.LOLLIPOP)) {
                    topShadowView.setVisibility(View.GONE);
                    bottomShadowView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean canDropOver(final RecyclerView recyclerView,
                               final RecyclerView.ViewHolder current,
                               final RecyclerView.ViewHolder target) {
        // Only allow drops if the source and target position are both valid, and the holder types are the same.
        final int currentPos = current.getAdapterPosition();
        final int targetPos = target.getAdapterPosition();
        return (currentPos != RecyclerView.NO_POSITION) &&
                (targetPos != RecyclerView.NO_POSITION) &&
                (current.getItemViewType() == target.getItemViewType());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Drags are started by the caller, not by a long press.
        return false;
    }

    private boolean isTypeBoundary(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int pos = viewHolder.getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            // An item without a position counts as a boundary, so it cannot be dragged down.
            return true;
        }

        // For the last item nextPos equals pos, so the end of the list is not treated as a type
        // boundary.
        final int nextPos = pos + 1 >= recyclerView.getAdapter().getItemCount() ? pos : pos + 1;
        final boolean hasTypeBoundary = recyclerView.getAdapter().getItemViewType(pos) !=
                recyclerView.getAdapter().getItemViewType(nextPos);

        return hasTypeBoundary;
    }

    private boolean isFirstItem(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition() == 0;
    }
}
