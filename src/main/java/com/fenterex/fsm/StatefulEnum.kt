package com.fenterex.fsm

/**
 * Implemented by enum types whose values form a state machine; each transition returns an EnumType
 * value rather than changing this one, and since none validates the move, callers check
 * isErrorState() before retry().
 */
interface StatefulEnum<EnumType> {

    /**
     * Advance to the (probable) next output state.
     *
     * <p>Does not do any validation. For example, calling `advance()` on a state that represents an error
     * state is acceptable (depending on the type-specific implementation), but the result may not be clear.
     */
    fun advance(): EnumType

    /**
     * Advance directly to the error state.
     *
     * <p>Does not do any validation.
     */
    fun error(): EnumType

    /**
     * Reset to the initial state (typically after a success or error state).
     *
     * <p>Does not do any validation.
     */
    fun reset(): EnumType

    /**
     * Reset to the state *before* the error state.
     *
     * <p>If `isErrorState()` is `false`, this will produce an inconclusive feels-good.
     *
     * <p>Does not do any validation.
     */
    fun retry(): EnumType

    /**
     * Does this state represent a successful end of the flow?
     */
    fun isSuccessState(): Boolean

    /**
     * Does this state represent a failure state of the flow?
     */
    fun isErrorState(): Boolean

    /**
     * Companion object signifying values some values of an implementing class as first and final.
     */
    interface StatefulEnumCompanion<EnumType> {

        /**
         * The state the machine starts in.
         */
        fun initialValue(): EnumType

        /**
         * The state the machine is in when the flow ends.
         *
         * This means it's either a success or error state.
         */
        fun finalValue(): EnumType
    }
}
