package lynx.remix.themes

/**
 * Invokes the specified lambda function.
 */
private class InvokingAction(private val function: (Any?) -> Any?) : rx.functions.Action1<Any?> {
    /**
     * The function's return value is discarded.
     */
    override fun call(o: Any?) {
        function(o)
    }
}
