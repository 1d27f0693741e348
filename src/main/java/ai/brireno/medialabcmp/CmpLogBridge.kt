/*
 * Static hooks that switch SDK debug logging on or off and pass messages to the API client's log.
 */
package ai.brireno.medialabcmp

import ai.brireno.medialabcmp.network.CmpApiClient

@Suppress("unused")
class CmpLogBridge() {

    companion object {

        fun setLogEnabled(enabled: Boolean) {
            DebugLogger.setLoggingEnabled(enabled)
        }

        fun logMessage(message: String) {
            CmpApiClient.CurlInterceptor.logMessage(message)
        }
    }
}
