/*
 * A provider with no name whose request and price builders all return empty strings. Its loadAd
 * only runs initCoroutine with the callback.
 */
package ads.bidding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EmptyAdAdapter : AdProvider() {
    override fun getName(): String? {
        return null
    }

    override fun buildRequest(rawResponse: String, price: Double): String {
        return ""
    }

    /**
     * Returns at once, and the callback is handled on the IO dispatcher.
     */
    override fun loadAd(callback: StateCallback) {
        GlobalScope.launch(Dispatchers.IO) {
            initCoroutine(callback)
        }
    }

    override fun formatPrice(rawResponse: String, price: Double): String {
        return ""
    }

    override fun buildRequestWithConfig(
        rawResponse: String,
        price: Double,
        config: AdRequestInfo,
    ): String {
        return ""
    }
}
