package ads.bidding

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import ads.view.NativeAdContainer

/** Renders a loaded native ad into [layout] from the [container] template (main thread); a failed render is a show failure. */
fun ShowNativeAdCoroutine(provider: AdProviderBase, activity: Activity, layout: RelativeLayout, container: NativeAdContainer, session: NativeAd2) {
    if (activity.isFinishing || !provider.loadInto(layout, container)) {
        session.onShowFailed(-20012, "ERROR_AD_SHOW_FAILED")
        return
    }
    layout.visibility = View.VISIBLE
}
