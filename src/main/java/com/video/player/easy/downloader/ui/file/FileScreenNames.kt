package com.video.player.easy.downloader.ui.file

import android.content.Context
import app.bookmark.DownloadFileDao
import app.bookmark.PlaybackSettings
import app.media.FileData
import app.report.ActionLambda
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.ui.guide.GuideTabActivity
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import com.video.player.easy.downloader.ui.main.widget.SearchInputBar
import common.SearchEngine

// Members the file screens' merged callbacks call under these names.
internal fun SearchInputBar.getBinding() = binding
internal val SearchEngine.iconRes: Int get() = icon
internal fun GuideTabActivity.showDetectorResult() = GuideTabActivity.showDetectorResult(this)
internal fun WebViewTabFragment.showDetectedDownloads() = showDownloadDetector()

/** Rows whose file is gone: media rows leave file_data, download rows download_file_bean. */
internal fun DownloadFileDao.deleteAll(items: ArrayList<Any>) {
    BrowserDB.getInstance().getIconDao().deleteList(items.filterIsInstance<FileData>())
    items.filterIsInstance<PlaybackSettings>().forEach { deleteEntity(it) }
}

/** The vault add screen's folder tabs, handed to its list callback. */
internal fun PinViewModel.loadFolders(context: Context, onResult: ActionLambda) =
    loadFolders(context) { onResult.invoke(it) }

/** A media row's play state: the position played and the value stored beside it (lastPlay). */
internal var FileData.playTime: Long
    get() = played
    set(value) { played = value }
internal var FileData.position: Long
    get() = lastPlay
    set(value) { lastPlay = value }

/** A download row's m3u8 details. */
internal var PlaybackSettings.mat: app.bookmark.M3u8FileItem?
    get() = m3u8Item
    set(value) { m3u8Item = value }
internal var PlaybackSettings.m3u8Task: app.bookmark.M3u8FileItem?
    get() = m3u8Item
    set(value) { m3u8Item = value }

/** Every audio file extension. */
internal fun file.types.AudioFileTypes.Companion.extensions(): Set<String> = audioExtensions

/** The first sort choice takes the second (SelectionResultCallback's forwarding branch). */
internal fun com.facebook.applinks.b_2.i(first: sort.SortPair, second: sort.SortPair) = first.then(second)

/** The queued rating prompt (read by AppForegroundTracker) under the picture browser's name. */
internal var app.feedback.RatingDialogFragment.Companion.show: Boolean
    get() = app.feedback.RatingDialogFragment.pendingShow
    set(value) { app.feedback.RatingDialogFragment.pendingShow = value }

/** The video player's ad check on a config change, as the audio player makes it (BaseApplication.p). */
internal fun com.video.player.easy.downloader.app.BaseApplication.Companion.refreshConfig() = p()

/** The rows a list load hands on with their count (as BrowseAudioListCallback2 takes them). */
typealias ProxyLogServer = app.bookmark.StatusCoded

/** The loaded video files fill the player's folder tab on the main thread (the audio player's VideoListCoroutine). */
internal suspend fun onVideoFilesLoaded(activity: BrowseVideoActivity) = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
    activity.folderList = activity.videoFileList.filterIsInstance<app.bookmark.StatusCoded>()
    activity.showTabFragment()
}

/** The deferred ad preload (AdManager keeps its ads-allowed check). */
object AdJobRunner {
    fun run() = app.ads2.AdManager.preload()
}

/** The picture browser's deferred work: the ad preload its back interstitial shows from. */
internal fun kotlinx.coroutines.CoroutineScope.bidInfo() = AdJobRunner.run()
