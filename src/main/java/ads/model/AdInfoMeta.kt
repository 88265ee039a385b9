package ads.model

/**
 * What the mediation knows of one ad: unit [adId], the network ([sourceId] its name), the floor
 * and the price (both in the unit's currency), the format and the network id.
 */
open class AdInfoMeta @JvmOverloads constructor(
    adId: String?,
    @JvmField var ecpmFloor: Double,
    sourceId: String?,
    @JvmField var price: Double = 0.0,
    @JvmField var adFormat: Int = 0,
    @JvmField var networkId: Int = 0,
    @JvmField var adType: Int = networkId,
) {
    @JvmField var adId: String = adId ?: ""
    @JvmField var sourceId: String = sourceId ?: ""
    @JvmField var resultCode = 0
    /** The screen spot (scene) the ad was asked for. */
    @JvmField var sceneId: String? = null
    @JvmField var duration = 0L
    val placement: String get() = adId
    val network: String get() = sourceId
    val format: Int get() = networkId
    val platform: Int get() = networkId
    val platformId: Int get() = networkId
    val position: Int get() = adFormat
    val unitId: String get() = adId
}
