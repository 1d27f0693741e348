/*
 * Forwards each Boolean from the visibility stream to animateBarVisibility, using the duration and
 * delay fixed when the binding was made.
 */
package lynx.remix.widget

import rx.functions.Action1

internal class BarVisibilityAction(private val view: AnonymousMatchBarView, private val translationDuration: Int, private val delay: Int) : Action1<Boolean> {
	override fun call(value: Boolean) {
		applyValue(value)
	}

	private fun applyValue(value: Boolean) {
		view.animateBarVisibility(value, translationDuration, delay)
	}
}
