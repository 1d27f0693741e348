/*
 * Gates every android.util.Log call on one shared flag, off by default, so library logging stays
 * silent until setLoggingEnabled(true) is called or isEnabled is set.
 */
package ai.brireno.medialabcmp

import android.support.annotation.RestrictTo
import android.util.Log

@RestrictTo(RestrictTo.Scope.LIBRARY)
object DebugLogger {
    var isEnabled: Boolean = false
        set(value) {
            field = value
        }

    fun setLoggingEnabled(value: Boolean) {
        isEnabled = value
    }

    fun logDebug(tag: String?, message: String?) {
        // Null messages are logged as an empty string; logWtf alone passes the message through
        // unchanged.
        if (isEnabled) Log.d(tag, message.orEmpty())
    }

    fun logVerbose(tag: String?, message: String?) {
        if (isEnabled) Log.v(tag, message.orEmpty())
    }

    fun logInfo(tag: String?, message: String?) {
        if (isEnabled) Log.i(tag, message.orEmpty())
    }

    fun logError(tag: String?, message: String?) {
        if (isEnabled) Log.e(tag, message.orEmpty())
    }

    fun logWtf(tag: String?, message: String?) {
        if (isEnabled) Log.wtf(tag, message)
    }

    fun logWarning(tag: String?, message: String?) {
        if (isEnabled) Log.w(tag, message.orEmpty())
    }
}
