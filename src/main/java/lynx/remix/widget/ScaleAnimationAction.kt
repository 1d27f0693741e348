/*
 * Passes each Boolean to animateScale with a duration fixed at binding time, and false leaves the
 * view unchanged.
 */
package lynx.remix.widget

import rx.functions.Action1

internal class ScaleAnimationAction(private val view: AnonymousChatSmileyRatingView, private val translationDuration: Long) : Action1<Boolean> {
	override fun call(value: Boolean) {
		applyValue(value)
	}

	private fun applyValue(value: Boolean) {
		view.animateScale(value, translationDuration)
	}
}
