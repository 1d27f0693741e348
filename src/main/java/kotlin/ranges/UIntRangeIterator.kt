/*
 * Walks unsigned ints from first to last by a signed step, ending after last.
 */
package kotlin.ranges

import kotlin.collections.UIntIterator

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
private class UIntRangeIterator(first: UInt, private val last: UInt, step: Int) : UIntIterator() {
    /**
     * Negative steps wrap, so adding subtracts: 5u plus (-2).toUInt() gives 3u.
     */
    private val step = step.toUInt()
    private var hasRemaining = if (step > 0) first <= last else first >= last
    /**
     * Empty progressions park next on last, so nextUInt throws at once.
     */
    private var next = if (hasRemaining) first else last

    override fun hasNext(): Boolean = hasRemaining

    override fun nextUInt(): UInt {
        val value = next
        if (value == last) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        } else {
            next += step
        }
        return value
    }
}
