package ads.bidding

import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.BidderTokenProvider
import com.my.target.DelegatingListener
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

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

    /** The network's SDK reports the end of its init. */
    fun onInitFinished(success: Boolean, message: String) {
        initialized = success
    }

    /** The network's bidder token, the label of its header-bidding slot; empty where the network gives none. */
    open fun format(): String = ""
}

/** AdMob: price in micros. Made when the ads start, it starts the SDK (InitCoroutine), whose end it hears. */
class Firm4PriceFormatter : PriceFormatter("\${AUCTION_PRICE}", 1_000_000.0) {
    init {
        val done = object : AdLoadCallback {
            override fun onLoaded() = onInitFinished(true, "")
            override fun onError(message: String?) = onInitFinished(false, message ?: "")
        }
        @Suppress("UNCHECKED_CAST")
        GlobalScope.launch(Dispatchers.IO, block = InitCoroutine(done, null) as suspend CoroutineScope.() -> Unit)
    }
}

/** Meta Audience Network: price in the bid's currency. It starts the SDK, whose end it hears (DelegatingListener). */
class Firm11PriceFormatter : PriceFormatter("\${AUCTION_PRICE}", 1.0) {
    init {
        val done = object : AdLoadCallback {
            override fun onLoaded() = onInitFinished(true, "")
            override fun onError(message: String?) = onInitFinished(false, message ?: "")
        }
        app.ads2.AdManager.appContext()?.let { AudienceNetworkAds.buildInitSettings(it).withInitListener(DelegatingListener(done, 0)).initialize() }
    }

    override fun format(): String = app.ads2.AdManager.appContext()?.let { BidderTokenProvider.getBidderToken(it) } ?: ""
}

/**
 * TopOn: price in the bid's currency under its own macro. It also keeps the placements whose ad was
 * loaded, so a second load of the same one is refused until the ad is used.
 */
class AdCache : PriceFormatter("{price}", 1.0) {
    @JvmField val loadedKeys: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())
    @JvmField val pendingPlacements: MutableSet<String> = loadedKeys
    val entries: MutableSet<String> get() = loadedKeys
    val placements: MutableSet<String> get() = loadedKeys
}

// The names the TopOn adapters give that bridge.
typealias Firm26PriceFormatter = AdCache
typealias MediaFileMenuCallback = Firm26PriceFormatter
typealias PlacementAuditor = Firm26PriceFormatter

// The names the header-bidding request gives those bridges.
typealias Type4PriceFormatter = Firm4PriceFormatter
typealias Type11PriceFormatter = Firm11PriceFormatter
typealias Type26PriceFormatter = Firm26PriceFormatter
