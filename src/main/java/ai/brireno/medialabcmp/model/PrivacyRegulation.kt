/*
 * Gives each regulation an integer code: UNKNOWN is -1 and NONE is 0.
 */
package ai.brireno.medialabcmp.model

import android.support.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
enum class PrivacyRegulation(val code: Int) {
    UNKNOWN(-1),
    NONE(0),
    GDPR(1),
    CCPA(2)
}
