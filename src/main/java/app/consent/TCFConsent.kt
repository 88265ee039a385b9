package app.consent

import android.util.Base64

/**
 * The core segment of an IAB TCF v2 consent string (IABTCF_TCString): the purposes and vendors
 * with consent, and the vendors with legitimate interest.
 */
class TCFConsent private constructor(
    private val purposes: Set<Int>,
    private val vendors: Set<Int>,
    private val vendorInterests: Set<Int>,
) {
    fun purposeConsents(): Set<Int> = purposes
    fun vendorConsents(): Set<Int> = vendors
    fun vendorLegitimateInterests(): Set<Int> = vendorInterests

    private class Bits(private val bytes: ByteArray) {
        var pos = 0
        fun read(n: Int): Int {
            var v = 0
            repeat(n) {
                val byte = if (pos / 8 < bytes.size) bytes[pos / 8].toInt() else 0
                v = (v shl 1) or ((byte shr (7 - pos % 8)) and 1)
                pos++
            }
            return v
        }

        fun skip(n: Int) { pos += n }

        fun bitSet(n: Int): Set<Int> = (1..n).filterTo(HashSet()) { read(1) == 1 }

        /** A vendor section: max id, then a bit field or a list of single ids and ranges. */
        fun vendorSection(): Set<Int> {
            val max = read(16)
            if (read(1) == 0) return bitSet(max)
            val ids = HashSet<Int>()
            repeat(read(12)) {
                val isRange = read(1) == 1
                val start = read(16)
                if (isRange) ids.addAll(start..read(16)) else ids.add(start)
            }
            return ids
        }
    }

    companion object {
        /** Decodes the string's first (core) segment; throws on a string that is not base64url. */
        @JvmStatic
        fun decode(tcString: String): TCFConsent {
            val core = tcString.substringBefore('.')
            val bits = Bits(Base64.decode(core, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
            // Version, Created, LastUpdated, CmpId, CmpVersion, ConsentScreen, ConsentLanguage,
            // VendorListVersion, TcfPolicyVersion, IsServiceSpecific, UseNonStandardTexts,
            // SpecialFeatureOptIns.
            bits.skip(6 + 36 + 36 + 12 + 12 + 6 + 12 + 12 + 6 + 1 + 1 + 12)
            val purposes = bits.bitSet(24)
            // PurposesLITransparency, PurposeOneTreatment, PublisherCC.
            bits.skip(24 + 1 + 12)
            val vendors = bits.vendorSection()
            val interests = bits.vendorSection()
            return TCFConsent(purposes, vendors, interests)
        }
    }
}
