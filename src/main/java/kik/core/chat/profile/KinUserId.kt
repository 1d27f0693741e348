/*
 * Holds a user id string that defaults to empty; hasId treats empty or whitespace-only ids as
 * absent.
 */
package kik.core.chat.profile

import kotlin.text.isBlank

data class KinUserId(public val id : String = "") {
    public fun hasId(): Boolean = !id.isBlank()
}
