/*
 * Handles the ad callbacks for an AdActivity. Closing the ad finishes the activity. Showing it
 * marks the ad as shown and, while the activity is still alive, stretches the inserted ad view to
 * the full screen height. It also wires the view's close button to a DebouncedClickListener
 * (action 0) that carries url. Setting adShown in both callbacks stops AutoFinishCoroutine from
 * finishing the screen after its five-second wait.
 */
package app.ads2

import android.content.res.Resources
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.video.player.easy.downloader.R
import kotlin.jvm.internal.Ref
import app.ui.binding.ListBinding

class AdShowListener(
    val activity: AdActivity,
    val url: String,
) : AdCallback {
    override fun onAdClosed() {
        activity.adShown = true
        activity.finish()
    }

    override fun onAdShow() {
        activity.adShown = true
        // adShown is already recorded before this check, so a finishing activity still counts as
        // having shown its ad.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // Any Throwable from the casts or view lookups below is swallowed, so the ad is left as
        // the SDK laid it out.
        try {
            val root = activity.binding as ListBinding
            // Only the first child of the second container is examined, and an empty container
            // means nothing is adjusted.
            if ((root.getSecondContainer() as RelativeLayout).childCount > 0) {
                val removedView = (root.getSecondContainer() as RelativeLayout).getChildAt(0)
                val adView = removedView?.findViewById<ConstraintLayout>(R.id.cl_insert_ad)
                if (adView != null) {
                    // Stretch the ad container to the full screen height
                    val params = adView.layoutParams
                    if (params is ViewGroup.MarginLayoutParams) {
                        val margin = params
                        val metrics = Resources.getSystem().displayMetrics
                        margin.height = metrics.heightPixels
                        adView.setLayoutParams(margin)
                    }
                    // A fresh LongRef starts the debounce timer at 0, so the first tap on close
                    // always passes the 500 ms check.
                    adView.findViewById<ConstraintLayout?>(R.id.cl_btn_close)?.setOnClickListener(
                        DebouncedClickListener(Ref.LongRef(), url, activity, 0),
                    )
                }
            }
        } catch (ignored: Throwable) {
        }
    }

    override fun onAdLoaded() {
    }
}
