/*
 * Callbacks for preparing the consent screen; either error field may be null.
 */
package ai.brireno.medialabcmp

interface ConsentRequestListener {
    fun onSuccess()

    fun onError(errorCode: Int?, errorMessage: String?)
}
