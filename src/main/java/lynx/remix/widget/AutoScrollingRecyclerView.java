package lynx.remix.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.EditText;

import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.util.KeyboardManipulator;

import rx.Observable;
import rx.functions.Action1;

/**
 * Adds data-binding hooks to a RecyclerView. Static adapters report scroll state to a boolean
 * callback and feed observable positions into setScrollToPosition, which defers the jump or smooth
 * scroll by posting it to the view. A nested scroll listener clears an EditText's focus and hides
 * the keyboard when the user starts dragging the list.
 */
public class AutoScrollingRecyclerView extends RecyclerView {

    /**
     * A subtype of Action1<Boolean> used as the parameter type of the isScrolling binding.
     */
    public interface Action1Boolean extends Action1<Boolean> {
    }

    @BindingAdapter("isScrolling")
    public static void bindAndroidRecyclerViewIsScrolling(RecyclerView recyclerView, Action1Boolean isScrollingSetter) {

        // Each call adds another listener. The callback gets true for any non-idle state, dragging
        // or settling, and false once scrolling stops.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != SCROLL_STATE_IDLE)
                    isScrollingSetter.call(true);
                else
                    isScrollingSetter.call(false);
            }
        });

    }

    @BindingAdapter("autoScroll")
    public static void bindAndroidRecyclerViewAutoScroll(AutoScrollingRecyclerView recyclerView, Observable<Boolean> autoScroll) {

        BindingHelpers.bindViewProperty(
                R.attr.autoScroll,
                recyclerView::setShouldAutoScroll,
                recyclerView,
                autoScroll,
                false);

    }

    /**
     * Positions from the observable reach setScrollToPosition with smooth set to true, through
     * BindingHelpers.bindViewProperty keyed by the smoothScrollToPosition attribute. The
     * scrollToPosition binding below does the same with smooth set to false.
     */
    @BindingAdapter("smoothScrollToPosition")
    public static void bindAndroidRecyclerViewSmoothScrollToPosition(AutoScrollingRecyclerView recyclerView, Observable<Integer> scrollToPosition) {

        BindingHelpers.bindViewProperty(
                R.attr.smoothScrollToPosition,
                (position) -> recyclerView.setScrollToPosition(position, true),
                recyclerView,
                scrollToPosition,
                0
        );
    }

    @BindingAdapter("scrollToPosition")
    public static void bindAndroidRecyclerViewScrollToPosition(AutoScrollingRecyclerView recyclerView, Observable<Integer> scrollToPosition) {

        BindingHelpers.bindViewProperty(
                R.attr.scrollToPosition,
                (position) -> recyclerView.setScrollToPosition(position, false),
                recyclerView,
                scrollToPosition,
                0
        );
    }

    public AutoScrollingRecyclerView(Context context) {
        super(context);
    }

    public AutoScrollingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollToPosition(int position, boolean smooth) {
        // Ignores negative positions, a missing adapter and positions past the item count. With 5
        // items, position 5 is still accepted while 6 is dropped.
        if (position < 0 || getAdapter() == null || getAdapter().getItemCount() < position)
            return;

        // Posting with zero delay runs the scroll on a later pass of the view's message queue, not
        // inside the caller. The smooth flag picks between an animated scroll and an immediate
        // jump.
        postDelayed(() -> {
            if (smooth)
                smoothScrollToPosition(position);
            else
                scrollToPosition(position);
        }, 0);
    }

    public void setShouldAutoScroll(boolean shouldAutoScroll) {

    }

    /**
     * Clears focus from an EditText and hides the keyboard once the user begins dragging the list.
     * It is attached with addOnScrollListener.
     */
    public static class DismissKeyboardOnScrollListener extends OnScrollListener {

        private final KeyboardManipulator keyboardManipulator;
        private final EditText editText;

        public DismissKeyboardOnScrollListener(KeyboardManipulator keyboardManipulator, EditText editText) {
            this.keyboardManipulator = keyboardManipulator;
            this.editText = editText;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Either collaborator may be null, and then the listener does nothing.
            if(editText == null || keyboardManipulator == null)
                return;

            // Only DRAGGING, a touch-driven scroll, dismisses the keyboard. SETTLING from a smooth
            // programmatic scroll and IDLE leave it open.
            if (newState == SCROLL_STATE_DRAGGING) {
                // Focus is cleared first, then keyboardManipulator hides the keyboard for the same
                // field.
                editText.clearFocus();
                keyboardManipulator.hideKeyBoard(editText);
            }
        }
    }
}
