/*
 * A star indicator driven by a stream of favourite flags that the isFavourited binding passes to
 * updateFavourited. While the view is GONE, the star image is swapped at once. While it is
 * VISIBLE, the star scales up to 1.3x, swaps its image when that ends, then bounces through 0.7x
 * back to 1x. The star ImageView is bound by ButterKnife right after the layout is inflated in the
 * constructor.
 */
package lynx.remix.gifs.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenterex.util.BindingHelpers;

import lynx.remix.R;

import rx.Observable;

public class GifFavouriteToggle extends LinearLayout {

    @BindView(R.id.gif_favourite_star_image_view) ImageView _starImageView;

    @BindingAdapter("isFavourited")
    public static void bindFavouriteTransition(final GifFavouriteToggle view, final Observable<Boolean> isFavourited){
        BindingHelpers.bindViewProperty(R.attr.isFavourited, isFav -> view.updateFavourited(isFav),
                view, isFavourited, false);
    }

    private void updateFavourited(boolean favourited) {
        // Only GONE and VISIBLE are handled; when INVISIBLE, no branch matches and the star is
        // left unchanged.
        if(favourited && getVisibility() == GONE) {
            showFavouriteStar();
        } else if(!favourited && getVisibility() == GONE) {
            showNotFavouriteStar();
        } else if(favourited && getVisibility() == VISIBLE) {
            playFavouriteAnimation();
        } else if(!favourited && getVisibility() == VISIBLE) {
            playUnfavouriteAnimation();
        }
    }

    private void showNotFavouriteStar() {
        _starImageView.setBackground(getResources().getDrawable(R.drawable.gif_not_favourite_preview_star));
    }

    private void showFavouriteStar(){
        _starImageView.setBackground(getResources().getDrawable(R.drawable.gif_favourite_preview_star));
    }

    private void playUnfavouriteAnimation(){
        buildToggleAnimation(false).start();
    }

    private void playFavouriteAnimation(){
        buildToggleAnimation(true).start();
    }

    private AnimatorSet buildToggleAnimation(boolean favourited){
        AnimatorSet scaleUpAnim = buildScaleUpAnimation(favourited);
        AnimatorSet bounceAnim = buildBounceAnimation();
        AnimatorSet fullAnim = new AnimatorSet();
        // Playing the two sets in sequence makes the image swap at the end of the scale-up happen
        // before the bounce, so the star changes while enlarged.
        fullAnim.playSequentially(scaleUpAnim, bounceAnim);
        return fullAnim;
    }

    private AnimatorSet buildScaleUpAnimation(final boolean favourited){
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(_starImageView, View.SCALE_X, 1.3f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(_starImageView, View.SCALE_Y, 1.3f);

        AnimatorSet scaleUpAnim = new AnimatorSet();
        scaleUpAnim.playTogether(scaleX, scaleY);
        // The set's duration is applied to both child animators, so X and Y each scale over 120 ms
        // together.
        scaleUpAnim.setDuration(120);
        scaleUpAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // favourited is the value this animation was built for, so the drawable chosen
                // here matches the request that started it.
                if(favourited) {
                    showFavouriteStar();
                } else {
                    showNotFavouriteStar();
                }
            }
        });

        return scaleUpAnim;
    }

    private AnimatorSet buildBounceAnimation(){
        ObjectAnimator sizeUpX = ObjectAnimator.ofFloat(_starImageView, View.SCALE_X, 1f);
        ObjectAnimator sizeUpY = ObjectAnimator.ofFloat(_starImageView, View.SCALE_Y, 1f);

        ObjectAnimator squashX = ObjectAnimator.ofFloat(_starImageView, View.SCALE_X, .7f);
        ObjectAnimator squashY = ObjectAnimator.ofFloat(_starImageView, View.SCALE_Y, .7f);

        AnimatorSet squash = new AnimatorSet();
        squash.playTogether(squashX, squashY);

        AnimatorSet sizeUp = new AnimatorSet();
        sizeUp.playTogether(sizeUpX, sizeUpY);

        AnimatorSet bounceAnim = new AnimatorSet();
        bounceAnim.playSequentially(squash, sizeUp);
        // The outer duration reaches every child animator, so squash and size-up each take 80 ms
        // and, run one after the other, the bounce lasts 160 ms.
        bounceAnim.setDuration(80);

        return bounceAnim;
    }

    public GifFavouriteToggle(Context context) {
        this(context, null);
    }

    public GifFavouriteToggle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifFavouriteToggle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inflate attaches the layout to this LinearLayout and returns it, so ButterKnife searches
        // the inflated children for the star image.
        ButterKnife.bind(this, inflate(getContext(), R.layout.gif_favourite_toggle_layout, this));
    }
}
