/*
 * Passes purchase results from a subscription fetch to PurchasesContinuation, which is launched on
 * the main dispatcher in the activity's lifecycle scope. onResult and onProductsLoaded behave the
 * same.
 */
package subscription

import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import com.video.player.easy.downloader.ui.vip.VipActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductListUpdater(private val activity: VipActivity) {
    fun onResult(products: List<Purchase>?) = onProductsLoaded(products)

    fun onProductsLoaded(products: List<Purchase>?) {
        // Results that arrive while the activity is finishing or destroyed are dropped, and no
        // coroutine starts.
        if (activity.isDestroyed() || activity.isFinishing()) return
        @Suppress("UNCHECKED_CAST")
        activity.lifecycleScope.launch(Dispatchers.Main, block = PurchasesContinuation(products, activity, null) as suspend CoroutineScope.() -> Unit)
    }
}
