package ads.bidding

// The names the TopOn bid listener (BiddingStatusListener, by its kind) and its price tasks give
// the providers: 0 splash, 2 interstitial, 3 native, 4 the rewarded video holder.
typealias SplashAdapter = SplashAdAdapter
typealias NativeAdapter = NativeAdAdapter
typealias BannerAdapter = RewardVideoAdHolder
