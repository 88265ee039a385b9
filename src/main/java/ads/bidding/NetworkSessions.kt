package ads.bidding

/**
 * The network layer's session factory: full-screen units (splash/open, interstitial) get their
 * full-screen sessions, native, banner and reward units native-style ones. Installed into AdConfig
 * when AdManager starts.
 */
object NetworkSessions : AdConfig.SessionFactory {
    init {
        AdConfig.sessions = this
    }

    override fun create(unit: AdConfig, placement: ads.model.AdPlacement, status: com.bumptech.glide.manager.s_2): AbstractAdSession? =
        when (unit.cache) {
            AdPreloadGroup.SPLASH -> InterstitialAdapter2(placement.also { it.adFormat = 5 }, placement.price, status)
            AdPreloadGroup.INTERSTITIAL -> RewardedAdapter(placement.also { it.adFormat = 2 }, placement.price, status)
            AdPreloadGroup.BANNER -> NativeAd2(placement.also { it.adFormat = 1 }, placement.price, status)
            else -> NativeAd2(placement.also { if (it.adFormat == 1) it.adFormat = 3 }, placement.price, status)
        }

    /** Banner (format 1) and native providers of each network: 4 AdMob, 11 Meta, 26 TopOn. */
    override fun provider(session: AbstractAdSession, callback: AdCallback): AdProviderBase? {
        val banner = session.adConfig?.adFormat == 1
        val g = callback as com.facebook.internal.g_2
        return when (session.adConfig?.networkId) {
            11 -> if (banner) BannerAdAdapter(g) else NativeAdAdapter2(g)
            26 -> if (banner) BannerAdAdapter2(g) else NativeAdAdapter(g)
            else -> if (banner) BannerAd(g) else NativeAdHolder(g)
        }
    }
}
