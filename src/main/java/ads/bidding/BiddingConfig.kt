package ads.bidding

import ads.model.AdInfoMeta

/** The notice URLs a bidding network returned with its bid. */
interface BidUrls {
    fun noticeUrl(): String?
    fun billingUrl(): String?
    fun lossUrl(): String?
}

/** Bidding part of a placement: [reporter] sends its notices. */
class BiddingConfig(@JvmField val reporter: BidReporter?)

/** Holds a bid's notice URLs ([u]) and sends its loss notice ([c]). */
class BidReporter(@JvmField val u: BidUrls) {
    /** Loss notice for [loser], beaten by [winner] for [reason]: the loss URL with the winning price and the reason filled in. */
    fun c(loser: AdInfoMeta, winner: AdInfoMeta, reason: LossReason) {
        val url = u.lossUrl()?.takeIf { it.isNotEmpty() } ?: return
        SubscriptionPlan.ping(url.replace("\${AUCTION_PRICE}", winner.price.toString()).replace("\${AUCTION_LOSS}", reason.code.toString()))
    }
}
