/*
 * A FrameLayout bar whose visibility follows a bound Boolean stream, either through a delayed
 * vertical slide or through an instant visibility change. The binding adapter feeds a
 * should_animate stream into the shouldAnimate flag and a visibility stream into
 * animateBarVisibility. The flag's value at the moment each visibility value arrives decides which
 * path is taken.
 */
package lynx.remix.widget

import android.content.Context
import android.databinding.BindingAdapter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.fenterex.util.BindingHelpers
import lynx.remix.R
import lynx.remix.util.KikAnimationUtil
import rx.Observable

class AnonymousMatchBarView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {
    /**
     * Starts as true, so the bar animates unless the bound stream sets false.
     */
    internal var shouldAnimate =  true

	internal fun animateBarVisibility(visible: Boolean, duration: Int, delay: Int) {
		// A duration of 0 or less, such as an unset translate_duration, falls back to the instant
		// change even when shouldAnimate is true.
		if (shouldAnimate && duration > 0) {
            postDelayed(object : Runnable {
                override fun run() {
                    // Slide distance is the bar height dimension in pixels, truncated to Int.
                    KikAnimationUtil.verticalTranslation(this@AnonymousMatchBarView, duration, resources.getDimension(R.dimen.meet_new_people_bar_height).toInt(), visible)
                }
            }, delay.toLong())
		} else {
			// GONE rather than INVISIBLE, so a hidden bar takes no layout space.
			setVisibility(if (visible) View.VISIBLE else View.GONE)
        }
	}

	companion object {
		@BindingAdapter(requireAll = false, value = ["bottom_translate_visibility", "should_animate", "translate_duration", "delay"])
		@JvmStatic
		fun bindBarAnimation(view: AnonymousMatchBarView, visibility: Observable<Boolean>, shouldAnimate: Observable<Boolean>, translationDuration: Int, delay: Int) {
			BindingHelpers.bindViewProperty(R.attr.should_animate, ShouldAnimateAction(view), view, shouldAnimate)
			BindingHelpers.bindViewProperty(R.attr.bottom_translate_visibility, BarVisibilityAction(view, translationDuration, delay), view, visibility)
		}
	}
}
