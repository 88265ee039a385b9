package model

import ads.bidding.BidResult

/** An ad unit offered to header bidding: network [type], ad [format], and the bid it won. */
class AdUnit(
    @JvmField var type: Int = 0,
    @JvmField var placementId: Long = 0L,
    @JvmField var bidKey: String? = null,
    @JvmField var format: Int = 0,
) {
    @JvmField var bidResult: BidResult? = null
    @JvmField var bidPrice: Double = 0.0
}
