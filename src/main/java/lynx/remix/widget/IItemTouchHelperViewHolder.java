package lynx.remix.widget;

/**
 * A view holder that tells ViewModelItemTouchHelperCallback whether its row may be dragged or
 * swiped.
 */
public interface IItemTouchHelperViewHolder {

    boolean swipeEnabled();

    boolean dragEnabled();
}
