/*
 * A timestamp text view whose height, gravity, colour and visibility follow two bound values: a
 * transition and a flag for separation from the previous message. The flag picks a target height
 * and gravity. The transition decides whether to expand and fade in, recolour, do nothing, or
 * collapse and fade out. The expand and collapse animations resize the view frame by frame through
 * its layout params, toward or away from that target height. Applying a theme style stores it for
 * later recolouring and replays the current transition.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import com.fenterex.content.themes.ThemesHelper;
import com.fenterex.util.BindingHelpers;

import kik.core.themes.items.IStyle;

import lynx.remix.R;
import lynx.remix.chat.vm.messaging.AbstractMessageViewModel;
import lynx.remix.util.ViewUtils;

import rx.Observable;

public class TimestampRobotoTextView extends RobotoTextView
{
    private boolean                    padded        = false;
    /**
     * Null until addStyleToView runs; while it is null, applyDefaultStyle falls back to a resource
     * colour.
     */
    private IStyle                     style;
    private AbstractMessageViewModel.TimeStampTransition                transition    = AbstractMessageViewModel.TimeStampTransition.NO_ANIMATION;
    /**
     * Height in pixels that expansion grows to, taken from one of two dimens in applyPadding; it
     * is 0 until the first padding value arrives.
     */
    private int                        targetHeight;

    public TimestampRobotoTextView(Context context)
    {
        super(context);
    }

    public TimestampRobotoTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TimestampRobotoTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @BindingAdapter("animate")
    public static void bindAnimate(TimestampRobotoTextView view, Observable<AbstractMessageViewModel.TimeStampTransition> animate)
    {
        BindingHelpers.bindViewProperty(R.attr.animate, view::setTransition, view, animate, AbstractMessageViewModel.TimeStampTransition.NO_ANIMATION);
    }

    @BindingAdapter("separatedFromPrevious")
    public static void bindTopRounding(TimestampRobotoTextView view, Observable<Boolean> receivedPaddingeAdjustment)
    {
        // The fallback value passed here is true, the padded case with the taller height and
        // top-centred gravity.
        BindingHelpers.bindViewProperty(R.attr.separatedFromPrevious, view::receivedPaddingAdjustment, view, receivedPaddingeAdjustment, true);
    }


    public void receivedPaddingAdjustment(boolean padded)
    {
        // Only a change, or the first value, recomputes target height and gravity.
        if (padded != this.padded || targetHeight == 0){
            this.padded = padded;
            applyPadding();
        }
    }

    private void applyTransition(AbstractMessageViewModel.TimeStampTransition transition)
    {
        this.transition = transition;
        updateAnimation();
    }

    private synchronized void updateAnimation()
    {
        switch (transition)
        {
            case IN:
                setVisibility(VISIBLE);
                startAnimation(createShowAnimation());
                //do not break change color as well
            case DARKEN:
            case LIGHTEN:
                applyDefaultStyle();
                break;

            case NO_ANIMATION:
                //do nothing
                break;

            // Any transition value not named above hides the view. It animates only when the view
            // is currently visible, so an already hidden timestamp is not collapsed again.
            default:
                if(ViewUtils.isVisible(this))
                {
                    startAnimation(createHideAnimation());
                }
        }
    }

    private void applyDefaultStyle()
    {
        setDefaultTypeface();

        if (style == null)
        {
            // Fallback colour used while no theme style has been applied.
            setTextColor(getResources().getColor(R.color.message_attribution_color));
        }
        else
        {
            //set the color from the theme
            ThemesHelper.setTextColor(style.getSecondaryTintColor(), this);
        }
    }

    @Override
    protected void setDefaultTypeface()
    {
        // Resets any bold or italic style on the current typeface to normal before the parent
        // applies its own default.
        setTypeface(getTypeface(), Typeface.NORMAL);
        super.setDefaultTypeface();
    }

    private void applyPadding()
    {
        // Unpadded rows centre the text in the shorter height; padded rows keep it at the top of
        // the taller height.
        if (!padded){
            targetHeight = (int)getResources().getDimension(R.dimen.message_timestamp_height_if_not_padded_above);
            setGravity(Gravity.CENTER);
        }
        else
        {
            targetHeight = (int)getResources().getDimension(R.dimen.message_timestamp_height_if_padded_above);
            setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        }
    }
    //hiding is just a collapse slide/fade anim
    private AnimationSet createHideAnimation(){
        Animation collapse = createCollapseAnimation();
        Animation fade = createFadeOutAnimation();
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(collapse);
        animationSet.addAnimation(fade);
        return animationSet;
    }
    //showing is just expand/fade
    private AnimationSet createShowAnimation(){
        Animation expandAnim = createExpandAnimation();
        Animation fadeAnim = createFadeInAnimation();

        AnimationSet expandAndFadeIn = new AnimationSet(false);

        // Both animations start together. The fade-in waits 225 ms into the 300 ms expansion and
        // lasts 150 ms, so it ends at 375 ms, after the height is complete.
        expandAndFadeIn.addAnimation(expandAnim);
        expandAndFadeIn.addAnimation(fadeAnim);
        return expandAndFadeIn;
    }

    private Animation createExpandAnimation(){

        // The height is forced to 1 px straight away, so the view starts collapsed before the
        // first animation frame; layout params must already exist.
        getLayoutParams().height=1;
        Animation expandAnim = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                if (interpolatedTime == 1)
                {
                    getLayoutParams().height = targetHeight;
                }
                else
                {
                    // Height grows linearly with interpolated time; for example, a 60 px target at
                    // 0.5 gives 30 px.
                    getLayoutParams().height = (int) (targetHeight * interpolatedTime);
                }
                requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        expandAnim.setDuration(300);
        return expandAnim;
    }

    private Animation createFadeInAnimation(){
        AlphaAnimation fadeAnim = new AlphaAnimation(0.0f, 1.0f);
        fadeAnim.setDuration(150);
        fadeAnim.setStartOffset(225);
        return fadeAnim;
    }

    private Animation createCollapseAnimation(){
        // Captured once when the animation is created, so the collapse starts from the height
        // measured at that moment.
        final int initialHeight = getMeasuredHeight();

        Animation collapseAnim = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                if (interpolatedTime == 1)
                {
                    setVisibility(View.GONE);
                    //reset height for expansion
                    getLayoutParams().height = targetHeight;
                }
                else
                {
                    // Shrinks from the starting height toward zero; for example, 60 px at 0.25
                    // gives 60 - 15 = 45 px.
                    getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        collapseAnim.setDuration(300);
        return collapseAnim;
    }

    private Animation createFadeOutAnimation(){
        AlphaAnimation fadeAnim = new AlphaAnimation(1.0f, 0.0f);
        fadeAnim.setDuration(150);
        // There is no start offset, so the fade finishes at 150 ms while the collapse runs on to
        // 300 ms.
        return fadeAnim;
    }

    @Override
    public void addStyleToView(@NonNull IStyle style) {
        this.style = style;
        ThemesHelper.setTextColor(this.style.getSecondaryTintColor(), this);
        // Replays the current transition, so an IN transition starts its show animation again
        // whenever a style is applied.
        updateAnimation();
    }


    final void setTransition(AbstractMessageViewModel.TimeStampTransition transition)
    {
        applyTransition(transition);
    }

}
