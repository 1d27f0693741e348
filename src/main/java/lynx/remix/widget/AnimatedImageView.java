/*
 * Keeps an Animatable drawable running only while the view is attached to a window and shown, and
 * stopped otherwise. Swapping the drawable, attaching and visibility changes all lead into
 * updateAnimation. That method compares the wanted state with isRunning and calls start or stop
 * only when they differ, so repeated events do nothing extra. Detaching stops the current drawable
 * directly.
 */
package lynx.remix.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Image view that plays an animated drawable (an Animatable such as an animation list or a GIF)
 * while the view is attached and visible, and stops it otherwise.
 */
public class AnimatedImageView extends AppCompatImageView {

    public AnimatedImageView(Context context) {
        super(context);
    }

    public AnimatedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        Drawable old = getDrawable();
        // The outgoing drawable is stopped here because updateAnimation only looks at the current
        // drawable. Setting the same drawable again skips this, so a running animation is not
        // stopped and restarted.
        if (old != drawable && old instanceof Animatable) {
            ((Animatable) old).stop();
        }
        super.setImageDrawable(drawable);
        updateAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void updateAnimation() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof Animatable)) {
            return;
        }
        Animatable animatable = (Animatable) drawable;
        // isShown also needs every ancestor to be visible, so hiding a parent stops the animation
        // when onVisibilityChanged reaches this view.
        boolean shouldRun = isAttachedToWindow() && isShown();
        if (shouldRun && !animatable.isRunning()) {
            animatable.start();
        } else if (!shouldRun && animatable.isRunning()) {
            animatable.stop();
        }
    }
}
