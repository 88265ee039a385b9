/*
 * Wraps one Play Billing client to price the app's subscription products, start purchases and
 * handle their results. Callers set products, and prices then come from cached ProductDetails or,
 * where the SUBSCRIPTIONS feature is unsupported, from legacy SkuDetails. Each successful price
 * update calls run on every registered PlanViewUpdater. A purchase request uses whichever cache is
 * filled and queries first when neither is, reconnecting through BillingSetupListener when the
 * client is not ready. Completed purchases arrive on the PurchasesUpdatedListener, and owned
 * subscriptions are read once and then served from a cache.
 */
package subscription

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ads2.AdManager
import app.api.GoodsItem
import app.browser.PrefsStore
import app.coroutines.CoroutineScopes
import app.download.VideoInfoData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.blankj.utilcode.util.w_2
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.vip.VipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

class SubscriptionManager(private val context: Context) {

    companion object {
        @Volatile
        private var instance: SubscriptionManager? = null

        /**
         * Double-checked locking: the volatile field is read without a lock, and the second check
         * inside synchronized stops two threads from each building a client. The application
         * context is stored, so the singleton holds no activity.
         */
        fun getInstance(context: Context): SubscriptionManager {
            return instance ?: synchronized(this) {
                instance ?: SubscriptionManager(context.applicationContext).also { instance = it }
            }
        }

        // The static forms the billing callbacks call.
        fun connect(n: SubscriptionManager, reconnect: Boolean, activity: AppCompatActivity?, callback: ProductListUpdater?) =
            n.connect(reconnect, activity, callback)

        @JvmStatic
        suspend fun queryProductDetails(n: SubscriptionManager, reconnect: Boolean, activity: AppCompatActivity?, vipId: String?) =
            n.queryProductDetails(reconnect, activity, vipId)

        fun acknowledgePurchase(n: SubscriptionManager, purchase: Purchase) = n.acknowledgePurchase(purchase)
    }

    var products: List<GoodsItem>? = null
    internal var retryCount = 0
    internal val connectionStarted = AtomicBoolean(false)
    /**
     * Copy-on-write, so price updates and handlePurchase can iterate while another thread adds a
     * listener. Null entries are skipped.
     */
    internal val listeners = CopyOnWriteArrayList<PlanViewUpdater?>()
    private var cachedItems: List<Purchase>? = null
    private var loaded = false
    internal var purchases: List<Purchase>?
        get() = cachedItems
        set(value) { cachedItems = value }
    internal var purchasesLoaded: Boolean
        get() = loaded
        set(value) { loaded = value }
    var skuDetailsList: List<SkuDetails>? = null

    private var productDetailsResult: ProductDetailsResult? = null

