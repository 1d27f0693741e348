/*
 * ListView helpers: forcing dividers by setting a private framework flag, estimating the vertical
 * scroll offset, and removing a header view, with animation when its layout params allow it. The
 * methods share only a logger, and each returns early on null views.
 */
package com.fenterex.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListView;

import java.lang.reflect.Field;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListViewUtils {

    private static final Logger logger = LoggerFactory.getLogger("ListUtils");

    /**
     * Forcing dividers on a list must be done after it's adapter has been set!
     */
    public static void forceDividers(ListView listView) {
        if (listView == null) {
            return;
        }
        if (listView.getAdapter() == null) {
            logger.info("Forcing dividers on a list must be done after it's adapter has been set!");
            return;
        }
        try {
            // Sets the private mAreAllItemsSelectable field by reflection; ListView.setAdapter
            // recomputes this field, which is why the adapter check above is needed. Any
            // reflection failure is swallowed, and the list then keeps its default behaviour.
            Field areAllItemsSelectable = ListView.class.getDeclaredField("mAreAllItemsSelectable");
            areAllItemsSelectable.setAccessible(true);
            areAllItemsSelectable.set(listView, true);
        } catch (Exception exception) {
        }
    }

    public static int getScrollY(ListView listView) {
        View child;
        if (listView == null || listView.getChildCount() == 0) {
            return 0;
        }
        child = listView.getChildAt(0);
        // Assumes every row is as tall as the first visible child: with top -40, first position 3,
        // height 100 and padding 8, the result is 40 + 300 + 8 = 348.
        return (-child.getTop()) + (listView.getFirstVisiblePosition() * child.getHeight()) + listView.getPaddingTop();
    }

    public static void hideListHeader(final ListView listView, final View header) {
        if (header == null || listView == null) {
            return;
        }
        // The height is read once, before animating; a header that has not been measured starts
        // the collapse at 0.
        final int height = header.getMeasuredHeight();
        if (header.getLayoutParams() instanceof AbsListView.LayoutParams) {
            final AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams)header.getLayoutParams();

            ObjectAnimator alpha = ObjectAnimator.ofFloat(header, "alpha", 0f);
            alpha.setDuration(150L);

            ValueAnimator heightAnimator = ValueAnimator.ofInt(height, 0);
            heightAnimator.setDuration(250L);
            heightAnimator.addUpdateListener(animation -> {
                layoutParams.height = (int)animation.getAnimatedValue();
                header.setLayoutParams(layoutParams);
            });

            AnimatorSet set = new AnimatorSet();
            // The header fades out over 150 ms, then its height shrinks to 0 over 250 ms by
            // rewriting the shared layout params on each frame; the header is removed only when
            // the whole set ends.
            set.playSequentially(alpha, heightAnimator);
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listView.removeHeaderView(header);
                }
            });
            set.start();
        }
        else {
            // Layout params of any other type are not resized here, so the header is removed at
            // once.
            listView.removeHeaderView(header);
        }
    }
}
