package ads.model

/**
 * What the mediation knows of one ad: unit [adId], its source on a network, the floor and the
 * price (both in the unit's currency), the format and the network id.
 */
class AdInfoMeta @JvmOverloads constructor(
    @JvmField var adId: String,
    @JvmField var ecpmFloor: Double,
    @JvmField var sourceId: String,
    @JvmField var price: Double = 0.0,
    @JvmField var adFormat: Int = 0,
    @JvmField var networkId: Int = 0,
    @JvmField var adType: Int = networkId,
) {
    @JvmField var resultCode = 0
    @JvmField var placement: String = ""
    @JvmField var duration = 0L
    val network: String get() = networkId.toString()
    val format: Int get() = networkId
    val platform: Int get() = networkId
    val position: Int get() = adFormat
    val unitId: String get() = sourceId
}
