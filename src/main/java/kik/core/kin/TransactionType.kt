/*
 * Transaction kinds, each with an integer id, plus a lookup from id back to kind.
 */
package kik.core.kin

enum class TransactionType(val id: Int) {
    UNKNOWN(0),
    EARN(1),
    SPEND(2),
    PAY_TO_USER(3);

    companion object {
        private val map = TransactionType.values().associateBy(TransactionType::id)
        /**
         * An id with no matching kind gives null, not UNKNOWN.
         */
        fun fromId(type: Int) = map[type]
    }
}
