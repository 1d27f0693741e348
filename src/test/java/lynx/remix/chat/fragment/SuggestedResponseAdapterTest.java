/*
 * Builds one vertical RecyclerView of suggested responses inside a bare activity, feeds the
 * adapter one item of each of four kinds and lays the list out by hand, so that each test can read
 * real view holders by adapter position. The tests then check which holder class each kind gets,
 * that a click reaches the presenter with its item and position, and how a pressed row's text
 * alpha drops on touch down and comes back after a handled click or a cancelled press.
 */
package lynx.remix.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.fenterex.messagepath.model.Keyboards;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lynx.remix.chat.KikApplication;
import lynx.remix.chat.presentation.SuggestedResponsePresenter;
import lynx.remix.chat.view.SuggestedResponseView;
import lynx.remix.chat.view.text.SuggestedResponseHostView;
import lynx.remix.widget.KikNetworkedImageView;

/** A bot keyboard's row of suggested responses (job: bot keyboards) as the adapter builds and routes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class SuggestedResponseAdapterTest {

    /** Records what the adapter hands to the presenter. */
    private static class RecordingPresenter implements SuggestedResponsePresenter {
        /**
         * Filled in call order, so index 0 holds the first click; clickedItems and
         * clickedPositions grow together, one entry each per click.
         */
        final List<Keyboards.SuggestedResponseItem> clickedItems = new ArrayList<>();
        final List<Integer> clickedPositions = new ArrayList<>();
        /**
         * Holds the raw MotionEvent action codes the adapter passes on, such as ACTION_DOWN (0).
         */
        final List<Integer> touches = new ArrayList<>();

        @Override public void attachView(SuggestedResponseHostView view) { }
        @Override public void detachView() { }
        @Override public void setSuggestedResponseView(SuggestedResponseView suggestedResponseView) { }
        @Override public void onFriendPickerCancelled(String botUsername) { }
        @Override public void onFriendPickerPicked(String botUsername, List<String> pickedJids, View view, int position) { }
        @Override public void setPicture(KikNetworkedImageView pictureView, Keyboards.SuggestedResponseItem item) { }

        /**
         * Records both arguments before answering true, so the click test can compare the exact
         * item instance and its position.
         */
        @Override
        public boolean onSRClicked(Keyboards.SuggestedResponseItem item, View view, int position) {
            clickedItems.add(item);
            clickedPositions.add(position);
            return true;
        }

        /**
         * Answers false while still recording the action, so the touch tests see each event the
         * adapter forwards.
         */
        @Override
        public boolean onSRViewHolderTouched(int motionEvent, int position) {
            touches.add(motionEvent);
            return false;
        }
    }

    /**
     * Each kind is built with only its own response field set; TEXT and FRIENDS carry the bodies
     * that the holder test reads back as row text.
     */
    private static final Keyboards.SuggestedResponseItem TEXT = Keyboards.SuggestedResponseItem.newBuilder()
            .setTextResponse(Keyboards.TextSuggestedResponse.newBuilder().setBody("Yes please")).build();
    private static final Keyboards.SuggestedResponseItem FRIENDS = Keyboards.SuggestedResponseItem.newBuilder()
            .setFriendPickerResponse(Keyboards.FriendPickerSuggestedResponse.newBuilder().setBody("Pick friends")).build();
    /**
     * Carries no body, so the only check on its row is the holder class it gets.
     */
    private static final Keyboards.SuggestedResponseItem PICTURE = Keyboards.SuggestedResponseItem.newBuilder()
            .setPictureResponse(Keyboards.PictureSuggestedResponse.newBuilder()).build();
    /**
     * The holder test expects this kind to get the unsupported holder.
     */
    private static final Keyboards.SuggestedResponseItem PAYMENT = Keyboards.SuggestedResponseItem.newBuilder()
            .setPaymentResponse(Keyboards.PaymentSuggestedResponse.newBuilder().setBody("Pay")).build();

    private RecordingPresenter presenter;
    private SuggestedResponseAdapter adapter;
    private RecyclerView list;

    /**
     * The adapter is attached before its items are set, and the explicit measure and layout at
     * 1080 by 1920 make the RecyclerView create and bind its rows at once; without them holderAt
     * would find no holders.
     */
    @Before
    public void showRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        presenter = new RecordingPresenter();
        adapter = new SuggestedResponseAdapter(presenter);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.setItems(Arrays.asList(TEXT, FRIENDS, PICTURE, PAYMENT));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Yields null for a position that has no laid-out row, so a test's cast or instanceof check
     * depends on the layout done in showRow.
     */
    private RecyclerView.ViewHolder holderAt(int position) {
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void eachKindOfResponseGetsItsOwnHolder() {
        assertEquals(4, adapter.getItemCount());
        assertTrue(holderAt(0) instanceof SuggestedResponseTextViewHolder);
        assertEquals("Yes please", ((SuggestedResponseTextViewHolder) holderAt(0))._textView.getText().toString());
        // A friend picker shows its label as text.
        assertTrue(holderAt(1) instanceof SuggestedResponseTextViewHolder);
        assertEquals("Pick friends", ((SuggestedResponseTextViewHolder) holderAt(1))._textView.getText().toString());
        assertTrue(holderAt(2) instanceof PictureSuggestedResponseViewHolder);
        // Kinds this version does not show get the unsupported item.
        assertTrue(holderAt(3) instanceof SuggestedResponseUnsupportedViewHolder);
    }

    @Test
    public void aClickGoesToThePresenterWithItsItemAndPosition() {
        // The click goes to position 1, the friend picker, so the presenter must get FRIENDS and
        // 1, not the first row.
        holderAt(1).itemView.performClick();

        assertEquals(1, presenter.clickedItems.size());
        assertSame(FRIENDS, presenter.clickedItems.get(0));
        assertEquals(Integer.valueOf(1), presenter.clickedPositions.get(0));
    }

    @Test
    public void aPressedResponseIsDimmedUntilItsClickIsHandled() {
        SuggestedResponseTextViewHolder holder = (SuggestedResponseTextViewHolder) holderAt(0);
        long now = SystemClock.uptimeMillis();
        // The arguments are down time, event time, action, x, y and meta state; x and y of 5 fall
        // inside the row's top-left corner.
        holder.itemView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));

        // A press dims the text to half alpha at once, before any click is handled.
        assertEquals(0.5f, holder._textView.getAlpha(), 0.001f);
        assertEquals(Integer.valueOf(MotionEvent.ACTION_DOWN), presenter.touches.get(0));

        // Called directly, as it would be after a click, and it brings the alpha back to 1.
        adapter.updateViewsForClick(holder.itemView, 0);
        assertEquals(1f, holder._textView.getAlpha(), 0.001f);
    }

    @Test
    public void aCancelledPressLeavesTheDownState() {
        SuggestedResponseTextViewHolder holder = (SuggestedResponseTextViewHolder) holderAt(0);
        long now = SystemClock.uptimeMillis();
        holder.itemView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The cancel comes 10 ms after the down at the same point, and it must restore full alpha
        // without any click reaching the presenter.
        holder.itemView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_CANCEL, 5, 5, 0));

        assertEquals(1f, holder._textView.getAlpha(), 0.001f);
        assertTrue(presenter.clickedItems.isEmpty());
    }
}
