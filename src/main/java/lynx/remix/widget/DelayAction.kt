/*
 * Stores each emitted delay in the footer's delayInterval, which the next visibility change reads.
 */
package lynx.remix.widget

import rx.functions.Action1

internal class DelayAction(private val footer: AnonymousRateChatFooter) : Action1<Long> {
    override fun call(value: Long) {
        applyValue(value)
    }

    private fun applyValue(value: Long) {
        footer.delayInterval = value
    }
}
