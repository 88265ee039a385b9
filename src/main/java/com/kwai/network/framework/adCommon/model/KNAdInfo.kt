package com.kwai.network.framework.adCommon.model

/** One ad of an ad response. */
class KNAdInfo {
    @JvmField var campaignId: Long? = null
    @JvmField var unitId: String? = null
    @JvmField var creativeId: Long? = null
    @JvmField var sourceType: Int = 0
    @JvmField var price: String? = null
    @JvmField var adTrackInfo: List<AdTrackInfo>? = null
    @JvmField var knPackInfo: KNPackInfo? = null
}

class KNPackInfo {
    @JvmField var riaidBase64Str: String? = null
}

/** The tracking urls fired for one action type. */
class AdTrackInfo {
    @JvmField var actionType: Int = 0
    @JvmField var adTrackUrl: List<AdTrackUrl>? = null
}

class AdTrackUrl {
    @JvmField var url: String? = null
}

/** An ad response body. */
class KNData {
    @JvmField var adInfoList: List<KNAdInfo>? = null
}
