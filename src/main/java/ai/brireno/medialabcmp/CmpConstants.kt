/*
 * Defines string constants used across the library, grouped in nested objects so callers write
 * CmpConstants.Extras.extraKey or CmpConstants.EventNames.fetchFailed. Each const val is a
 * compile-time constant inlined at its use sites.
 */
package ai.brireno.medialabcmp

import android.support.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
class CmpConstants {

    /**
     * Two key strings that differ only by the _json suffix, so they never collide as keys.
     */
    object Extras {

        const val extraKey = "extra"
        const val extraJsonKey = "extra_json"
    }

    /**
     * Every value is the prefix CMP followed by a readable phrase. These are plain strings, so
     * editing a value changes what every consumer receives.
     */
    object EventNames {

        const val fetchFailed = "CMP Fetch Failed"

        const val consentRequired = "CMP Consent Required"
        const val ccuiPreparing = "CMP CCUI Preparing"
        const val ccuiLoadSucceeded = "CMP CCUI Load Succeeded"
        const val ccuiLoadFailed = "CMP CCUI Load Failed"
        const val ccuiDisplayed = "CMP CCUI Displayed"
        const val ccuiRevisitDisplayed = "CMP CCUI Revisit Displayed"
        const val ccuiRevisitSucceeded = "CMP CCUI Revisit Succeeded"
        const val ccuiRevisitFailed = "CMP CCUI Revisit Failed"
        const val setSucceeded = "CMP Set Succeeded"
        const val setFailed = "CMP Set Failed"
        const val newConsentReceived = "CMP New Consent Received"

        /**
         * This second group names error and unexpected states, such as a missing WebView or a
         * parse failure.
         */
        const val notInitialized = "CMP Not Initialized"
        const val ccuiUrlNotFound = "CMP CCUI URL Not Found"
        const val commandReceived = "CMP Command Received"
        const val responseError = "CMP Response Error"
        const val consentStringParseError = "CMP Consent String Parse Error"
        const val paramParseError = "CMP Param Parse Error"
        const val consentVersionUnavailable = "CMP Consent Version Unavailable"
        const val webViewAlreadyAdded = "CMP WebView Already Added"
        const val activityLoadError = "CMP Activity Load Error"
        const val webViewNotFound = "CMP WebView Not Found"
    }
}
