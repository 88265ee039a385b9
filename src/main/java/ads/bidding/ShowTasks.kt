package ads.bidding

import android.app.Activity
import android.widget.RelativeLayout
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The show steps the show controllers launch (main thread): a network that cannot show reports a show failure.

@Suppress("UNCHECKED_CAST")
private fun task(block: suspend CoroutineScope.() -> Unit) = block as Function2<CoroutineScope, Continuation<Unit>, Any?>

/** Shows a loaded open or splash ad over [activity]. */
fun AdShowTask(session: AbstractAdSession, provider: AdProviderBase, activity: Activity, parent: Continuation<*>?) = task {
    if (!provider.canShow(activity)) session.onShowFailed(-20012, "ERROR_AD_SHOW_FAILED")
}

/** Shows a loaded interstitial over [activity]. */
fun PlacementShowTask(session: AbstractAdSession, provider: AdProviderBase, activity: Activity, parent: Continuation<*>?) = task {
    if (!provider.canShow(activity)) session.onShowFailed(-20012, "ERROR_AD_SHOW_FAILED")
}

/** Puts a loaded banner into [layout]. */
fun LayoutShowTask(provider: AdProviderBase, activity: Activity, layout: RelativeLayout, session: NativeAd2, parent: Continuation<*>?) = task {
    if (!provider.showInto(activity, layout)) session.onShowFailed(-20012, "ERROR_AD_SHOW_FAILED")
}
