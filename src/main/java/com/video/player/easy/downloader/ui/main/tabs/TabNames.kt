package com.video.player.easy.downloader.ui.main.tabs

import android.app.Activity
import android.content.Intent
import app.ads2.ConsentManager
import app.bookmark.HistoryDao
import app.bookmark.menu.AddToDownloadDialog
import app.bookmark.ui.DeleteType
import app.dialog2.CleanRecordsDialog
import com.video.player.easy.downloader.ui.download.DownloadGuideContentActivity

// Names the tabs call, declared over the members that do the work.

/** One download sheet at a time: the sheet's shared flag, cleared when it is dismissed. */
var AddToDownloadDialog.Companion.isShowing: Boolean
    get() = adShown
    set(value) { adShown = value }

/** The newest [limit] history rows of a user, newest first. */
fun HistoryDao.queryHistory(uin: Long, deleteType: DeleteType, includeHidden: Boolean, limit: Int) =
    getHistoryItems(uin, deleteType, includeHidden).take(limit)

/** Requests consent info (with a test device id when given); [onDone] runs when gathering ends. */
fun ConsentManager.requestConsentInfo(testDeviceId: String?, isDebug: Boolean, onDone: () -> Unit) =
    gatherConsent(testDeviceId, isDebug) { onDone() }

fun CleanRecordsDialog.setCallback(callback: () -> Unit) { onClearConfirmed = callback }

/** Opens the download guide on a tab. */
fun DownloadGuideContentActivity.Companion.u(activity: Activity, tab: Int, newTask: Boolean) {
    val intent = Intent(activity, DownloadGuideContentActivity::class.java).putExtra("RTyaPaHjcO", tab)
    if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    activity.startActivity(intent)
}
