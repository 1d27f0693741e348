/*
 * Draws a fixed-size square icon with a small dot over its top-right corner, both held as the two
 * layers of one LayerDrawable. The attribute constructor reads the source drawable and the dot's
 * starting visibility from XML, and setIcon rebuilds the layers later. The icon colour and dot
 * visibility are kept in fields so that a rebuild in setupLayers carries them over. setIconColor
 * and setTouchIndicatorVisibility change the existing layers in place, finding them by the ids 1
 * and 2 that setupLayers assigns.
 */
package com.selrenix.ecosystem.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.selrenix.ecosystem.R;

public class TouchIndicatorIcon extends View {

    private final int iconSize = getResources().getDimensionPixelSize(R.dimen.kinecosystem_settings_icon_size);
    private final int strokeWidth = getResources().getDimensionPixelSize(R.dimen.kinecosystem_stroke_width);
    private final int strokePadding = getResources().getDimensionPixelSize(R.dimen.kinecosystem_stroke_small_padding);
    /**
     * Edge of the dot's square box in pixels: the dot radius dimension plus the stroke width plus
     * the small stroke padding.
     */
    private final int indicatorSize = getResources().getDimensionPixelSize(R.dimen.kinecosystem_info_dot_radius)  + strokeWidth +
            strokePadding;
    private LayerDrawable layers;
    /**
     * Null until setIconColor succeeds; once set, setupLayers tints each newly built icon with it.
     */
    private Integer iconColor;
    /**
     * Read by setupLayers to set the new dot's alpha, so a rebuild keeps the current visibility.
     */
    private boolean touchIndicatorVisible = true;

    /**
     * With only a context, no attributes are read and no layers exist, so nothing is drawn until
     * setIcon is called.
     */
    public TouchIndicatorIcon(@NonNull Context context) {
        super(context, null);
    }

    public TouchIndicatorIcon(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        setLayoutParams(new ViewGroup.LayoutParams(iconSize, iconSize));

        Drawable settings = null;
        boolean indicatorVisibility = false;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable
                .KinEcosystemTouchIndicatorIcon, 0, 0);
        try {
            settings = typedArray.getDrawable(R.styleable.KinEcosystemTouchIndicatorIcon_src);
            indicatorVisibility = typedArray.getBoolean(R.styleable.KinEcosystemTouchIndicatorIcon_kinecosystem_indicatorVisibility, false);
        } finally {
            typedArray.recycle();
        }

        // Without a src attribute, layers stay null and the visibility attribute is not applied,
        // since setTouchIndicatorVisibility needs an existing dot layer.
        if (settings != null) {
            setupLayers(settings);
            setTouchIndicatorVisibility(indicatorVisibility);
        }
    }

    /**
     * Replaces both layers, reapplying any stored colour and the current dot visibility.
     */
    public void setIcon(@DrawableRes int resourceId) {
        setupLayers(ContextCompat.getDrawable(getContext(), resourceId));
        invalidate();
    }

    private void setupLayers(Drawable image) {
        Drawable[] layers = new Drawable[2];
        // Bounds are set here to the full square; the dot gets its own smaller bounds below.
        image.setBounds(0, 0, iconSize, iconSize);
        if (iconColor != null) {
            image.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);
        }
        layers[0] = image;

        Drawable indicator = ContextCompat.getDrawable(getContext(), R.drawable.kinecosystem_info_red_dot);
        // The dot sits in the top-right corner, measured against iconSize. For
        // example, iconSize 48 and indicatorSize 10 give bounds 38..48 across and 0..10
        // down.
        final int indicatorLeft = iconSize - indicatorSize;
        indicator.setAlpha(touchIndicatorVisible ? 255 : 0);
        indicator.setBounds(indicatorLeft, 0, indicatorLeft + indicatorSize, indicatorSize);
        layers[1] = indicator;

        this.layers = new LayerDrawable(layers);
        // Ids 1 for the icon and 2 for the dot are the ones setIconColor and
        // setTouchIndicatorVisibility look up.
        this.layers.setId(0, 1);
        this.layers.setId(1, 2);
    }

    /**
     * Does nothing, and does not remember the colour, if called before any layers exist.
     */
    public void setIconColor(@ColorRes int icon) {
        if (layers != null) {
            Drawable foreground = layers.findDrawableByLayerId(1);
            if (foreground != null) {
                iconColor = ContextCompat.getColor(getContext(), icon);
                foreground.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);
                invalidate();
            }
        }
    }

    public void setTouchIndicatorVisibility(boolean allowTouch) {
        if (layers != null) {
            final Drawable indicator = layers.findDrawableByLayerId(2);
            if (indicator != null) {
                // The flag is stored only when a dot layer exists, so calls before the first
                // layers are built are dropped.
                touchIndicatorVisible = allowTouch;
                if (allowTouch) {
                    indicator.setAlpha(255);
                } else {
                    indicator.setAlpha(0);
                }
                invalidate();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always reports iconSize by iconSize, whatever the parent's measure specs allow.
        setMeasuredDimension(iconSize, iconSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (layers != null && layers.getNumberOfLayers() > 0) {
            layers.draw(canvas);
        }
    }
}
