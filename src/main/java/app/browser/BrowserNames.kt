package app.browser

import app.api.ApiClient
import app.api.FcmTokenRequest
import app.startup.StateCollector
import app.text.AdSdkConfig
import com.google.gson.internal.e_2
import kotlinx.coroutines.runBlocking

// Names the session sync calls, declared over the members that do the work.

/** Fails when a required value is missing. */
fun AdSdkConfig.validate(value: Any?) { checkNotNull(value) }

/**
 * Sends the push token that an earlier upload left pending ("bwagBkITok"); a success stores it
 * as sent and clears the pending one (StateCollector type 1). Runs on the caller's thread.
 */
fun e_2.Companion.x(pending: String?) {
    if (pending.isNullOrEmpty()) return
    try {
        runBlocking { ApiClient.apiService.verifyFcmToken(FcmTokenRequest(pending)).collect(StateCollector(pending, 1)) }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** The activity is finishing or destroyed: nothing more may be shown on it. */
fun ui.dialog.BaseActivity.isUnavailable() = isFinishingOrDestroyed()
fun ui.dialog.BaseActivity.isInactive() = isFinishingOrDestroyed()

/** A query may run here: not inside a suspending transaction of another coroutine. */
fun androidx.room.RoomDatabase.ensureQueryAllowed() = assertNotSuspendingTransaction()

/** The speed-dial table ("navigation"): written by ShortcutRepository; both names the callers use. */
fun com.video.player.easy.downloader.db.BrowserDB.navigationDao() = ShortcutRepository
fun com.video.player.easy.downloader.db.BrowserDB.w() = ShortcutRepository
fun ShortcutRepository.insertAll(items: List<app.bookmark.NavigationItem2>) = saveAll(items)

/** Fails when the DAO is missing. */
fun AdSdkConfig.prepare(value: Any?) { checkNotNull(value) }

/** The user's bookmark folder with uuid [id], hidden or not; throws when there is none. */
fun AdSdkConfig.findBookmark(dao: app.bookmark.BookmarkDao, id: String): app.bookmark.Bookmark {
    val uin = SessionClock.currentUin()
    val folders = dao.getBookmarks(uin, app.bookmark.ui.ItemType.FOLDER, app.bookmark.ui.DeleteType.EXIST, false) +
        dao.getBookmarks(uin, app.bookmark.ui.ItemType.FOLDER, app.bookmark.ui.DeleteType.EXIST, true)
    return folders.first { it.uuid == id }
}

val app.bookmark.Bookmark.title: String get() = name

fun app.api.EnterResult.setAppUser(user: AppUser?) { appUser = user }
fun app.api.EnterResult.setAccessToken(token: String?) { accessToken = token }

/** Runs when the first-start guide is dismissed. */
var app.actions.FirstGuideDialog.dismissCallback: (() -> Any?)?
    get() = cb
    set(value) { cb = value?.let { { it(); Unit } } }
