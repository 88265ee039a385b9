package ads

import app.ads2.DismissDialogJob
import app.ads2.InsertAdDialog
import kotlin.jvm.internal.Ref

/** Dismisses [dialog] once the ad is up, then runs [action]. */
suspend fun dismissDialogJob(dialog: InsertAdDialog?, action: (() -> Unit)?) =
    DismissDialogJob(Ref.ObjectRef<InsertAdDialog?>().apply { element = dialog }, action).run()

/** The browser tab's name for the native ad it holds. */
typealias NativeAdHolder = ads.bidding.NativeAd2

/** The guide tab's name for the insert ad's show: true when an ad is shown over [activity] at [pos]. */
object SubscriptionPlan {
    @JvmStatic @JvmOverloads
    fun canShowAd(activity: android.app.Activity, pos: String, playDismiss: Boolean = false): Boolean =
        app.ads2.AdManager.showInterstitial(activity, pos, null, playDismiss)
}
