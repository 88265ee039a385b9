package ads.bidding

import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope

/**
 * 协程体：把 Banner 的 BaseAdView 从父容器中移除并销毁。
 */
class BannerDestroyCoroutine(val adapter: ads.bidding.BannerAd) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val container = adapter.adView?.parent as? ViewGroup
        container?.removeAllViews()
        adapter.adView?.destroy()
        adapter.adView = null
    }
}
