package ads

/** The browser home's native ad: the session AdManager.loadNative returns. */
typealias NativeAdHolder = ads.bidding.NativeAd2
