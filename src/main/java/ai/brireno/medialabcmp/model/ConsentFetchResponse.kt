package ai.brireno.medialabcmp.model

import android.support.annotation.RestrictTo

import com.google.gson.annotations.SerializedName

/**
 * Encapsulates the fields that cmpApi communicates to each relevant method call.
 *
 * @param shouldPrompt Flag indicating whether an end user prompt (CCUI) should be shown to the
 *     user.
 *
 * @param ccuiUrl URL specifying the location of a specific CCUI implementation
 *
 * @param consent The {@code Consent} object reflects the current consent state of the user (could
 *     be {@code null} if we don't have any consent info for the user).
 *
 * @param requirementSet Numeric requirement set reported by the cmpApi.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
data class ConsentFetchResponse(
    @SerializedName("shouldPrompt") val shouldPrompt: Boolean,
    @SerializedName("ccuiUrl") val ccuiUrl: String?,
    @SerializedName("consent") val consent: Consent?,
    @SerializedName("requirementSet") val requirementSet: Int
)
