/*
 * Builds an anchored adaptive banner for a BannerAd, sized to the full screen width in dp, and
 * starts loading it with the stored price text.
 */
package ads.bidding

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

suspend fun loadBanner(adUnitId: String, b: BannerAd, activity: Context) {
    try {
        b.shown = false

        val adView = AdView(activity)
        b.adView = adView

        val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        // Width in dp is pixels divided by density, so 1080 px at density 2.75 gives 392.7,
        // truncated to 392 dp.
        val dpWidth = (metrics.widthPixels / metrics.density).toInt()

        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, dpWidth))
        adView.setAdUnitId(adUnitId)
        adView.setAdListener(AdMobListener(b, adUnitId, 0))
        adView.setOnPaidEventListener(com.my.target.pb_2(b, 18))

        val request = adMobRequest(b.priceText)
        adView.loadAd(request)
    } catch (_: Throwable) {
        // Any failure while building the view reports load failure -10007, and by then the new
        // AdView may already be stored on b.
        b.onLoadFailed(-10007, "ERROR_LOAD_EXCEPTION")
    }
}
