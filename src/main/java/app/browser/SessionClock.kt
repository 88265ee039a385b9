/*
 * Derives the session's access token and user id from the EnterResult cached under AUTH_RES,
 * reading PrefsStore on every access instead of holding them. syncData pulls the overall config
 * and the shortcut bookmarks over blocking calls and stores them in PrefsStore and the bookmark
 * database. waitForSession runs it on the IO dispatcher and uses syncing to skip a call that
 * arrives while one is in progress. The user-id aliases all return the same userIdFromAuth value.
 */
package app.browser

import com.video.player.easy.downloader.db.BrowserDB
import app.api.ApiClient
import app.api.EnterResult
import app.bookmark.NavigationItem2
import app.text.AdSdkConfig
import app.download.BookmarkListFragment
import java.util.Locale

object SessionClock {
    /**
     * Only waitForSession sets and clears this; direct syncData calls ignore it.
     */
    @JvmField
    var syncing = false

    init {
        PrefsStore.getInt(
            "MzGQocTxLr" + userIdFromAuth,
            15
        )
    }

    /**
     * Empty string when nothing is cached or the token is null.
     */
    val accessToken: String
        get() {
            val authRes =
                PrefsStore.getObject(EnterResult::class.java, "AUTH_RES")
                    ?: return ""
            return authRes.accessToken?.toString() ?: ""
        }

    /**
     * -1 when nothing is cached or the user or id is missing.
     */
    val userIdFromAuth: Long
        get() {
            val authRes =
                PrefsStore.getObject(EnterResult::class.java, "AUTH_RES")
                    ?: return -1L
            return authRes.appUser?.userId ?: -1L
        }

    fun syncData() {
        com.google.gson.internal.e_2.x(PrefsStore.getString("bwagBkITok", ""))

        // The two try blocks are independent, so a failed config fetch still lets the bookmark
        // fetch run.
        try {
            val settingRes = ApiClient.apiService.fetchOverallConfig(ApiClient.emptyJsonBody()).execute().body()
            val data = settingRes?.data
            if (data != null) {
                // Only non-empty values overwrite, so a blank field keeps the value already
                // stored.
                if (!data.tryDownloadUrl.isNullOrEmpty()) {
                    PrefsStore.putValue(data.tryDownloadUrl, "hlRFsbTCmV")
                }
                if (!data.retainPushUrl.isNullOrEmpty()) {
                    PrefsStore.putValue(data.retainPushUrl, "nVxNiCpDAU")
                }
                if (!data.retainPushImage.isNullOrEmpty()) {
                    PrefsStore.putValue(data.retainPushImage, "pmHPWRvOpk")
                }
            }
        } catch (th: Exception) {
            th.printStackTrace()
        }
        try {
            val bookmarkRes = ApiClient.apiService.fetchShortcutBookmark(ApiClient.emptyJsonBody()).execute().body()
            if (bookmarkRes != null) {

                val list = mutableListOf<NavigationItem2>()
                val bookmarks = bookmarkRes.data

                bookmarks?.items?.forEach { cloudRecord ->
                    val navItem = NavigationItem2()
                    navItem.id = cloudRecord.id
                    navItem.setTitle(cloudRecord.name)
                    navItem.iconUrl = cloudRecord.iconUrl
                    navItem.url = cloudRecord.url ?: ""
                    navItem.setSummary(cloudRecord.description)

                    val lowerPreview = navItem.url.lowercase(Locale.getDefault())
                    if (!lowerPreview.startsWith("http", false)) {
                        navItem.url = "https://${navItem.url}"
                    }

                    navItem.position = 0
                    navItem.type = "xcvxcvxcv"
                    list.add(navItem)
                }

                // An empty or missing item list writes nothing to the database and leaves the
                // per-user flag unset.
                if (list.size > 0) {
                    val appDb = BrowserDB
                    AdSdkConfig.validate(appDb.getInstance().w())
                    appDb.getInstance().w().insertAll(list)
                    PrefsStore.putValue(true,  "CzpIomlgpO" + userIdFromAuth)

                    androidx.appcompat.app.b_2.v(BookmarkListFragment::class.java.getName()).e(BookmarkListFragment())

                }
            }
        } catch (th2: Throwable) {
            // Any failure here, including a database error, falls back to loadRemoteShortcuts.
            th2.printStackTrace()
            NavigationShortcuts.loadRemoteShortcuts()
        }

    }

    // The user id (uin) keys history, bookmarks and shortcuts; callers name it these ways.
    @JvmStatic fun getUin(): Long = userIdFromAuth
    /**
     * JvmName avoids a JVM signature clash with the getUserIdFromAuth getter generated for the
     * userIdFromAuth property.
     */
    @JvmName("userIdFromAuthNow") fun getUserIdFromAuth(): Long = userIdFromAuth
    /** The signed-in session: the user id, -1 while there is none. */
    @JvmStatic fun timestamp(): Long = userIdFromAuth
    @JvmStatic fun getUinId(): Long = userIdFromAuth
    @JvmStatic fun currentUin(): Long = userIdFromAuth
    @JvmStatic fun currentSession(): Long = userIdFromAuth
    @JvmStatic fun now(): Long = userIdFromAuth

    /** After sign-in: syncs settings and bookmarks off the main thread, once at a time. */
    suspend fun waitForSession() = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        // A second caller returns at once instead of waiting for the running sync to finish.
        if (syncing) return@withContext
        syncing = true
        // finally clears the flag even when syncData throws.
        try { syncData() } finally { syncing = false }
    }
}
