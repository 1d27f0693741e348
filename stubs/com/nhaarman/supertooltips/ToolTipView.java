/*
 * Stand-in for the tooltip library's bubble (com.nhaarman.supertooltips): the tool tip's content in a rounded bubble
 * of its colour, placed centred above (or below) the view it points at (and moved with it), sliding in as its
 * animation type says.
 */
package com.nhaarman.supertooltips;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ToolTipView extends FrameLayout implements View.OnClickListener {

    public interface OnToolTipViewClickedListener {
        void onToolTipViewClicked(ToolTipView toolTipView);
    }

    private ToolTip toolTip;
    private View anchor;
    private OnToolTipViewClickedListener listener;
    private float placedX;
    private float placedY;

    public ToolTipView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public void setToolTip(ToolTip toolTip, View anchor) {
        this.toolTip = toolTip;
        this.anchor = anchor;
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(toolTip.color);
        bubble.setCornerRadius(toolTip.radius);
        // This stub draws no pointer toward the anchor view, unlike the library's bubble, which
        // has one. tipArcSize only sets the width of an outline in the shadow colour, and that
        // outline appears only when shadow is on.
        if (toolTip.shadow) {
            bubble.setStroke(Math.max(1, toolTip.tipArcSize), toolTip.shadowColor);
        }
        setBackground(bubble);
        setPadding(toolTip.horizontalPadding, toolTip.verticalPadding, toolTip.horizontalPadding, toolTip.verticalPadding);
        if (toolTip.contentView != null) {
            if (toolTip.contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) toolTip.contentView.getParent()).removeView(toolTip.contentView);
            }
            addView(toolTip.contentView);
        }
        getViewTreeObserver().addOnPreDrawListener(() -> {
            if (getWidth() > 0) {
                place();
            }
            return true;
        });
    }

    /** Puts the bubble in place once it has its size, and starts its animation; moves it when the view it points at moves. */
    private void place() {
        if (anchor == null || !(getParent() instanceof View)) {
            return;
        }
        int[] parentPos = new int[2];
        int[] anchorPos = new int[2];
        ((View) getParent()).getLocationOnScreen(parentPos);
        anchor.getLocationOnScreen(anchorPos);
        float x = anchorPos[0] - parentPos[0] + (anchor.getWidth() - getWidth()) / 2f;
        float y = toolTip.showBelow ? anchorPos[1] - parentPos[1] + anchor.getHeight() + toolTip.yOffset
                : anchorPos[1] - parentPos[1] - getHeight() - toolTip.yOffset;
        if (getTag() != null && x == placedX && y == placedY) {
            return;
        }
        setX(placedX = x);
        setY(placedY = y);
        if (getTag() == null) {
            setTag(toolTip);
            animateIn(y);
        }
    }

    private void animateIn(float y) {
        switch (toolTip.animationType) {
            case FROM_MASTER_VIEW:
                setScaleX(0f);
                setScaleY(0f);
                animate().scaleX(1f).scaleY(1f).setDuration(toolTip.animationDuration).start();
                break;
            case FROM_TOP:
                float placed = getTranslationY();
                setTranslationY(placed - y - getHeight());
                animate().translationY(placed).setDuration(toolTip.animationDuration).start();
                break;
            default:
                break;
        }
    }

    public void setOnToolTipViewClickedListener(OnToolTipViewClickedListener listener) {
        this.listener = listener;
    }

    /** Takes the tool tip off the screen (at once when its animation type is NONE). */
    public void remove() {
        if (toolTip != null && toolTip.animationType != ToolTip.AnimationType.NONE) {
            animate().alpha(0f).setDuration(toolTip.animationDuration).withEndAction(this::detach).start();
        } else {
            detach();
        }
    }

    private void detach() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onToolTipViewClicked(this);
        }
        remove();
    }
}
