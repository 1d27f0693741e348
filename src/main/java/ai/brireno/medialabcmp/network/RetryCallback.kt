/*
 * Retrofit callback that retries failed calls with exponential backoff. It always forwards results
 * to the optional success or failure lambdas, including those it retries. A response counts as
 * failed when it is unsuccessful and its status is not in the permanent set, which always holds
 * 400. A network failure uses code -1 for the same check. Each retry enqueues a clone of the call,
 * using this same callback, via a Handler bound to the constructing thread's Looper.
 */
package ai.brireno.medialabcmp.network

import ai.brireno.medialabcmp.DebugLogger
import android.os.Handler
import android.support.annotation.CallSuper
import android.support.annotation.RestrictTo
import android.support.annotation.VisibleForTesting
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@RestrictTo(RestrictTo.Scope.LIBRARY)
open class RetryCallback<T>(
        private val maxRetries: Int = Integer.MAX_VALUE,
        permanentlyFailingStatusCodes: Collection<Int>? = null
) : Callback<T> {
    var successCallback: ((Call<T>, Response<T>) -> Unit)? = null
    var failureCallback: ((Call<T>, Throwable) -> Unit)? = null

    private var retrying: Boolean = false
    private var retryCount = 0
    private val handler: Handler = Handler()

    @get:VisibleForTesting
    val _handler: Handler
        get() = handler

    private val permanentlyFailingStatusCodes: MutableSet<Int> = mutableSetOf(400)
    private var retryDelayMs: Long = 200  // 200ms initial

    val isRetrying: Boolean
        get() = retrying

    init {
        if (permanentlyFailingStatusCodes != null)
            this.permanentlyFailingStatusCodes.addAll(permanentlyFailingStatusCodes)
    }

    @CallSuper
    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Cleared first, so isRetrying is true inside the forwarded callbacks only when a retry
        // was just scheduled.
        retrying = false

        if (!response.isSuccessful && shouldRetry(response.code()))
            scheduleRetry(call)

        successCallback?.let { it(call, response) }
    }

    @CallSuper
    override fun onFailure(call: Call<T>, t: Throwable) {
        retrying = false

        if (shouldRetry(-1))
            scheduleRetry(call)

        failureCallback?.let { it(call, t) }
    }

    /**
     * retryCount is never reset, so it counts retries across the whole chain of clones.
     */
    private fun shouldRetry(statusCode: Int): Boolean = retryCount < maxRetries && !permanentlyFailingStatusCodes.contains(statusCode)

    private fun scheduleRetry(call: Call<T>) {
        DebugLogger.logVerbose("CmpRetryCallback", "Retrying with delay: $retryDelayMs")

        retrying = true
        ++retryCount

        handler.postDelayed({
            // An executed Call cannot be enqueued again, so a fresh clone is used.
            val clone = call.clone()
            clone.enqueue(this@RetryCallback)
        }, retryDelayMs)

        // Delays run 200, 400, 800 ms and onward.
        retryDelayMs *= 2
    }
}
