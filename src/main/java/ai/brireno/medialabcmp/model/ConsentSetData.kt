package ai.brireno.medialabcmp.model

import android.support.annotation.RestrictTo

import com.google.gson.annotations.SerializedName

/**
 * The set consent request defines the interface for our SetConsent request.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
data class ConsentSetData(@SerializedName("consent") val consent: Consent)
