package ai.brireno.medialabcmp.model

import android.support.annotation.RestrictTo

import com.google.gson.annotations.SerializedName

/**
 * Encapsulates the consent fields that are communicated to and from the cmpApi.
 *
 * @property tcfV1 This field is a IAB-formatted string that represents the user's GDPR
 *           consent. It is encoded using the IAB GDPR Transparency and Consent Framework (TCF).
 *
 * @property tcfTs This field indicates the time at which the `tcfV1` field was last updated.
 *
 * @property usPrivacyString This field is an IAB-formatted string that represents the user's CCPA
 *           consent.
 *
 * @property usPrivacyStringTs This field indicates the time at which the `usPrivacyString` field
 *           was last updated.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
data class Consent(
        @SerializedName("tcfV1") val tcfV1: String,
        @SerializedName("tcfTs") val tcfTs: Long,
        @SerializedName("usPrivacyString") val usPrivacyString: String,
        @SerializedName("usPrivacyStringTs") val usPrivacyStringTs: Long)
