package ai.brireno.medialabcmp

/**
 * The range section of a consent string's vendor part: the consent of unlisted vendors and the
 * listed entries.
 */
internal class RangeSection {
    var defaultConsent: Char = '0'
    var numEntries: Int = 0
    val entries: MutableList<VendorRange> = ArrayList()
}

/**
 * One entry of a range section: a single vendor id (type '0') or a start and end id (type '1'),
 * each as 16 bits.
 */
internal class VendorRange {
    var rangeType: Char = '0'
    var singleVendorId: String? = null
    var startVendorId: String? = null
    var endVendorId: String? = null
}
