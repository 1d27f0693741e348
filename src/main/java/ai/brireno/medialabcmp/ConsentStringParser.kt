/*
 * Turns a URL-safe base64 consent string into two bit strings: purpose bits read straight from
 * fixed bit offsets, and one vendor bit per vendor id. The vendor bits come either from a plain
 * bit field or from a list of single ids and id ranges. parse decodes the text, expands the bytes
 * to a '0'/'1' string and hands it to parseSections, which writes its results into the parser's
 * fields. Those fields outlive a call, so a string too short or malformed to fill them returns the
 * values left by an earlier call, or empty strings on a fresh parser.
 */
package ai.brireno.medialabcmp

import android.support.annotation.RestrictTo
import android.util.Base64
import ai.brireno.medialabcmp.model.ParsedConsent

/**
 * Used to parse a consent string.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
open class ConsentStringParser {
    /**
     * Highest vendor id, read from bits 156 to 171; it sets the vendor bit string's length and the
     * size of the range mark array.
     */
    private var maxVendorId = 0
    private lateinit var rangeSection: RangeSection
    private var purposeBits = ""
    private var vendorBits = ""

    /**
     * Parses a base64 encoded consent string
     *
     * @param consentString
     * @return A ParsedConsent object with the purpose and vendor bits parsed so far
     */
    fun parse(consentString: String): ParsedConsent {

        // '_' and '-' are mapped back to '/' and '+' so the standard base64 decoder accepts the
        // URL-safe alphabet; a decode failure returns the current fields untouched.
        val binaryConsentString = try {
            Base64.decode(consentString.replace("_".toRegex(), "/").replace("-".toRegex(), "+"), Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return ParsedConsent(purposeBits, vendorBits)
        }

        parseSections(binaryConsentString.toBinaryString())

        return ParsedConsent(purposeBits, vendorBits)
    }

    private fun parseSections(builder: StringBuilder) {
        // Strings of 172 bits or fewer yield nothing; bit 172 must exist to choose the vendor
        // encoding.
        if (builder.length > 172) {
            maxVendorId = builder.substring(156, 172).binaryToInt()

            val isRangeEntry = builder[172]
            purposeBits = builder.substring(132, 156)

            // Parse Bit Section
            if (isRangeEntry == CHAR_ZERO) {
                // Bit field form: vendor ids 1..maxVendorId map to bits 173 onward, copied only if
                // all of them are present.
                if (builder.length >= 173 + maxVendorId) {
                    vendorBits = builder.substring(173, 173 + maxVendorId)
                }
            } else if (builder.length >= 186) {
                // Parse Range Section
                rangeSection = RangeSection()

                // Bit 173 is the consent value for vendors not named by any entry; vendors covered
                // by an entry get the opposite value.
                val defaultCode = builder[173]
                rangeSection.defaultConsent = defaultCode

                val numRanges = builder.substring(174, 186).binaryToInt()
                rangeSection.numEntries = numRanges

                var index = 186
                for (i in 0 until numRanges) {
                    // Each entry starts with a type bit: '0' means one 16-bit id (17 bits in all),
                    // otherwise a start and an end id (33 bits). A truncated entry stops parsing
                    // before vendorBits is rebuilt.
                    val entryLength = if (index < builder.length && builder[index] == CHAR_ZERO) 17 else 33
                    if (index + entryLength > builder.length) {
                        return
                    }

                    val vendorRange = VendorRange()
                    rangeSection.entries.add(vendorRange)

                    val rangeType = builder[index]
                    vendorRange.rangeType = rangeType

                    if (rangeType == CHAR_ZERO) {
                        // ++index skips the type bit before the first argument is taken; the also
                        // block then moves index past the 16 id bits, ready for the next entry.
                        vendorRange.singleVendorId = builder.substring(++index, (index + 16).also({ index = it }))
                    } else {
                        vendorRange.startVendorId = builder.substring(++index, index + 16)
                        vendorRange.endVendorId = builder.substring(index + 16, (index + 32).also({ index = it }))
                    }
                }

                // Parse RangeSection
                rangeSection.run {
                    // Marks the start and end of every range; a running sum tells which vendors are covered
                    val rangeMarks = IntArray(maxVendorId + 2)
                    // Difference array: each clamped range adds 1 at its first id and subtracts 1
                    // just past its last, so one running sum later marks coverage. E.g.
                    // maxVendorId 5 and range 2..3 give marks[2]=1 and marks[4]=-1, sums
                    // 0,1,1,0,0, and with default '0' the bits "01100". Ids outside 1..maxVendorId
                    // are clipped, and an inverted range adds nothing.
                    for (range in entries) {
                        val rangeStart: Int
                        val rangeEnd: Int
                        if (range.rangeType == CHAR_ZERO) {
                            rangeStart = range.singleVendorId!!.binaryToInt()
                            rangeEnd = rangeStart
                        } else {
                            rangeStart = range.startVendorId!!.binaryToInt()
                            rangeEnd = range.endVendorId!!.binaryToInt()
                        }
                        val first = maxOf(rangeStart, 1)
                        val last = minOf(rangeEnd, maxVendorId)
                        if (first <= last) {
                            rangeMarks[first]++
                            rangeMarks[last + 1]--
                        }
                    }

                    // With maxVendorId 0 no bits are built and vendorBits keeps its earlier value.
                    if (maxVendorId > 0) {
                        val bits = StringBuilder()
                        var covered = 0
                        for (i in 1..maxVendorId) {
                            covered += rangeMarks[i]
                            bits.append(
                                if (covered > 0)
                                    if (defaultConsent == CHAR_ZERO) CHAR_ONE else CHAR_ZERO
                                else
                                    if (defaultConsent == CHAR_ZERO) CHAR_ZERO else CHAR_ONE
                            )
                        }
                        vendorBits = bits.toString()
                    }
                }
            }

        }
    }

    companion object {
        private const val CHAR_ZERO = '0'
        private const val CHAR_ONE = '1'

        /**
         * Writes each byte most significant bit first by testing bit 7 and shifting left, so 0xA0
         * becomes "10100000". Sign extension of negative bytes has no effect, since each step
         * reads only bit 7.
         */
        private fun ByteArray.toBinaryString(): StringBuilder {
            val result = StringBuilder()
            for (aByte in this) {
                var byte = aByte.toInt()
                for (i in 0..7) {
                    result.append(
                        if (byte and 128 == 0) 0 else 1
                    )
                    byte = byte shl 1
                }
            }
            return result
        }

        /**
         * Throws NumberFormatException on empty or non-binary text; every caller here passes a
         * fixed-length substring of the '0'/'1' string.
         */
        private fun String.binaryToInt(): Int {
            return Integer.parseInt(this, 2)
        }
    }
}
