/*
 * An ImageView that plays a scale or a fade animation whenever a bound Boolean stream emits true.
 * The binding adapter subscribes each stream through BindingHelpers with an action object that
 * forwards every value to animateScale or animateFade, both using the same duration. A false value
 * does nothing, so no reverse animation is ever run here.
 */
package lynx.remix.widget

import android.content.Context
import android.databinding.BindingAdapter
import android.util.AttributeSet
import android.widget.ImageView
import com.fenterex.util.BindingHelpers
import lynx.remix.R
import lynx.remix.util.KikAnimationUtil
import rx.Observable

class AnonymousChatSmileyRatingView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)  : ImageView(context, attributeSet, defStyleAttr) {
	/**
	 * Only true starts the animation, using the shared scaleAmount constant.
	 */
	internal fun animateScale(animate: Boolean, duration: Long) {
		if (animate) {
			KikAnimationUtil.scaleAnonChatRatingSmiley(this, duration, scaleAmount)
		}
	}

	internal fun animateFade(animate: Boolean, duration: Long) {
		if (animate) {
			KikAnimationUtil.fadeAnonChatRatingSmiley(this, duration, fadeAmount)
		}
	}

	companion object {
		private val scaleAmount = 1.2f
		private val fadeAmount = .5f


		/**
		 * With requireAll false, an unset translate_duration reaches this adapter as 0.
		 */
		@BindingAdapter(requireAll = false, value = ["should_scale_animate", "should_fade_animate", "translate_duration"])
		@JvmStatic
		fun bindEmojiAnimation(view: AnonymousChatSmileyRatingView, shouldScaleAnimation: Observable<Boolean>, shouldFadeAnimate: Observable<Boolean>, translationDuration: Long) {
			// Each action captures translationDuration once, so the duration is fixed for this
			// binding rather than streamed.
			BindingHelpers.bindViewProperty(R.attr.should_scale_animate, ScaleAnimationAction(view, translationDuration), view, shouldScaleAnimation)
			BindingHelpers.bindViewProperty(R.attr.should_fade_animate, FadeAnimationAction(view, translationDuration), view, shouldFadeAnimate)
		}

	}
}
