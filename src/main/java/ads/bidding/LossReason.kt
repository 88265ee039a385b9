package ads.bidding

/** Why a loaded bid was not shown, sent in its loss notice. */
enum class LossReason(val code: Int) { LOST_TO_HIGHER_BIDDER(102), BELOW_FLOOR(100), TIMEOUT(2) }
