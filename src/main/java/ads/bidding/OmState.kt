package ads.bidding

/** Load state of one ad session. */
enum class OmState { OM_NONE, OM_PENDING, OM_SUCCESS, OM_FAILED }
