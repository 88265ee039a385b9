package ads.bidding

/** An interstitial session that can be torn down. */
interface InterstitialAdSession {
    fun destroy()
}
