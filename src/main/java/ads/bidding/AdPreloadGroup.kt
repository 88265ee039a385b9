package ads.bidding

/** The cache of one ad format; every unit and show controller of the format shares it. */
class AdPreloadGroup : AdCache2() {
    companion object {
        @JvmField val BANNER = AdPreloadGroup()
        @JvmField val INTERSTITIAL = AdPreloadGroup()
        @JvmField val REWARDED = AdPreloadGroup()
        @JvmField val NATIVE = AdPreloadGroup()
        @JvmField val SPLASH = AdPreloadGroup()
    }
}
