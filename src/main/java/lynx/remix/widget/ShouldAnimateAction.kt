/*
 * Copies each emitted Boolean into shouldAnimate, which decides between sliding and instant
 * visibility changes.
 */
package lynx.remix.widget

import rx.functions.Action1

internal class ShouldAnimateAction(private val view: AnonymousMatchBarView) : Action1<Boolean> {
    override fun call(value: Boolean) {
        applyValue(value)
    }

    private fun applyValue(value: Boolean) {
        view.shouldAnimate = value
    }
}
