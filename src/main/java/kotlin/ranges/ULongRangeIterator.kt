/*
 * Steps an unsigned long from first to last by a signed step, returning last once before ending.
 */
package kotlin.ranges

import kotlin.collections.ULongIterator

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
private class ULongRangeIterator(first: ULong, private val last: ULong, step: Long) : ULongIterator() {
    /**
     * A negative step wraps, so next += step moves down: 10uL plus (-3L).toULong() is 7uL.
     */
    private val step = step.toULong()
    private var hasRemaining = if (step > 0) first <= last else first >= last
    /**
     * With no elements, next sits on last, so the first nextULong call throws.
     */
    private var next = if (hasRemaining) first else last

    override fun hasNext(): Boolean = hasRemaining

    override fun nextULong(): ULong {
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
