/*
 * Sends each Boolean from the visibility stream to animateFooterVisibility, which uses the
 * footer's current duration and delay.
 */
package lynx.remix.widget

import rx.functions.Action1

internal class FooterVisibilityAction(private val footer: AnonymousRateChatFooter) : Action1<Boolean> {
    override fun call(value: Boolean) {
        applyValue(value)
    }

    private fun applyValue(value: Boolean) {
        footer.animateFooterVisibility(value)
    }
}
