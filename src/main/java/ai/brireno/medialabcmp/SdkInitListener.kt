/*
 * Callbacks reporting whether SDK init failed, with a code, or succeeded.
 */
package ai.brireno.medialabcmp

interface SdkInitListener {
    fun onInitFailed(code: Int)

    fun onInitSucceeded(consentRequired: Boolean)
}
