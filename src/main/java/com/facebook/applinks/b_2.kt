package com.facebook.applinks

import ads.bidding.WeightedValue
import app.components.DatastoreBuilder
import com.google.android.gms.ads.AdValue

/** The app's byte-size text helpers, merged into this class by the optimizer: 1536 gives "1.5 KB". */
object b_2 {
    @JvmStatic
    fun j(bytes: Long): String = DatastoreBuilder.formatSize(bytes)

    @JvmStatic
    fun k(bytes: Long): String = DatastoreBuilder.formatSize(bytes)

    /**
     * The app's network id (4 AdMob, 11 Meta) of the ad source that filled an AdMob ad, by the
     * source id its response info reports; sources other than Meta's count as AdMob.
     */
    @JvmStatic
    fun d(adSourceId: String): Int = when (adSourceId) {
        "10568273599589928883", "11198165126854996598" -> 11
        else -> 4
    }

    /** A paid event's value in currency units, weighted by its precision type ([sourceId]: the ad source). */
    @JvmStatic
    fun b(value: AdValue, sourceId: String): WeightedValue = WeightedValue(value.valueMicros / 1_000_000.0, value.precisionType)
}
