/*
 * A list of inline bot suggestions that grows or shrinks its height to fit the number of rows.
 * `setInlineAdapter` must be called first, since the other methods use the adapter without a null
 * check. Showing results or a state row expands the hidden list, or animates a resize when it is
 * already visible. The height is the row count times the item height, capped by a maximum that
 * depends on orientation and on whether the media tray is showing. The `hiding` flag stops tray
 * changes from resizing the list while its collapse animation runs.
 */
package lynx.remix.chat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;

import com.fenterex.view.adapters.AbstractBotsAdapter;
import com.fenterex.view.adapters.InlineBotSuggestionAdapter;

import java.util.List;

import kik.core.datatypes.KikContact;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.vm.contacts.ContactListViewModel;
import lynx.remix.util.ViewUtils;
import lynx.remix.widget.TransparentListView;

public class InlineBotListView extends TransparentListView implements InlineBotView {

    private InlineBotSuggestionAdapter adapter;

    /**
     * Read by `computeListHeight`; in landscape it lowers the height cap.
     */
    private boolean mediaTrayVisible;

    /**
     * True from the start of the collapse animation until it ends; `setMediaTrayVisible` checks
     * it.
     */
    private boolean hiding;

    public InlineBotListView(Context context) {
        this(context, null);
    }

    public InlineBotListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InlineBotListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setInlineAdapter(InlineBotSuggestionAdapter adapter) {
        setAdapter(adapter);
        // The same adapter is set on the list and kept here, so counts and states come from what
        // is displayed.
        this.adapter = adapter;
    }

    @Override
    public void showInlineBotList(List<KikContact> botResults) {
        adapter.setViewModel(new ContactListViewModel(botResults));
        disableOverscroll();
        setAlpha(1f);
        resizeList(botResults.size());
        // Posted so the selection resets after the list has processed the adapter's new data.
        post(this::setSelectionAfterHeaderView);
    }

    @Override
    public boolean isVisible() {
        return ViewUtils.isVisible(this);
    }

    @Override
    public void hideList() {
        if (ViewUtils.isVisible(this)) {
            hiding = true;
            ViewUtils.hideViewByCollapsingVertically(this, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    hiding = false;
                }
            });
        }
    }

    @Override
    public void showLoadingState() {
        // With results already on screen, loading only dims them to 0.6 alpha; otherwise a loading
        // row replaces the content.
        if (isVisible() && !adapter.isEmpty()) {
            setAlpha(0.6f);
        } else {
            showState(AbstractBotsAdapter.State.LOADING);
        }
    }

    /**
     * Expands the list if it isn't visible yet.
     */
    private void disableOverscroll() {

        if (!ViewUtils.isVisible(this)) { //If the list isn't visible already, expand it.
            expandList();
        }
    }

    @Override
    public void showErrorState() {
        showState(AbstractBotsAdapter.State.ERROR);
    }

    @Override
    public void showNoResultsState() {
        showState(AbstractBotsAdapter.State.NO_RESULTS);
    }

    @Override
    public void configurationChanged() {
        // Recomputes the height because the cap depends on orientation.
        resizeList(adapter.getCount());
    }

    @Override
    public void setMediaTrayVisible(boolean visible) {
        this.mediaTrayVisible = visible;
        if (!hiding) { //Resize list unless currently being hidden.
            resizeList(adapter.getCount());
        }
    }

    /**
     * The adapter switch is posted, and the list is sized for exactly one row, the state row.
     * Expansion of a hidden list starts right away, sized from the adapter's count at that moment.
     */
    private void showState(AbstractBotsAdapter.State state) {
        setAlpha(1f);
        post(() -> {
            adapter.setState(state);
            resizeList(1);
        });
        disableOverscroll();
    }

    private void expandList() {
        final int newHeight = computeListHeight(adapter.getCount());

        ViewUtils.setVisible(this);
        // Expands from hidden to the computed height over 200 with no delay.
        ViewUtils.showViewByExpandingVertically(this,
                newHeight, null, null, 200, 0L);
    }

    /**
     * Compares against the current measured height: growing animates over 100, shrinking over 300,
     * and an equal height does nothing.
     */
    private void resizeList(int numResults) {
        final int newHeight = computeListHeight(numResults);

        final int oldHeight = getMeasuredHeight();
        if (newHeight > oldHeight) {
            Animator animator =
                    ViewUtils.getExpandAnimator(this, newHeight,
                            null, null, 100L, 0L);
            animator.start();
        } else if (newHeight < oldHeight) {
            Animator animator =
                    ViewUtils.getCollapseAnimator(this, newHeight, null, 300L);
            animator.start();
        }
    }

    /**
     * In portrait the cap is the suggestion list height. In landscape it is one item height times
     * 1.5, or times 1 while the tray shows. With 60 px items in landscape without the tray, 4
     * results give min(90, 240) = 90.
     */
    private int computeListHeight(int numResults) {
        int dimen = R.dimen.inline_bot_suggestion_list_height;
        float factor = 1f;
        if (KikApplication.inLandscapeOrientation()) {
            factor = mediaTrayVisible ? 1f : 1.5f;
            dimen = R.dimen.contacts_list_item_height;
        }
        final int maxHeight =
                (int) (KikApplication.getPixelSizeFromDimen(dimen) * factor);
        final int realUsedHeight =
                numResults * KikApplication.getPixelSizeFromDimen(
                        R.dimen.contacts_list_item_height);

        return Math.min(maxHeight, realUsedHeight);
    }

    /**
     * Lets callers skip work while the collapse animation is running.
     */
    public boolean isHiding() {
        return hiding;
    }
}
