/*
 * Stand-in for the tooltip library (com.nhaarman.supertooltips) in the extended form that the app calls: the served
 * 3.0.0 lacks the offset, padding, radius, shadow colour, tip arc, show-below and animation-duration options. Only
 * the members that the app calls; the values are read by ToolTipView.
 */
package com.nhaarman.supertooltips;

import android.view.View;

public class ToolTip {

    public enum AnimationType { FROM_MASTER_VIEW, FROM_TOP, NONE }

    View contentView;
    int color;
    AnimationType animationType = AnimationType.FROM_MASTER_VIEW;
    long animationDuration = 300;
    int yOffset;
    int verticalPadding;
    int horizontalPadding;
    int radius;
    boolean shadow;
    int shadowColor;
    int tipArcSize;
    boolean showBelow;

    public ToolTip withContentView(View view) {
        contentView = view;
        return this;
    }

    public ToolTip withColor(int color) {
        this.color = color;
        return this;
    }

    public ToolTip withAnimationType(AnimationType type) {
        animationType = type;
        return this;
    }

    public ToolTip withAnimationType(AnimationType type, long durationMillis) {
        animationType = type;
        animationDuration = durationMillis;
        return this;
    }

    public ToolTip withYOffset(int offset) {
        yOffset = offset;
        return this;
    }

    public ToolTip withVerticalPadding(int padding) {
        verticalPadding = padding;
        return this;
    }

    public ToolTip withHorizontalPadding(int padding) {
        horizontalPadding = padding;
        return this;
    }

    public ToolTip withRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public ToolTip withShadow() {
        shadow = true;
        return this;
    }

    public ToolTip withShadowColor(int color) {
        shadowColor = color;
        return this;
    }

    public ToolTip withTipArcSize(int size) {
        tipArcSize = size;
        return this;
    }

    public ToolTip requestShowBelow() {
        showBelow = true;
        return this;
    }
}
