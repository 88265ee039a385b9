package ads.bidding

import com.facebook.appevents.j_2

/** The banner store: the banner unit's place in the banner cache. */
class BannerStore : BaseAdAdapter(UNIT, BannerRegistry.shared, AdPreloadGroup.BANNER) {
    override fun loadAd(context: String) = j_2.j(key, context, 1)

    companion object {
        const val UNIT = "IAD_PUB_BANNER"
    }
}
