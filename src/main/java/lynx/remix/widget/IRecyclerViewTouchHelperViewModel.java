package lynx.remix.widget;

/**
 * The view model behind a list whose rows can be dragged and swiped (see
 * ViewModelItemTouchHelperCallback). Positions are adapter positions.
 */
public interface IRecyclerViewTouchHelperViewModel {

    /** A dragged row moved from fromPos to toPos. */
    void onItemMoved(int fromPos, int toPos);

    /** A row was swiped away. */
    void onSwipe();

    /** A drag started on the row at position. */
    void onItemLongClicked(int position);

    /** The dragged row was released at position. */
    void onItemLongClickReleased(int position);
}
