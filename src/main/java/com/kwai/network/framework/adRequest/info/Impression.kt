package com.kwai.network.framework.adRequest.info

/** The ad slot part of an ad request. */
class Impression {
    @JvmField var adUnitId: String? = null
    @JvmField var bidFloorCur: String = "USD"
    @JvmField var bidFloor: Double = 0.0
}