    /**
     * Built lazily when billingClient's initializer first reads it. Only an OK result with a
     * non-null list is acted on, and those purchases are handled one after another in a single
     * coroutine on the app-wide scope.
     */
    private val purchasesUpdatedListener by lazy {
        PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                CoroutineScopes.appScope().launch {
                    purchases.forEach { purchase ->
                        handlePurchase(purchase, this@SubscriptionManager)
                    }
                }
            }
        }
    }

    var billingClient: BillingClient? = BillingClient.newBuilder(context)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()

    /**
     * Must follow billingClient's declaration, because initializers and init blocks run in
     * declaration order; placed earlier, billingClient would still be null and connect would do
     * nothing.
     */
    init {
        if (billingClient?.isReady != true) {
            connect()
        }
    }

    fun connect(
        reconnect: Boolean = false,
        activity: AppCompatActivity? = null,
        callback: ProductListUpdater? = null,
        vipId: String? = null
    ) {
        billingClient?.startConnection(BillingSetupListener(this, reconnect, activity, vipId, callback))
        // Counts every connection attempt, including the one from init; nothing in this class
        // resets it.
        retryCount++
    }

    /**
     * Chooses the purchase path by what is cached. Example: with SUBSCRIPTIONS supported, no
     * product details and an empty SKU list, product details are queried with reconnect true, so a
     * successful query then launches the flow for vipId.
     */
    fun launchPurchaseFlow(activity: AppCompatActivity, vipId: String?) {
        val featureResult = billingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        if (featureResult?.responseCode != BillingClient.BillingResponseCode.OK) {
            querySkuDetails(true, activity, vipId)
            return
        }

        if (productDetailsResult?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
            launchBillingFlow(activity, vipId)
        } else if (!skuDetailsList.isNullOrEmpty()) {
            queryAndPurchase(activity, vipId)
        } else {
            activity.lifecycleScope.launch {
                queryProductDetails(true, activity, vipId)
            }
        }
    }

    /**
     * Matches vipId against the cached product details and uses only the first subscription
     * offer's token, building the params without one if it is absent. No match, a null client or a
     * non-OK launch all end at w_2.b with FD_Vip_txt13.
     */
    fun launchBillingFlow(activity: AppCompatActivity, vipId: String?) {
        var offerToken: String? = null
        val matchingProduct = productDetailsResult?.productDetailsList?.firstOrNull {
            it.productId == vipId
        }
        if (matchingProduct != null) {
            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(matchingProduct)
            val subscriptionOfferDetails = matchingProduct.subscriptionOfferDetails
            if (subscriptionOfferDetails != null) {
                val simpleOffer = subscriptionOfferDetails.firstOrNull()
                if (simpleOffer != null) {
                    offerToken = simpleOffer.offerToken
                }
            }
            offerToken?.let { productDetailsParams.setOfferToken(it) }
            val productDetailsParamsList = listOf(productDetailsParams.build())
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            val billingResult = billingClient?.launchBillingFlow(activity, billingFlowParams)
            if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                return
            }
        }
        w_2.b(R.string.FD_Vip_txt13)
    }

    /**
     * Issues no query: vipId is looked up in the cached skuDetailsList on the main thread, and a
     * null or empty cache reaches the w_2.b branch.
     */
    fun queryAndPurchase(activity: AppCompatActivity, vipId: String?) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val details = skuDetailsList.orEmpty()
                .find { it.sku == vipId }

            if (details != null) {
                val flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(details)
                    .build()
                billingClient?.launchBillingFlow(activity, flowParams)
            } else {
                w_2.b(R.string.FD_Vip_txt13)
            }
        }
    }

    /**
     * Purchases only when reconnect and an activity are given. With no products it returns at
     * once; an unready client is reconnected with no callback, otherwise the SUBSCRIPTIONS check
     * picks the SKU or product details path.
     */
    fun queryOrConnect(reconnect: Boolean, activity: AppCompatActivity?, vipId: String?) {
        if (products.isNullOrEmpty()) return

        if (billingClient?.isReady != true) {
            connect(reconnect, activity, null, vipId)
        } else {
            val featureResult = billingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
            if (featureResult?.responseCode != BillingClient.BillingResponseCode.OK) {
                querySkuDetails(reconnect, activity, vipId)
                return
            }

            CoroutineScopes.appScope().launch {
                queryProductDetails(reconnect, activity, vipId)
            }
        }
    }

    /** Restore: re-reads the owned subscriptions; a VIP screen hears the result. */
    fun restore(isAuto: Boolean, activity: AppCompatActivity, source: String) =
        fetchSubscriptions((activity as? VipActivity)?.let { ProductListUpdater(it) })

    /**
     * While loaded is true the cached list, possibly null, is returned with no query. A ready
     * client reads owned SUBS purchases on the app scope and calls the listener on the main
     * thread; an unready one is connected with the listener as callback.
     */
    fun fetchSubscriptions(listener: ProductListUpdater?) {
        if (loaded) {
            listener?.onProductsLoaded(cachedItems)
        } else if (billingClient?.isReady == true) {
            CoroutineScopes.appScope().launch {
                val queryParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                val purchasesResult = billingClient?.queryPurchasesAsync(queryParams.build())

                // A null client leaves cachedItems null yet marks it loaded, so later calls get
                // null from the cache.
                cachedItems = purchasesResult?.purchasesList
                loaded = true
                withContext(Dispatchers.Main) {
                    listener?.onProductsLoaded(cachedItems)
                }
            }
        } else {
            connect(false, null, listener, null)
        }
    }

    /**
     * Legacy SKU path. With no products it only reprices from any cached list; SKU details are
     * queried only while the cached list is null or empty, and reused afterwards.
     */
    fun querySkuDetails(reconnect: Boolean, activity: AppCompatActivity?, vipId: String?) {
        if (products.isNullOrEmpty()) {
            updatePricesFromSkuDetails()
            return
        }

        if (skuDetailsList.isNullOrEmpty()) {
            val productIds = products?.mapNotNull { it.goodsId } ?: emptyList()
            val queryParams = SkuDetailsParams.newBuilder()
                .setSkusList(productIds)
                .setType(BillingClient.ProductType.SUBS)

            billingClient?.querySkuDetailsAsync(queryParams.build()) { result, detailsList ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    skuDetailsList = detailsList
                }
                // Prices are updated even after a failed query, from the old list if any, and a
                // requested purchase is still tried, reaching the w_2.b branch when nothing
                // matches.
                updatePricesFromSkuDetails()
                if (reconnect && activity != null) {
                    queryAndPurchase(activity, vipId)
                }
            }
        } else {
            updatePricesFromSkuDetails()
            if (reconnect && activity != null) {
                queryAndPurchase(activity, vipId)
            }
        }
    }

    /**
     * Copies prices into products whose goodsId equals a cached productId. Only the first offer is
     * read; each pricing phase with recurrenceMode 1 and a positive amount writes the prices, so
     * when several qualify the last wins. Returns true when any product changed, after running
     * every listener.
     */
    fun updatePricesFromProductDetails(): Boolean {
        var updated = false
        productDetailsResult?.productDetailsList?.forEach { details ->
            products?.forEach { product ->
                if (details.productId == product.goodsId) {
                    val offerDetails = details.subscriptionOfferDetails?.firstOrNull()
                    offerDetails?.pricingPhases?.pricingPhaseList?.forEach { phase ->
                        if (phase.recurrenceMode == 1 && phase.priceAmountMicros > 0) {
                            product.actualPriceDisplay = phase.formattedPrice
                            val discountStr = product.discount
                            if (!discountStr.isNullOrEmpty()) {
                                // Derive the price before the discount percentage
                                try {
                                    // Every non-digit is stripped, so "50%" and "-50%" both give
                                    // 50; text without digits becomes empty and toFloat throws,
                                    // reaching the catch.
                                    val discount = discountStr.replace(Pattern.compile("[^0-9]").toRegex(), "").trim().toFloat()
                                    // Micros to currency units, divided by the remaining
                                    // percentage. Example: 4,990,000 micros at 50 gives 4990000 *
                                    // 100 / 1000000 / 50 = 9.98, shown as "USD 9.98". A discount
                                    // of 100 gives infinity, which BigDecimal rejects, so the
                                    // catch is used.
                                    val basePrice = phase.priceAmountMicros * 100f / 1_000_000f / (100f - discount)
                                    val formattedPrice = "${phase.priceCurrencyCode} ${BigDecimal(basePrice.toDouble()).setScale(2, RoundingMode.HALF_UP)}"
                                    product.originalPriceDisplay = formattedPrice
                                } catch (e: Throwable) {
                                    product.originalPriceDisplay = phase.formattedPrice
                                }
                            } else {
                                product.originalPriceDisplay = phase.formattedPrice
                            }
                            updated = true
                        }
                    }
                }
            }
        }

        if (updated) {
            listeners.forEach { listener -> listener?.let { (it as PlanViewUpdater).run() } }
        }
        return updated
    }

    /**
     * SKU counterpart of updatePricesFromProductDetails with the same discount arithmetic,
     * matching sku to goodsId; the shown and fallback prices come from originalPrice, while the
     * derived one uses priceAmountMicros.
     */
    fun updatePricesFromSkuDetails(): Boolean {
        var updated = false
        skuDetailsList?.forEach { skuDetails ->
            products?.forEach { product ->
                if (skuDetails.sku == product.goodsId) {
                    product.actualPriceDisplay = skuDetails.originalPrice
                    val discountStr = product.discount
                    if (!discountStr.isNullOrEmpty()) {
                        // Derive the price before the discount percentage
                        try {
                            val discount = discountStr.replace(Pattern.compile("[^0-9]").toRegex(), "").trim().toFloat()
                            val basePrice = skuDetails.priceAmountMicros * 100f / 1_000_000f / (100f - discount)
                            val formattedPrice = "${skuDetails.priceCurrencyCode} ${BigDecimal(basePrice.toDouble()).setScale(2, RoundingMode.HALF_UP)}"
                            product.originalPriceDisplay = formattedPrice
                        } catch (e: Throwable) {
                            product.originalPriceDisplay = skuDetails.originalPrice
                        }
                    } else {
                        product.originalPriceDisplay = skuDetails.originalPrice
                    }
                    updated = true
                }
            }
        }

        if (updated) {
            listeners.forEach { listener -> listener?.let { (it as PlanViewUpdater).run() } }
        }
        return updated
    }

    /**
     * Acts only on purchased, unacknowledged purchases. The callback is empty and thrown errors
     * are swallowed, so a failed acknowledgement leaves no trace here.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            try {
                billingClient?.acknowledgePurchase(params) { }
            } catch (e: Throwable) {
                // Acknowledgement failures are ignored
            }
        }
    }

    /**
     * Pending and other non-purchased states return with no effect. Otherwise 1 is stored through
     * PrefsStore, AdManager.destroyAll runs and dialogs are shown, all before the acknowledgement,
     * which runs last on the IO dispatcher.
     */
    internal suspend fun handlePurchase(purchase: Purchase, manager: SubscriptionManager) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        PrefsStore.putValue(1, "WisqCNYCNg")
        androidx.appcompat.app.b_2.v(VideoInfoData::class.java.name).e(VideoInfoData())
        AdManager.destroyAll()
        // The kind decides the cast: 0 means VipActivity, any other value PrivateFileFragment,
        // which is why PlanTextUpdater registers kind 1. A finishing, destroyed or detached target
        // gets no dialog.
        manager.listeners.forEach { listener ->
            if (listener != null) {
                val updater = listener as PlanViewUpdater
                when (updater.kind) {
                    0 -> {
                        val activity = updater.target as VipActivity
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            activity.dialogHelper.show()
                        }
                    }
                    else -> {
                        val fragment = updater.target as PrivateFileFragment
                        if (!fragment.isDetached) {
                            fragment.loadingDialog.value.show()
                        }
                    }
                }
            }
        }
        withContext(Dispatchers.IO) {
            acknowledgePurchase(purchase)
        }
    }

    private suspend fun queryProductDetails(reconnect: Boolean, activity: AppCompatActivity?, vipId: String?) {
        // The local copy lets the null check smart-cast and keeps one list for the whole call even
        // if the property is reassigned.
        val products = products

        if (products.isNullOrEmpty()) {
            updatePricesFromProductDetails()
            return
        }

        // Only the assignment below sets this field, so once a query succeeds its result is
        // reused; a failed result is stored but fails this check, so the next call queries again.
        if (productDetailsResult?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
            updatePricesFromProductDetails()
            if (reconnect && activity != null) {
                launchBillingFlow(activity, vipId)
            }
            return
        }

        val productList = products
            .filter { it.goodsId != null }
            .map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.goodsId!!)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            }

        val queryParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        // Runs on the IO dispatcher; the result, null when there is no client, replaces the cache.
        productDetailsResult = withContext(Dispatchers.IO) {
            billingClient?.queryProductDetails(queryParams)
        }

        if (productDetailsResult?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
            updatePricesFromProductDetails()
            if (reconnect && activity != null) {
                launchBillingFlow(activity, vipId)
            }
        } else if (reconnect && activity != null) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                w_2.b(R.string.FD_Vip_txt13)
            }
        }
    }
}
