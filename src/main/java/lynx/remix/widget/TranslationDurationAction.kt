/*
 * Stores each emitted duration in the footer, and a value of 0 or less makes later visibility
 * changes instant.
 */
package lynx.remix.widget

import rx.functions.Action1

internal class TranslationDurationAction(private val footer: AnonymousRateChatFooter) : Action1<Int> {
    override fun call(value: Int) {
        applyValue(value)
    }

    private fun applyValue(value: Int) {
        footer.translationDuration = value
    }
}
