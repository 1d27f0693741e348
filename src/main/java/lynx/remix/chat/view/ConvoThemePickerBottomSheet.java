/*
 * A bottom sheet whose peek height follows a child layout's size and which toggles open and closed
 * when that child is clicked. Two data-binding adapters set it up from layout attributes. One ties
 * the peek height and click toggle to a child found by id. The other reports expanded or collapsed
 * changes as a boolean. The constructor queues a one-time collapse on the global-layout queue,
 * fired 500 ms later on the main thread, so the sheet starts collapsed.
 */
package lynx.remix.chat.view;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.fenterex.util.BindingHelpers;

import java.util.concurrent.TimeUnit;

import kik.core.util.Size;

import lynx.remix.R;
import lynx.remix.util.ViewOnGlobalLayoutQueue;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ConvoThemePickerBottomSheet extends LinearLayout {

    @BindingAdapter("childSizeAwareConstraintLayout")
    public static void bindParentSizeAwareConstraintLayout(ConvoThemePickerBottomSheet sheet, @IdRes int childId) {
        // A missing child raises a `RuntimeException`; a child of another type fails at the cast
        // instead.
        final SizeAwareConstraintLayout child = (SizeAwareConstraintLayout) sheet.findViewById(childId);
        if (child == null)
            throw new RuntimeException("Parent must be a SizeAwareConstraintLayout");


        // `BottomSheetBehavior.from` throws unless the sheet's layout params carry a
        // `BottomSheetBehavior`, so the sheet must sit in a `CoordinatorLayout` configured for
        // one.
        BottomSheetBehavior<ConvoThemePickerBottomSheet> behavior = BottomSheetBehavior.from(sheet);
        // Each height the child's size observable emits is mapped to its height and passed through
        // `BindingHelpers` to `setPeekHeight`. The collapsed sheet therefore shows exactly the
        // child.
        BindingHelpers.bindViewProperty(R.attr.behavior_peekHeight, behavior::setPeekHeight, sheet, child.getSizeObservable().map(Size::getHeight));
        // Clicks only toggle between expanded and collapsed; while the sheet is dragging or
        // settling a click does nothing.
        child.setOnClickListener(v -> {
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    @BindingAdapter("stateChangeListener")
    public static void bindStateChangeListener(ConvoThemePickerBottomSheet sheet, Action1<Boolean> listener) {
        BottomSheetBehavior<ConvoThemePickerBottomSheet> behavior = BottomSheetBehavior.from(sheet);
        // `setBottomSheetCallback` holds a single callback, so binding this attribute replaces any
        // callback set earlier.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // Dragging, settling and hidden states are filtered out, so the listener only
                // hears true for expanded and false for collapsed.
                if (i != BottomSheetBehavior.STATE_COLLAPSED && i != BottomSheetBehavior.STATE_EXPANDED) return;
                listener.call(i == BottomSheetBehavior.STATE_EXPANDED);
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
            }
        });
    }

    public ConvoThemePickerBottomSheet(Context context) {
        this(context, null);
    }

    public ConvoThemePickerBottomSheet(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvoThemePickerBottomSheet(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final ViewOnGlobalLayoutQueue viewOnGlobalLayoutQueue = new ViewOnGlobalLayoutQueue(this);
        // Errors from the timer are only printed, and the sheet stays in whatever state it had.
        viewOnGlobalLayoutQueue.runOrAddToQueue(() -> Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                next -> {
                    BottomSheetBehavior.from(this).setState(BottomSheetBehavior.STATE_COLLAPSED);
                },
                Throwable::printStackTrace
        ));
    }
}
