/*
 * Reacts to Play Billing connection results for a SubscriptionManager. On success it runs the
 * owner's query-or-connect for the sku and then fetches subscriptions for the callback. On failure
 * it reports an error event and hands the callback null. On disconnect it reconnects while the
 * client is not ready and fewer than two retries are counted.
 */
package subscription

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import app.report.EventReporter
import com.blankj.utilcode.util.w_2
import com.video.player.easy.downloader.R

class BillingSetupListener(
    private val owner: SubscriptionManager,
    private val reconnect: Boolean,
    private val activity: androidx.appcompat.app.m_2?,
    private val sku: String?,
    private val callback: ProductListUpdater?
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val n = owner
        val x = callback
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val w = sku
                n.queryOrConnect(reconnect, activity, w)
                n.fetchSubscriptions(x)
            }

            -1, BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                EventReporter.reportEventWithArg(
                    "ED_Pay_Error",
                    "callback=setup;code=" + billingResult.responseCode
                )
                x?.onProductsLoaded(null)
                // getAndSet returns the previous value, so only the first failure that flips the
                // flag from false shows the message. Later failures still report and notify the
                // callback.
                if (n.connectionStarted.getAndSet(true)) return
                w_2.b(R.string.FD_Vip_txt19)
            }

            else -> {
                x?.onProductsLoaded(null)
                EventReporter.reportEventWithArg(
                    "ED_Pay_Error",
                    "callback=setup;code=" + billingResult.responseCode
                )
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        val n = owner
        // A null client counts as not ready. This listener does not change retryCount itself.
        if (n.billingClient?.isReady != true && n.retryCount < 2) {
            SubscriptionManager.connect(n, reconnect, activity, callback)
        }
    }
}
