package sorting

import model.AdUnit

/** Orders ad units; kind 9 puts the highest bid first. */
class AdUnitComparator(private val kind: Int) : Comparator<AdUnit> {
    override fun compare(a: AdUnit, b: AdUnit): Int = when (kind) {
        9 -> b.bidPrice.compareTo(a.bidPrice)
        else -> a.placementId.compareTo(b.placementId)
    }
}
