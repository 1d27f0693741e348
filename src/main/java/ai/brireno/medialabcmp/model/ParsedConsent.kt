/*
 * Pairs the purposes and vendors strings, with equality and copy from the data class.
 */
package ai.brireno.medialabcmp.model

import android.support.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
data class ParsedConsent(
        val purposes: String,
        val vendors: String)
