/*
 * Shows text that collapses to a truncated form and expands to its full form, animating the view's
 * height between the two. Text arrives through the data-binding adapter as an observable, and its
 * subscription follows window attach and detach. The full and truncated text and heights come from
 * fields of the superclass, and the two overrides reapply or toggle the state. The expanded flag
 * and the single heightAnimator are shared by both directions. A running animation blocks a new
 * one, and the flag flips when an animation starts, not when it ends.
 */
package lynx.remix.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;

import com.fenterex.util.AndroidImmediateScheduler;

import kik.core.util.StringUtils;

import rx.Observable;
import rx.functions.Action0;

public class ExpandableTextView extends EllipsisTextView {
    private boolean expanded;
    /**
     * One animator is shared by expand and collapse. While it runs, both initLayoutQueue and
     * clearText return without doing anything.
     */
    private ValueAnimator heightAnimator;
    private ExpandableTextViewListener expandListener;

    @BindingAdapter(value = {"fullText", "showAction", "action", "android:minLines", "ellipsisText", "actionText"})
    public static void bindFulltext(final ExpandableTextView view, Observable<String> fullTextObs, Observable<Boolean> showActionObs,
                                    final Action0 action, final int minLines, final String ellipsisText, final String actionText) {
        // Without a text observable nothing is bound, and any earlier binding stays in place.
        if (fullTextObs == null) {
            return;
        }

        // combineLatest emits only after both sources have emitted, and every emission after that
        // sets the text again. Null or empty text is passed on as "". Both arrive on the main thread,
        // which alone may change the view (a description the server answers comes on its own thread).
        Observable<Void> pair = Observable.combineLatest(fullTextObs.observeOn(AndroidImmediateScheduler.mainThread()),
                showActionObs.observeOn(AndroidImmediateScheduler.mainThread()), (str, showAction) -> {
            if (StringUtils.isNullOrEmpty(str)) {
                view.setFullText("", showAction, action, minLines, ellipsisText, actionText);
                return null;
            }
            view.setFullText(str, showAction, action, minLines, ellipsisText, actionText);
            return null;
        });

        // Replaces any earlier binding, subscribes if attached, and keeps the observable so it can
        // be subscribed again on the next attach.
        view.addObservable(pair);
    }

    @BindingAdapter("expandableTextViewListener")
    public static void bindTextViewListener(ExpandableTextView textView, ExpandableTextViewListener listener) {
        textView.setExpandableTextViewListener(listener);

    }

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-subscribes every kept observable, which restarts the text binding after the view was
        // detached and attached again.
        for (Observable obs : _observables) {
            _compositeSubscription.add(obs.subscribe());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the subscriptions but not _observables, so onAttachedToWindow can subscribe them
        // again.
        _compositeSubscription.clear();
    }

    @Override
    protected void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A new configuration can change the width, so the layout queue is reset and the lines are
        // worked out again.
        _viewOnGlobalLayoutQueue.reset();
        recalculateTextLines();
    }

    public void setExpandableTextViewListener(ExpandableTextViewListener listener) {
        expandListener = listener;
    }

    @Override
    protected void postRecalculateSetText() {
        // Ending the animator jumps it to its final height and frees the guard. The step below is
        // then never skipped because an old animation is still running.
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.end();
        }
        // Stays collapsed when it was collapsed and there is truncated text. Otherwise, including
        // when the truncated text is empty, it shows the full text.
        if(!expanded && !StringUtils.isNullOrEmpty(_truncatedDisplayText)) {
            clearText();
        }
        else {
            initLayoutQueue();
        }
    }
    private void initLayoutQueue() {
        if (heightAnimator != null && heightAnimator.isRunning()) {
            return;
        }

        // Animates from the current height to _fullHeight. The full text is set when the animation
        // starts, so it is visible as the view grows.
        heightAnimator = ValueAnimator.ofInt(getHeight(), _fullHeight);
        heightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setText(_fullDisplayText);
            }
        });
        heightAnimator.addUpdateListener(animator -> setHeight((Integer) animator.getAnimatedValue()));
        heightAnimator.start();
        // The flag flips as soon as the animation starts rather than when it ends.
        expanded = true;
    }

    private void clearText() {
        if (heightAnimator != null && heightAnimator.isRunning()) {
            return;
        }

        // Mirrors initLayoutQueue: animates down to _truncatedHeight and sets the truncated text
        // at the start.
        heightAnimator = ValueAnimator.ofInt(getHeight(), _truncatedHeight);
        heightAnimator.addUpdateListener(animator -> {
            setHeight((Integer) animator.getAnimatedValue());
        });

        heightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setText(_truncatedDisplayText);
            }
        });
        heightAnimator.start();
        expanded = false;
    }

    @Override
    protected void suffixAction() {
        // The listener hears about the change before the height animation begins.
        if(expanded) {
            if(expandListener != null) {
                expandListener.onContracted();
            }
            clearText();
        }
        else {
            if(expandListener != null) {
                expandListener.onExpanded();
            }
            initLayoutQueue();
        }
    }

    /**
     * Keeps at most one binding, dropping any earlier observable and its subscription. The new one
     * is subscribed now only when the view has a window token, that is, when it is attached;
     * otherwise onAttachedToWindow subscribes it later.
     */
    private void addObservable(Observable observable) {
        if (observable == null) {
            return;
        }
        _observables.clear();
        _compositeSubscription.clear();
        _observables.add(observable);
        if (getWindowToken() != null) {
            _compositeSubscription.add(observable.subscribe());
        }
    }

    public interface ExpandableTextViewListener {
        void onExpanded();
        void onContracted();
    }
}
