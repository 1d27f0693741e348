/*
 * Shows a chat's messages in a list anchored to the bottom, picking each row's layout from a
 * packed view-type integer. getItemLayoutType packs a BubbleType key into the high 16 bits and a
 * ContentLayout key into the low 16 bits. createItemLayout unpacks that integer to inflate a
 * bubble frame with content inside, or the content layout alone. A scroll requested while another
 * is running is parked in pendingScroll and replayed once the list is idle. Idle states with
 * nothing parked feed a subject that visibleWindow maps to the first and last visible positions.
 * The layout manager sets pendingItemsAdded on insertion, and its smooth scroller reads the flag
 * to align the target by its end and nudge the list.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.PointF;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.DecelerateInterpolator;

import jalbetro.ui.helpers.ClipMaskTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lynx.remix.R;
import lynx.remix.chat.vm.IOnWindowScrollListener;
import lynx.remix.chat.vm.messaging.IMessageListViewModel;
import lynx.remix.chat.vm.messaging.IMessageViewModel;
import lynx.remix.chat.vm.messaging.IMessageViewModel.LayoutType;
import lynx.remix.util.PartitionedRecycledViewPool;
import lynx.remix.util.ViewUtils;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class MessageRecyclerView extends AutoScrollingRecyclerView implements ViewModelRecyclerAdapter.ItemViewCreator<IMessageViewModel, MessageRecyclerView.MessageViewHolder> {

    private boolean initialized = false;
    /**
     * Receives the scroll Y whenever scrolling settles with nothing parked; as a BehaviorSubject
     * it hands its latest value to a new subscriber at once.
     */
    private BehaviorSubject<Integer> windowScrollSubject = BehaviorSubject.create();
    /**
     * Per-view-type pool of recycled holders; the constructor registers limits for the outgoing
     * and incoming text, content and video types.
     */
    private final PartitionedRecycledViewPool viewPool = new PartitionedRecycledViewPool();
    private final MessageLayoutManager layoutManager;
    /**
     * Duration in milliseconds last written by a scroller's onTargetFound; read right after
     * startSmoothScroll to schedule a final jump to the last row.
     */
    private int scrollDuration;
    /**
     * Target saved when a scroll was requested mid-scroll; the idle callback clears it before
     * running it.
     */
    private PendingScroll pendingScroll;
    private int lastHeight;
    /**
     * Set by the layout manager when items are inserted. Cleared by any size change, by a smooth
     * scroll that consumes it, or after a smooth scroller stops.
     */
    private boolean pendingItemsAdded;

    /**
     * Data-binding entry for the model attribute: installs an adapter over the list view model and
     * forwards visible-window changes to the model's windowScrolled listener.
     */
    @BindingAdapter("model")
    public static void bindAndroidRecyclerView(MessageRecyclerView recyclerView, IMessageListViewModel viewModel) {
        recyclerView.setAdapter(new ViewModelRecyclerAdapter<>(recyclerView, viewModel));
        recyclerView.setOnWindowScrollChangeListener(viewModel.windowScrolled());
    }

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new MessageLayoutManager(context);
        // Stacking from the end keeps a short list against the bottom edge instead of the top.
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);

        // With no item animator, inserts and changes show up immediately.
        setItemAnimator(null);
        // Keys are built the same way as in getItemLayoutType, so they match the types the adapter
        // reports; text types get the largest counts, video the smallest.
        viewPool.addViewType(BubbleType.Outgoing.addToLayout(ContentLayout.Text.intValue()), 5, 10);
        viewPool.addViewType(BubbleType.Incoming.addToLayout(ContentLayout.Text.intValue()), 5, 10);
        viewPool.addViewType(BubbleType.Outgoing.addToLayout(ContentLayout.Content.intValue()), 2, 5);
        viewPool.addViewType(BubbleType.Incoming.addToLayout(ContentLayout.Content.intValue()), 2, 5);
        viewPool.addViewType(BubbleType.Outgoing.addToLayout(ContentLayout.Video.intValue()), 1, 2);
        viewPool.addViewType(BubbleType.Incoming.addToLayout(ContentLayout.Video.intValue()), 1, 2);
        setRecycledViewPool(viewPool);

        // On recycling, the bound view model is told through recycled(); a holder that was never
        // bound has a null viewModel and is skipped.
        setRecyclerListener(holder -> {
            IMessageViewModel vm = ((MessageViewHolder) holder).viewModel;
            if (vm != null) {
                vm.recycled();
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        // Hands the pool the adapter actually installed, together with this view, every time the
        // adapter changes.
        viewPool.setAdapter(getAdapter(), this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pooled views are dropped once the list leaves the window.
        viewPool.clear();
    }

    @Override
    public void smoothScrollToPosition(int position) {
        // While a scroll is running, the request replaces any parked one and the running scroll is
        // stopped; onScrollStateChanged replays it once the list is idle.
        if (getScrollState() != SCROLL_STATE_IDLE) {
            pendingScroll = new PendingScroll(position);
            stopScroll();
        } else {
            stopScroll();
            super.smoothScrollToPosition(position);
        }
    }

    @Override
    public int getItemLayoutType(IMessageViewModel item) {
        // Example: an outgoing Video item packs bubble key 0 over content key 2, giving 2;
        // incoming Video gives (1 << 16) | 2 = 65538. A layout type with no ContentLayout entry
        // falls back to Text.
        return getBubbleType(item).addToLayout(ContentLayout.forLayoutType(item.layoutType()).addToLayout(0));
    }

    protected BubbleType getBubbleType(IMessageViewModel item) {
        IMessageViewModel.LayoutType layoutType = item.layoutType();
        // System, tipping, status, group-invite and attribution rows use the unwrapped frame
        // whatever their direction; any other row is framed according to isOutgoing.
        if (layoutType == LayoutType.System ||
                layoutType == LayoutType.Tipping ||
                layoutType == LayoutType.Status ||
                layoutType == LayoutType.GroupInvite ||
                layoutType == LayoutType.Attribution) {
            return BubbleType.Unwrapped;
        } else if (item.isOutgoing()) {
            return BubbleType.Outgoing;
        } else {
            return BubbleType.Incoming;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            // The window is not published when a parked scroll is about to move the list again.
            if (pendingScroll == null) {
                windowScrollSubject.onNext(getScrollY());
            }
            // The parked scroll runs on a later main-thread pass, after this state change has been
            // dispatched. It is cleared before it runs so smoothScrollToPosition can park a new
            // one.
            post(() -> {
                if (pendingScroll != null) {
                    PendingScroll p = pendingScroll;
                    pendingScroll = null;
                    p.performScroll();
                }
            });
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int diff = 0;

        lastHeight = oldh;

        // On the first sizing the old height is 0, so the new height is recorded and diff stays 0.
        if (lastHeight <= 0) {
            lastHeight = h;
        } else {
            diff = getHeight() - lastHeight;
        }

        if (diff != 0) {
            boolean itemsAdded = pendingItemsAdded;
        }
        // Every size change clears the insertion flag, so a later smooth scroll no longer treats
        // those rows as newly added.
        pendingItemsAdded = false;
    }

    public Observable<IOnWindowScrollListener.VisiblePositions> visibleWindow() {
        // The emitted scroll Y only triggers a fresh read from the layout manager; the result
        // passes through distinctUntilChanged, which compares it by equals with the previous one.
        return windowScrollSubject.map(scrollY -> {
            LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
            int verticalScrollOffset = computeVerticalScrollOffset();
            int verticalScrollRange = computeVerticalScrollRange() - computeVerticalScrollExtent();
            int lastVisiblePosition = manager.findLastCompletelyVisibleItemPosition();
            int firstVisiblePosition = manager.findFirstCompletelyVisibleItemPosition();
            // Within one pixel of the bottom, the last position is reported as the item count, one
            // past the last index. Example: range 1200 less extent gives 1200, and an offset of
            // 1199 counts as the bottom.
            if (verticalScrollOffset >= verticalScrollRange - 1) {
                lastVisiblePosition = getAdapter().getItemCount();
            }
            // -1 means no item is fully visible. Each end then falls back to the matching partially
            // visible item.
            if (lastVisiblePosition < 0) {
                lastVisiblePosition = manager.findLastVisibleItemPosition();
            }
            if (firstVisiblePosition < 0) {
                firstVisiblePosition = manager.findFirstVisibleItemPosition();
            }

            return new IOnWindowScrollListener.VisiblePositions(firstVisiblePosition, lastVisiblePosition);
        }).distinctUntilChanged();
    }

    public void setOnWindowScrollChangeListener(@NonNull IOnWindowScrollListener listener) {
        // Delivers every emitted window to the listener's windowScrolled.
        visibleWindow().subscribe(listener::windowScrolled);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int scrollState = getScrollState();
            // A finger landing during a fling's settling halts it at once, so the gesture starts
            // from rest.
            if (scrollState == SCROLL_STATE_SETTLING) {
                stopScroll();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public MessageViewHolder createItemLayout(LayoutInflater inflater, ViewGroup group, int typeField) {
        View contentView = null;
        ViewDataBinding binding = null;
        ViewDataBinding contentBinding = null;
        // Unpacks typeField: the high 16 bits select the bubble frame and the low 16 bits the
        // content layout.
        BubbleType bubbleType = BubbleType.fromLayoutType(typeField);
        ContentLayout contentType = ContentLayout.fromLayoutType(typeField);
        if (bubbleType != null) {
            ClipMaskTrace helper = new ClipMaskTrace();
            int layoutId = bubbleType.getLayoutResource();
            // ClipMaskTrace is fed the bubble layout id and view, then the content layout id and
            // view, then finish.
            helper.traceBubbleLayout(layoutId);
            binding = DataBindingUtil.inflate(inflater, layoutId, group, false);
            contentView = binding.getRoot();
            helper.traceBubbleView(contentView);
            // The cast requires every bubble layout to contain a ViewStub with this id.
            ViewStub viewStub = (ViewStub) contentView.findViewById(R.id.message_content_stub);
            if (contentType != null) {
                layoutId = contentType.getLayoutResource();
                helper.traceContentLayout(layoutId);
                viewStub.setLayoutResource(layoutId);
                // inflate swaps the stub for the content view inside the bubble and returns that
                // view, whose binding is looked up below.
                contentView = viewStub.inflate();
                helper.traceContentView(contentView);
                helper.finish();
            } else {
                contentView = null;
            }
        } else if (contentType != null) {
            int layoutId = contentType.getLayoutResource();
            contentView = DataBindingUtil.inflate(inflater, layoutId, group, false).getRoot();
        }
        if (contentView != null) {
            contentBinding = DataBindingUtil.findBinding(contentView);
        }
        // For a content-only row, the content binding also serves as the holder's main binding.
        if (binding == null) {
            binding = contentBinding;
        }
        return new MessageViewHolder(binding, contentBinding);
    }

    /**
     * Vertical, non-reversed layout manager whose smooth scrolls use a tuned scroller; the outer
     * view turns on stackFromEnd.
     */
    private class MessageLayoutManager extends LinearLayoutManager {

        private Context context;

        /**
         * Creates a vertical LinearLayoutManager
         *
         * @param context Current context
         */
        public MessageLayoutManager(Context context) {
            super(context, VERTICAL, false);
            this.context = context;
        }

        @Override
        public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
            super.onItemsAdded(recyclerView, positionStart, itemCount);
            // Flags the insertion for the next smooth scroll.
            pendingItemsAdded = true;
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {

            // Captured now because the flag is cleared below, before the scroller's callbacks run. The newest row is
            // aligned by its end as well, also when a resize since its adding cleared the flag.
            boolean itemsAdded = pendingItemsAdded || position == state.getItemCount() - 1;
            // A new scroller is built for each request. It captures itemsAdded and writes
            // scrollDuration on the outer view.
            LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {

                private DecelerateInterpolator interpolator = new DecelerateInterpolator(3);

                @Override
                protected void onTargetFound(View targetView, State state, Action action) {
                    // Snap preference 1 aligns the target's bottom with the list's bottom, and -1
                    // aligns its top, so new or last rows end fully in view at the bottom.
                    int dx = calculateDxToMakeVisible(targetView, itemsAdded ? 1 : -1);
                    int dy = calculateDyToMakeVisible(targetView, itemsAdded ? 1 : -1);
                    // Example: dx 0 and dy -300 give a distance of 300, so the duration is the
                    // deceleration time for 300 pixels.
                    int distance = (int) Math.sqrt(dx * dx + dy * dy);
                    scrollDuration = calculateTimeForDeceleration(distance);

                    // A zero duration means the target already sits in place, so the action is
                    // left as it is.
                    if (scrollDuration > 0) {
                        // The offsets move the view, and the scroll goes the opposite way, hence
                        // the negation.
                        action.update(-dx, -dy, scrollDuration, interpolator);
                    }
                }

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return layoutManager.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // This works out to 300 ms per inch; on a 480 dpi screen it is 0.625 ms per
                    // pixel.
                    return 300f / ((float) displayMetrics.densityDpi);
                }

                @Override
                protected int calculateTimeForScrolling(int dx) {
                    // Two thirds of the base time, kept within 150 to 750 ms. A base of 1500 gives
                    // 1000, capped to 750; a base of 90 gives 60, raised to 150. The deceleration
                    // time in onTargetFound is derived from this value.
                    return Math.min(Math.max(super.calculateTimeForScrolling(dx) * 2 / 3, 150), 750);
                }

                @Override
                protected void onStop() {
                    super.onStop();
                    // Clearing is posted to a later pass so that a flag set while this scroll ran
                    // does not carry into the next one.
                    post(() -> pendingItemsAdded = false);
                }
            };

            // The insertion flag is consumed here: the list first moves by 8 dp converted to
            // pixels, then the smooth scroll starts.
            if (pendingItemsAdded) {
                pendingItemsAdded = false;
                scrollBy(0, ViewUtils.dipToPixels(8, getResources()));
            }

            scroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(scroller);
            // For the last row, a jump straight to it is scheduled after a quarter of the current
            // scrollDuration, e.g. 150 ms for 600, so the list ends exactly on the newest row.
            if (position == state.getItemCount() - 1 && scrollDuration > 0) {
                postDelayed(() -> scrollToPosition(position), (scrollDuration / 4));
            }
        }
    }

    /**
     * Holds a deferred target. performScroll goes back through the outer smoothScrollToPosition,
     * which parks the target again if the list is still scrolling.
     */
    private class PendingScroll {
        private int position;

        public PendingScroll(int position) {
            this.position = position;
        }

        public void performScroll() {
            smoothScrollToPosition(position);
        }
    }

    /**
     * Holds the bubble-frame binding and the content binding inside it. For a content-only row,
     * both fields hold the same binding.
     */
    protected static class MessageViewHolder extends ViewModelRecyclerAdapter.ViewHolder<IMessageViewModel> {

        private final ViewDataBinding binding;
        private final ViewDataBinding contentBinding;
        private IMessageViewModel viewModel;

        public MessageViewHolder(ViewDataBinding binding, ViewDataBinding contentBinding) {
            // The holder's root is the bubble root when there is one, otherwise the content root.
            super(binding != null ? binding.getRoot() : contentBinding.getRoot());
            this.binding = binding;
            this.contentBinding = contentBinding;
        }

        @Override
        public View bind(IMessageViewModel item) {
            // Kept so the recycler listener can notify this model when the holder is recycled.
            this.viewModel = item;
            if (binding != null) {
                // Both bindings get the item under the same variable id and run at once, so the
                // views show it before the next measure.
                binding.setVariable(20, item);
                binding.executePendingBindings();
            }
            if (contentBinding != null) {
                contentBinding.setVariable(20, item);
                contentBinding.executePendingBindings();
            }

            // Returns the parent of the content root, which is the bubble frame for wrapped rows;
            // contentBinding must not be null.
            return (View) contentBinding.getRoot().getParent();
        }
    }

    /**
     * Bubble frames. Each key is the constant's declaration index and occupies bits 16 and up of a
     * view type.
     */
    private enum BubbleType {
        Outgoing(R.layout.outgoing_message_bubble),
        Incoming(R.layout.incoming_message_bubble),
        Unwrapped(R.layout.unwrapped_message_bubble);
        private int _layoutKey = 0;
        private static List<BubbleType> _layoutLookup = new ArrayList<>();

        static {
            // Keys follow declaration order (Outgoing 0, Incoming 1, Unwrapped 2), so a key is
            // also its index in the lookup list.
            for (BubbleType layout : values()) {
                int layoutKey = _layoutLookup.size();
                _layoutLookup.add(layout);
                layout._layoutKey = layoutKey;
            }
        }

        @LayoutRes
        private final int _layoutResourceId;

        BubbleType(@LayoutRes int layout) {
            _layoutResourceId = layout;
        }

        @LayoutRes
        public int getLayoutResource() {
            return _layoutResourceId;
        }

        public int intValue() {
            return _layoutKey;
        }

        public int addToLayout(int layoutType) {
            // Keeps the low 16 bits for content and puts this key above them; e.g. Unwrapped over
            // content 4 gives (2 << 16) | 4 = 131076.
            return (layoutType & 0xffff) | _layoutKey << 16;
        }

        public static BubbleType fromLayoutType(int layoutType) {
            // Drops the low 16 bits and shifts down to get the list index; an index past the list
            // throws IndexOutOfBoundsException.
            return _layoutLookup.get((layoutType & ~0xffff) >> 16);
        }
    }

    /**
     * Content layouts, each tied to one LayoutType; the key is the declaration index and occupies
     * the low 16 bits.
     */
    private enum ContentLayout {
        Text(LayoutType.Text, R.layout.message_bubble_text),
        Content(LayoutType.Content, R.layout.message_bubble_content),
        Video(LayoutType.Video, R.layout.message_bubble_video),
        Sticker(LayoutType.Sticker, R.layout.message_bubble_sticker),
        Gif(LayoutType.Gif, R.layout.message_bubble_gif),
        Web(LayoutType.Web, R.layout.message_bubble_web),
        Attribution(LayoutType.Attribution, R.layout.message_bubble_attribution),
        System(LayoutType.System, R.layout.message_bubble_system),
        Status(LayoutType.Status, R.layout.message_bubble_status),
        GroupInvite(LayoutType.GroupInvite, R.layout.message_bubble_group_invite),
        Tipping(LayoutType.Tipping, R.layout.message_bubble_tipping_status);
        private int _layoutKey = 0;
        private static List<ContentLayout> _layoutLookup = new ArrayList<>();
        private static Map<LayoutType, ContentLayout> _layoutMap = new HashMap<>();

        static {
            // Fills both the index list and the LayoutType map in one pass; if two constants
            // shared a LayoutType, the later one would win in the map.
            for (ContentLayout layout : ContentLayout.values()) {
                int layoutKey = _layoutLookup.size();
                _layoutLookup.add(layout);
                _layoutMap.put(layout.getLayoutType(), layout);
                layout._layoutKey = layoutKey;
            }
        }

        @LayoutRes
        private final int _layoutResourceId;
        private final LayoutType _layoutType;

        ContentLayout(LayoutType type, @LayoutRes int layout) {
            _layoutResourceId = layout;
            _layoutType = type;
        }

        public static ContentLayout forLayoutType(LayoutType type) {
            ContentLayout retval = _layoutMap.get(type);
            // An unmapped type, or null, renders as Text.
            if (retval == null) {
                return Text;
            }
            return retval;
        }

        @LayoutRes
        public int getLayoutResource() {
            return _layoutResourceId;
        }

        public int intValue() {
            return _layoutKey;
        }

        public LayoutType getLayoutType() {
            return _layoutType;
        }

        public int addToLayout(int layoutType) {
            // Keeps the high bits for the bubble and replaces the low 16 bits with this key; e.g.
            // Sticker (key 3) over 65536 gives 65539.
            return (layoutType & ~0xffff) | _layoutKey;
        }

        public static ContentLayout fromLayoutType(int layoutType) {
            return _layoutLookup.get(layoutType & 0xffff);
        }
    }
}
