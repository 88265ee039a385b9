/*
 * Holds one AppOpenAd for a bidding provider, and the held ad reference is also its state. loadAd
 * records the unit id and parsed price and starts an asynchronous load on the main thread. canShow
 * attaches paid-event and full-screen callbacks to the held ad and shows it. release drops the ad,
 * after which isExpired reports true and canShow returns false.
 */
package ads.bidding

import android.app.Activity
import app.core.AppContext
import com.google.android.gms.ads.appopen.AppOpenAd
import com.my.target.pb_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppOpenProvider(handler: com.facebook.internal.g_2) : AdProviderBase(handler) {

    /**
     * Null while no ad is held; canShow returns false and isExpired true in that state.
     */
    var affectedObjects: AppOpenAd? = null

    var unitId: String = ""
    var extraId: String = ""
    @JvmField
    var price: Double = -1.0
    var priceText: String = ""
    var bidFloor: Double = -1.0

    override fun canShow(activity: Activity): Boolean {
        val ad = this.affectedObjects ?: return false
        ad.onPaidEventListener =
            pb_2(this, 5)
        ad.fullScreenContentCallback =
            FullScreenCallback(this, 0)
        ad.show(activity)
        return true
    }

    override fun release() {
        this.affectedObjects = null
    }

    override fun isExpired(): Boolean {
        return this.affectedObjects == null
    }

    override fun markShown() {
    }

    override fun loadAd(unitId: String, jsonMap: HashMap<String, Any?>) {
        this.unitId = unitId
        try {
            // Reads the price from the "JZnPayvI" entry in hundredths, for example "250" becomes
            // 2.5. A missing entry leaves priceText empty, so price stays -1.0.
            priceText = jsonMap["JZnPayvI"]?.toString() ?: ""
            if (priceText.length > 0) {
                price = priceText.toDouble() / 100
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        val context = AppContext.get()
        // Without an application context the load is reported as failed at once and no coroutine
        // is started.
        if (context == null) {
            notifyLoadFailed(-10008, "ERROR_LOAD_NULL")
            return
        }
        // loadAdAsync receives this provider, so results arrive on the main thread through its own
        // handlers.
        GlobalScope.launch(Dispatchers.Main) {
            loadAdAsync(unitId, this@AppOpenProvider, context)
        }
    }

    /**
     * Returns true only when the given activity is Google's AdActivity and not already finishing,
     * after finishing it; any other activity is left alone and false is returned.
     */
    override fun show(activity: Activity): Boolean {
        if (activity::class.java.name.equals(
                "com.google.android.gms.ads.AdActivity",
                false
            ) && !activity.isFinishing
        ) {
            activity.finish()
            return true
        }
        return false
    }
}
