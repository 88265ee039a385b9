package ads.model

import ads.bidding.BiddingConfig

/**
 * One network line of an ad unit in the server's ad config: the [provider] network ([networkId] 4
 * AdMob, 11 Meta, 26 TopOn) serving the unit [adUnitId] in [adFormat], loaded in [priority] order
 * (lowest first), each load bounded by [timeoutMillis]; an ad priced below [ecpmFloor] is not
 * taken. [price] is the expected price (the network's running average until a load reports one).
 */
class AdPlacement @JvmOverloads constructor(
    @JvmField var provider: String,
    @JvmField var timeoutMillis: Long = 10_000L,
    @JvmField var priority: Int = 0,
    @JvmField var biddingEnabled: Boolean = false,
    @JvmField var retry: Boolean = false,
    @JvmField var splash: Boolean = false,
    @JvmField var adFormat: Int = 0,
) {
    @JvmField var adUnitId: String? = null
    @JvmField var lineItemId: Int = 0
    @JvmField var networkType: Int = networkIdOf(provider)
    var vendor: Int
        get() = networkType
        set(value) { networkType = value }
    @JvmField var ecpmFloor: Double = 0.0
    @JvmField var runningAverage: Double = 0.0
    @JvmField var price: Double = 0.0
    @JvmField var biddingConfig: BiddingConfig? = null

    val networkId: Int get() = vendor
    val adId: String? get() = adUnitId
    val sourceId: String? get() = provider
    val unitInfo: AdPlacement get() = this
    val unitId: String? get() = adUnitId

    companion object {
        @JvmStatic fun networkIdOf(provider: String): Int = when (provider.lowercase()) {
            "admob", "google" -> 4
            "meta", "facebook" -> 11
            "topon", "anythink" -> 26
            else -> 0
        }
    }
}
