package ads.bidding

import ads.model.AdPlacement
import com.bumptech.glide.manager.s_2
import com.facebook.internal.g_2

/** A native or banner ad session: loads through its network's provider and renders into the screen's layout. */
class NativeAd2(cfg: AdPlacement, price: Double, status: s_2?) : AbstractAdSession(cfg, price, status) {
    val currentAd: AdProviderBase? get() = delegate

    override fun putExtras(map: HashMap<String, Any>) {
        val callback = g_2(this, if (adConfig?.adFormat == 1) 1 else 3)
        val provider = AdConfig.sessions?.provider(this, callback)
        if (provider == null) {
            onLoadFailed(-10009, "ERROR_LOAD_NO_NETWORK")
            return
        }
        delegate = provider
        provider.loadAd(adConfig?.adUnitId ?: "", map)
    }

    /** Expired with its session, or when the network dropped the ad; an expired session is destroyed. */
    override fun isExpired(): Boolean {
        val expired = super.isExpired() || delegate?.isExpired() != false
        if (expired) destroy()
        return expired
    }

    override fun destroy() {
        delegate?.release()
        delegate = null
        super.destroy()
    }
}
