package ads.bidding

import java.util.Locale

/**
 * Per-network bridge (4 AdMob, 11 Meta, 26 TopOn): whether the network's SDK is up, and how its
 * win and billing notice URLs carry the price (the network's price macro, in its unit).
 */
abstract class PriceFormatter(private val macro: String, private val scale: Double) {
    @Volatile @JvmField var initialized = false

    fun isInitialized(): Boolean = initialized

    fun formatNotice(url: String, price: Double): String? =
        if (price < 0) null else url.replace(macro, String.format(Locale.US, "%.6f", price * scale).trimEnd('0').trimEnd('.'))

    fun formatBilling(url: String, price: Double): String? = formatNotice(url, price)
}

/** AdMob: price in micros. */
class Firm4PriceFormatter : PriceFormatter("\${AUCTION_PRICE}", 1_000_000.0)

/** Meta Audience Network: price in the bid's currency. */
class Firm11PriceFormatter : PriceFormatter("\${AUCTION_PRICE}", 1.0)

/**
 * TopOn: price in the bid's currency under its own macro. It also keeps the placements whose ad was
 * loaded, so a second load of the same one is refused until the ad is used.
 */
class Firm26PriceFormatter : PriceFormatter("{price}", 1.0) {
    @JvmField val loadedKeys: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())
    val entries: MutableSet<String> get() = loadedKeys
    val placements: MutableSet<String> get() = loadedKeys
}

// The names the TopOn adapters give that bridge.
typealias MediaFileMenuCallback = Firm26PriceFormatter
typealias PlacementAuditor = Firm26PriceFormatter
