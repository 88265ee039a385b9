package ads.bidding

/** A paid event's value (in the currency's units) and its precision weight. */
class WeightedValue @JvmOverloads constructor(@JvmField val value: Double, @JvmField val weight: Int = 0) {
    val amount: Double get() = value
}
