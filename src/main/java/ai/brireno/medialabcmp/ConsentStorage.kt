package ai.brireno.medialabcmp

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.support.annotation.RestrictTo

/**
 * Used to store and retrieve consent data
 *
 * ConsentStorage keeps the consent values in the default shared preferences so
 * they don't need to be parsed each time they're used.
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
open class ConsentStorage(val context: Context) {
    companion object {
        const val CMP_PRESENT_KEY = "IABConsent_CMPPresent"
        const val SUBJECT_TO_GDPR_KEY = "IABConsent_SubjectToGDPR"

        const val CONSENT_STRING_KEY = "IABConsent_ConsentString"
        const val PARSED_PURPOSE_CONSENTS_KEY = "IABConsent_ParsedPurposeConsents"
        const val PARSED_VENDOR_CONSENTS_KEY = "IABConsent_ParsedVendorConsents"

    }

    /**
     * Every instance reads and writes the same default preferences file, so values stored by one
     * instance are visible to all others.
     */
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * CMP Present
     *
     * Whether or not a CMP has been recorded. Setting it always stores true.
     */
    var isCmpPresent: Boolean
        get() = prefs.getBoolean(CMP_PRESENT_KEY, false)
        set(value) = prefs.edit().putBoolean(CMP_PRESENT_KEY, true).apply()

    /**
     * Subject to GDPR
     */
    var subjectToGdpr: String
        get() = prefs.getString(SUBJECT_TO_GDPR_KEY, "")!!
        set(value) = prefs.edit().putString(SUBJECT_TO_GDPR_KEY, value).apply()

    /**
     * IAB Consent String
     */
    var consentString: String
        get() = prefs.getString(CONSENT_STRING_KEY, "")!!
        set(value) = prefs.edit().putString(CONSENT_STRING_KEY, value).apply()

    /**
     * Parsed Purpose Consents
     */
    var parsedPurposeConsents: String
        get() = prefs.getString(PARSED_PURPOSE_CONSENTS_KEY, "")!!
        set(value) = prefs.edit().putString(PARSED_PURPOSE_CONSENTS_KEY, value).apply()

    /**
     * Parsed Vendor Consents
     */
    var parsedVendorConsents: String
        get() = prefs.getString(PARSED_VENDOR_CONSENTS_KEY, "")!!
        set(value) = prefs.edit().putString(PARSED_VENDOR_CONSENTS_KEY, value).apply()

}
