package ads.adapter

/** The bid listener's name for the network providers it reports to. */
typealias BidAdapter = ads.bidding.AdProviderBase
