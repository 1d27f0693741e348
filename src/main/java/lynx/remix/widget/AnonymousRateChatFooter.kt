/*
 * A ConstraintLayout footer that shows or hides itself with a delayed vertical fade-and-slide, or
 * instantly when no duration is set. The adapter binds three streams. Delay and duration only
 * update fields, while visibility calls animateFooterVisibility, which reads those fields when
 * each visibility value arrives. A timing value that comes after a visibility change affects only
 * later changes.
 */
package lynx.remix.widget

import android.content.Context
import android.databinding.BindingAdapter
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import com.fenterex.util.BindingHelpers
import lynx.remix.R
import lynx.remix.util.KikAnimationUtil
import rx.Observable

class AnonymousRateChatFooter @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Stays 0 until the bound stream sets it, which selects the instant path.
     */
    internal var translationDuration: Int = 0
    /**
     * Milliseconds, as passed to postDelayed.
     */
    internal var delayInterval: Long = 0

    internal fun animateFooterVisibility(visible: Boolean) {
        // With a duration of 0 the delay is skipped as well, and the change happens at once.
        if (translationDuration > 0) {
            postDelayed(object : Runnable {
                override fun run() {
                    // Slide distance is the footer height dimension in pixels, truncated to Int.
                    KikAnimationUtil.verticalFadeAndTranslation(this@AnonymousRateChatFooter, translationDuration, resources.getDimension(R.dimen.anonymous_rate_chat_footer_height).toInt(), visible)
                }
            }, delayInterval)

        } else {
            setVisibility(if (visible) View.VISIBLE else View.GONE)
        }
    }

    companion object {
        /**
         * requireAll defaults to true, so this adapter applies only when all three attributes are
         * set in the layout.
         */
        @BindingAdapter(value = ["bottom_translate_visibility", "translate_duration", "delay"])
        @JvmStatic
        fun bindFooterAnimation(view: AnonymousRateChatFooter, visibility: Observable<Boolean>, translationDuration: Observable<Int>, delay: Observable<Long>) {
            BindingHelpers.bindViewProperty(R.attr.delay, DelayAction(view), view, delay)
            BindingHelpers.bindViewProperty(R.attr.translate_duration, TranslationDurationAction(view), view, translationDuration)
            BindingHelpers.bindViewProperty(R.attr.bottom_translate_visibility, FooterVisibilityAction(view), view, visibility)
        }
    }
}
