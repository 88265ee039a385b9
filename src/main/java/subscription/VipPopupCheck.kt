/*
 * Decides, after a short delay, whether to show the plan dialog for a given source, and then shows
 * it on the main thread. check returns early when no plans are cached. For sources in
 * AdManager.insertScenes, it also returns when certain flags are set or when a gating call reports
 * true. Otherwise it picks an activity that is a BaseActivity and shows a new PrivateFileFragment
 * there.
 */
package subscription

import android.content.ClipboardManager
import android.content.Context
import app.App
import app.ads2.AdManager
import app.browser.PrefsStore
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.main.MainActivity
import java.lang.ref.WeakReference
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ui.dialog.BaseActivity

class VipPopupCheck(private val source: String) {

    suspend fun check() {
        val products = PrefsStore.getTyped("aHjaFKTtLS", PlanListToken())
        // A null or empty cached list leaves nothing to offer, so no dialog is shown.
        if ((products ?: return).isEmpty()) return

        val shouldShow = AdManager.insertScenes.contains(source)
        delay(if (shouldShow) 200L else 123L)
        if (shouldShow) {
            if (yl.d0_2.e || yl.d0_2.f) return
            // due is true only when the F0 call below runs and returns true, and every other path
            // shows the dialog. For example, while an interstitial is showing, due is false and
            // the popup still goes ahead.
            val due = if (AdManager.insertAdShowing || MainActivity.sSkipSync) false
            else {
                val clip = run {
                    val cm =
                        com.google.gson.internal.e_2.m().getSystemService(
                            Context.CLIPBOARD_SERVICE
                        ) as ClipboardManager
                    // hasPrimaryClip is checked first, so primaryClip is read only when a clip
                    // exists.
                    val primaryClip = if (cm.hasPrimaryClip()) cm.primaryClip else null
                    if (primaryClip == null || primaryClip.itemCount <= 0) null
                    else primaryClip.getItemAt(0).text
                }
                Objects.toString(clip)
                val hasF = com.bumptech.glide.c_2.k?.isVisible == true || androidx.appcompat.app.b_2.f?.isVisible == true
                if (hasF || yl.d0_2.N0()) false
                else {
                    val over = App.sLaunchCount > 0
                    // && binds tighter than ||, so any launch count above 0 makes the call. For
                    // example, sLaunchCount 0 with sPendingTabSwitch false and sClipboardAdShown
                    // true also makes it.
                    if (!MainActivity.sPendingTabSwitch && App.sClipboardAdShown || over) {
                        com.bumptech.glide.c_2.F0(
                            null,
                            true
                        )
                    } else false
                }
            }
            if (due) return
        }

        withContext(Dispatchers.Main) {
            // Use the current activity if it can host the dialog, otherwise the most recent one that can.
            val activity = try {
                // Locked on the activity list so that findLast reads it consistently. On any
                // exception, the code falls back to currentActivity, which the check below still
                // requires to be a BaseActivity.
                synchronized(BaseApplication.activities) {
                    val current = BaseApplication.currentActivity
                    if (current is BaseActivity) current
                    else BaseApplication.activities.findLast { it is BaseActivity }
                }
            } catch (e: Throwable) {
                BaseApplication.currentActivity
            }

            if (activity == null || activity !is BaseActivity) return@withContext

            try {
                // Set before show and reset here only if show throws. After a successful show,
                // PrivateFileFragment.onDestroyView resets it.
                yl.d0_2.g = true
                val dialog = PrivateFileFragment()
                WeakReference(dialog)
                dialog.show(activity.supportFragmentManager)
            } catch (e: Throwable) {
                Result.failure<Unit>(e)
                yl.d0_2.g = false
            }
        }
    }
}
