package ai.brireno.medialabcmp

/**
 * Told what happens to the consent screen that the publisher app asked for.
 */
interface CmpListener {
    /** The consent screen has been started. */
    fun onConsentActivityDisplayed()

    /** The consent page could not be loaded, so the screen was not shown. */
    fun onConsentActivityError(errorCode: Int?, errorMessage: String?)

    /** The user gave a consent on the screen (its data as the page sent it). */
    fun onConsentStatusChanged(consentData: String)
}
