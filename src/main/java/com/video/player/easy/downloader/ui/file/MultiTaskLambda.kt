/*
 * Runs one of six no-argument actions chosen by kind, with the three untyped arguments cast to
 * what each branch expects. Kinds 0 and 1 show a loading dialog and then launch background
 * processing or deletion of a file list in AppScope.scope. Kind 2 cancels a download and deletes
 * its record. Kind 3 asks for location permissions for a web page, and kind 4 shows an
 * interstitial ad before a download. Any other kind launches BlockCoroutine in the activity's
 * lifecycle scope and returns that Job; every other branch returns Unit.
 */
package com.video.player.easy.downloader.ui.file

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.webkit.GeolocationPermissions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.hjq.permissions.XXPermissions
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import com.video.player.easy.downloader.ui.open.OpenActivity

import app.ads2.AdManager
import app.report.EventReporter
import browser.DownloadAdCallback
import core.DownloadHelper
import app.dialog2.LoadingDialog
import app.bookmark.PlaybackSettings
import startup.BlockCoroutine
import tracker.DownloadTracker
import app.browser.AppScope
import viewmodel.DeleteDownloadsCoroutine
import web.GeolocationPermissionCallback

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultiTaskLambda(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val kind: Int
) : (() -> Any?) {

    /**
     * The list becomes arg2 and the ref becomes arg3 with kind 1, which is the order that branch
     * casts them in.
     */
    constructor(activity: PrivateFileActivity, ref: Ref.ObjectRef<*>, list: ArrayList<*>) : this(activity, list, ref, 1)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val context = arg1 as FragmentActivity
                val list = arg2 as List<*>
                val finish = arg3 as Function2<*, *, *>
                // The empty set is handed to ProcessFilesCoroutine together with the list and the
                // finish callback.
                val ok = HashSet<Any>()
                // The loading dialog is kept in PrivateFileConstants, and a new one is made only
                // when none is stored or the stored one is hidden.
                val dialog = PrivateFileConstants.dialog
                if (dialog == null || !dialog.isShowing) {
                    val loadingDialog = LoadingDialog(context)
                    loadingDialog.show()
                    PrivateFileConstants.dialog = loadingDialog
                }
                AppScope.scope.launch(
                    block = ProcessFilesCoroutine(list, ok, finish, null) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            1 -> {
                val activity = arg1 as PrivateFileActivity
                val contextRef = arg3 as Ref.ObjectRef<*>
                val files = arg2 as List<*>

                val results = Ref.ObjectRef<HashSet<Any>>()
                results.element = HashSet()

                val dialog = activity.loadingDialog
                if (dialog == null || !dialog.isShowing) {
                    // The dialog's context is taken from the ref's element; the delete flow in
                    // FileActionLambda sets that element to the same activity.
                    val loadingDialog = LoadingDialog(contextRef.element as Context)
                    loadingDialog.show()
                    activity.loadingDialog = loadingDialog
                }
                AppScope.scope.launch {
                    deletePrivateFiles(files, results, activity)
                }
                return Unit
            }
            2 -> {
                val context = arg1 as FragmentActivity
                val file = arg2 as PlaybackSettings
                val fragment = arg3 as DownloadTabFragment

                val loadingDialog = LoadingDialog(context)
                loadingDialog.show()

                // The event is logged, the URL is removed from DownloadTracker and the download is
                // cancelled by id, name and URL, all before the record deletion is launched.
                EventReporter.logEvent("ED_download_page_cancel", null)
                DownloadTracker.remove(file.url)
                DownloadHelper.cancelDownload(context, file.downloadId, file.fileName, file.url, null)

                val viewModel = fragment.viewModel
                val files = arrayListOf(file)
                AppScope.scope.launch(
                    block = DeleteDownloadsCoroutine(viewModel, files, null) as suspend CoroutineScope.() -> Unit
                )
                loadingDialog.dismiss()
                return Unit
            }
            3 -> {
                val webViewTabFragment = arg1 as WebViewTabFragment
                val callback = arg2 as GeolocationPermissions.Callback?
                val origin = arg3 as String?

                XXPermissions.with(webViewTabFragment)
                    .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                    .request(GeolocationPermissionCallback(callback, origin, 1))
                return Unit
            }
            4 -> {
                val activityRef = arg1 as Ref.ObjectRef<*>
                val webViewTabFragment = arg2 as WebViewTabFragment
                val fileName = arg3 as String

                // If the activity is finishing or destroyed, neither the ad nor the download
                // starts.
                if (!(activityRef.element as FragmentActivity).isFinishing &&
                    !(activityRef.element as FragmentActivity).isDestroyed
                ) {
                    // When the ad is shown, DownloadAdCallback is given the file name and fragment
                    // to continue the download afterwards.
                    val shown = AdManager.showInterstitial(
                        activityRef.element as Activity,
                        "FD_Ad_Download_Insert",
                        DownloadAdCallback(fileName, webViewTabFragment, 1)
                    )
                    // When no ad is shown, the waiting flag is cleared and the download starts at
                    // once.
                    if (!shown) {
                        webViewTabFragment.waitingForAd = false
                        webViewTabFragment.startDownload(fileName)
                    }
                }
                return Unit
            }
            else -> {
                val activity = arg1 as OpenActivity
                val sp = arg2 as SharedPreferences?
                val iabKey = arg3 as String

                // lifecycleScope cancels the launched job when the activity's lifecycle is
                // destroyed; this is the only branch that returns its Job.
                val impl = activity.lifecycleScope
                val block = BlockCoroutine(activity, sp, iabKey, null)
                return impl.launch(
                    block = androidx.lifecycle.t(impl, block, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
