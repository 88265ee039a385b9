package settings

import app.tcf.TcfString
import apptest.AppProcess
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F5 rule: the consent flow's reading of the IAB TC string (purpose 1 and vendor 755 decide analytics consent). */
@RunWith(RobolectricTestRunner::class)
class ConsentRulesTest : AppProcess() {
    /** Strings made by the IAB's reference encoder: range and bit-field vendor sections, a publisher restriction, a second segment. */
    @Test
    fun tcStringsGiveTheirPurposesAndVendors() {
        val ranges = TcfString.parse("CQvN-8AQvN-8AAKACBENCWEAAMIAAAAAAAYgF8QAgABQK8AvgC84AIC8wAQgAEBeYAAA.IF8QA4AAgAGAAWBXgF8A")
        assertEquals(setOf(1, 2, 7), ranges.purposeConsents())
        assertEquals(setOf(2) + (700..760), ranges.vendorConsents())
        assertEquals(setOf(755), ranges.vendorLegitimateInterests())
        val bits = TcfString.parse("CQvN-8AQvN-8AAKACBENCWEAAGAAAAAAAAYgACqgXnACAACAvMAA")
        assertEquals(setOf(2, 3), bits.purposeConsents())
        assertEquals(setOf(1, 3, 5), bits.vendorConsents())
        assertEquals(setOf(1, 755), bits.vendorLegitimateInterests())
    }
}
