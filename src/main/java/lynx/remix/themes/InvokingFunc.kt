package lynx.remix.themes

/**
 * Returns the result of invoking the specified lambda function.
 */
private class InvokingFunc(private val function: (Any?) -> Any?) : rx.functions.Func1<Any?, Any?> {

    /**
     * The argument and the result pass through unchanged.
     */
    override fun call(o: Any?): Any? {
        return function(o)
    }
}
