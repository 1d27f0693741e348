/*
 * Payment kinds, each with an int id and a featureType text; fromId returns null for an id that no
 * entry has.
 */
package kik.core.kin

enum class PaymentType(val id : Int, val featureType : String) {
    DEFAULT(0, ""),
    ADMIN_TIP(1, "Admin Tip"),
    MESSAGE_TIP(2, "Message Tip");
    companion object {
        private val map = PaymentType.values().associateBy(PaymentType::id)
        fun fromId(type: Int) = map[type]
    }
}
