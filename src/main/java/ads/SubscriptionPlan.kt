package ads

import android.app.Activity
import app.ads2.AdManager

object SubscriptionPlan {
    /** Whether an interstitial may show for [scene] now. */
    @JvmStatic
    fun canShowAd(activity: Activity, scene: String, playDismiss: Boolean): Boolean = AdManager.canShowInsert(scene)
}
