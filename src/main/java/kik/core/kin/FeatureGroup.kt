/*
 * Feature groups keyed by an int id; fromId returns the matching entry, or null for an id no entry
 * has.
 */
package kik.core.kin

enum class FeatureGroup(val id : Int) {
    UNKNOWN(0),
    PUBLIC_GROUP_ADMIN_TIP(1),
    ANON_MATCHING(2);

    companion object {
        private val map = FeatureGroup.values().associateBy(FeatureGroup::id)
        fun fromId(type: Int) = map[type]
    }
}
