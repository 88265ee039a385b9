/*
 * Bundles a loaded interstitial's ad info with its config and request, recovers the track id the
 * loader stored in the request, and defers parsing of the pack info until first use.
 */
package com.kwai.network.ads

import com.kwai.network.framework.adCommon.model.KNAdInfo

/**
 * 缓存的广告包装类
 */
class AdInfoHolder(
    /**
     * 缓存广告信息
     */
    @JvmField var knAdInfo: KNAdInfo,
    /**
     * 广告配置
     */
    @JvmField var config: Interstitial.Config,
    /**
     * 广告请求
     */
    @JvmField var request: Interstitial.Request,
) {

    /**
     * 广告是否已经准备好
     */
    @JvmField
    var adReady: Boolean = false
    @JvmField
    val trackId: String
    @JvmField
    val packInfo: Lazy<RiaidInfo?>?

    init {
        // Reads the key the loader writes: the request's hashCode as a decimal string. A missing
        // entry gives an empty id, and a non-String value makes the cast throw.
        val trackId1: String? =
            request.extParams.get(Integer.toString(request.hashCode())) as String?
        val trackIdNew = if (trackId1 == null) "" else trackId1
        this.trackId = trackIdNew
        // The lambda reads knAdInfo on first access, not here, so reassigning knAdInfo before then
        // changes what gets parsed.
        this.packInfo = lazy {
            ServiceProvider.parseRiaid(this.knAdInfo.knPackInfo?.riaidBase64Str)
        }
    }
}
