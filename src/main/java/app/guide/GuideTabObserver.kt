/*
 * A single LiveData Observer whose idx selects which guide-screen event it handles. Each branch
 * casts value to its event type, so wiring an index to the wrong source throws ClassCastException.
 * Branches 0 and 1 refresh the download count. Branch 2 may show an InsertAdDialog before running
 * an ActionRunner. Branches 3 and 4 clear the loading flag and dismiss the download dialog. Branch
 * 5 loads a native ad. Branch 6 and the default reopen the download dialog for the download insert
 * placement. The activity's isLoading and actionUrl and the shared DatastoreBuilder.isAdShowing
 * flag tie these branches together.
 */
package app.guide

import android.view.View
import androidx.lifecycle.Observer
import app.actions.ActionRunner
import events.DownloadEvent
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.guide.GuideTabActivity
import kotlinx.coroutines.launch
import app.ads2.DismissDialogJob
import app.ads2.InsertAdDialog
import ads.SubscriptionPlan
import adstate.DatastoreBuilder
import kotlin.jvm.internal.Ref
import app.coroutines.CoroutineScopes
import events.DownloadCompleted
import app.download.DownloadPlacement
import app.download.FileNameHolder
import app.download.LocalDownload
import app.download.NamedLink
import app.download.PlacementRef
import app.download.UrlTitle

class GuideTabObserver(private val activity: GuideTabActivity, private val idx: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (idx) {
            0 -> {
                val event = value as DownloadEvent
                // Any exception is swallowed, so the layout change or count update can silently
                // fail to happen.
                try {
                    activity.binding.rlDownloadLayoutContainer.visibility = View.GONE
                    activity.updateDownloadCount()
                } catch (_: Exception) {
                }
            }

            1 -> {
                val title = value as UrlTitle
                try {
                    activity.downloadPath = title.url
                    activity.updateDownloadCount()
                } catch (_: Exception) {
                }
            }

            2 -> {
                val item = value as NamedLink
                val downloadName = item.url
                // When the activity is going away or ads are not allowed, nothing happens, and the
                // ActionRunner is never run.
                if (!activity.isFinishing && !activity.isDestroyed
                    && BaseApplication.canShowAds()
                ) {
                    val n = SubscriptionPlan.canShowAd(
                        activity,
                        "FD_Ad_Download_Insert",
                        playDismiss = true
                    )
                    val c = ActionRunner(3, activity, downloadName)
                    // While another ad is showing, this event is dropped entirely, including its
                    // ActionRunner.
                    if (!DatastoreBuilder.isAdShowing) {
                        var inter: InsertAdDialog? = null
                        if (n) {
                            // The flag is set before show() and is reset here only if show()
                            // throws.
                            DatastoreBuilder.isAdShowing = true
                            inter = InsertAdDialog(activity)
                            inter.autoClose = true
                            try {
                                inter.show()
                            } catch (_: Throwable) {
                                DatastoreBuilder.isAdShowing = false
                            }
                            // The ActionRunner goes to DismissDialogJob with the dialog instead of
                            // running here; it is launched in the app-wide scope, not the
                            // activity's.
                            CoroutineScopes.appScope().launch {
                                DismissDialogJob(Ref.ObjectRef<InsertAdDialog?>().apply { element = inter }, c).run()
                            }
                        } else {
                            DatastoreBuilder.isAdShowing = false
                            // With no eligible ad, the action runs at once.
                            c()
                        }
                    }
                }
            }

            3 -> {
                val download = value as LocalDownload
                // Only the download matching the pending actionUrl clears isLoading, but the
                // dialog is dismissed for any download.
                if (activity.actionUrl == download.name) activity.isLoading = false
                try {
                    if (activity.downloadDialog != null)
                        // dismissAllowingStateLoss lets the dialog close even after the activity
                        // state has been saved.
                        activity.downloadDialog!!.dismissAllowingStateLoss()
                } catch (_: Throwable) {
                }
            }

            4 -> {
                val result = value as FileNameHolder
                if (activity.actionUrl == result.fileName)
                    activity.isLoading = false
                try {
                    if (activity.downloadDialog != null)
                        activity.downloadDialog!!.dismissAllowingStateLoss()
                } catch (_: Throwable) {
                }
            }

            5 -> {
                val placement = value as DownloadCompleted
                BaseApplication.canShowAds()
                // A native ad is requested only if none has loaded yet, flagged as neither
                // user-driven nor timer-driven.
                if (!activity.hasAdLoaded) {
                    activity.loadNativeAd(isUserAction = false, isFromTimer = false)
                }
            }

            6 -> {
                val adKeys = value as DownloadPlacement
                if ("FD_Ad_Download_Insert" == adKeys.placement) {
                    try {
                        // The dialog is reopened only while a download is still marked as loading.
                        if (activity.isLoading)
                            activity.showDownloadDialog(activity.actionUrl)
                    } catch (_: Throwable) {

                    }
                }
            }

            else -> {
                val item = value as PlacementRef
                if ("FD_Ad_Download_Insert" == item.placement) {
                    // Unlike branch 6, this clears isLoading first and shows the dialog in every
                    // case, with no try guard.
                    activity.isLoading = false
                    activity.showDownloadDialog(activity.actionUrl)
                }
            }
        }
    }
}
