/*
 * Keeps the in-memory list of home-page navigation shortcuts and mirrors its changes to
 * ShortcutRepository through AppScope coroutines. Adding goes through addShortcut, which builds a
 * NavigationItem2, inserts it via insertShortcut, and reports the outcome with an event and an
 * optional toast. Removal finds an entry by normalized URL. Items whose type is in pinnedTags stay
 * in the list but are never saved. loadRemoteShortcuts seeds remote items once per user, guarded
 * by a preference flag keyed on the current uin.
 */
package app.browser

import android.content.Context
import android.widget.Toast
import app.bookmark.NavigationItem2
import androidx.core.content.ContextCompat
import app.report.EventReporter
import app.download.BookmarkListFragment
import kotlin.random.Random
import app.media.ItemListResponse
import com.video.player.easy.downloader.R
import java.util.ArrayList
import java.util.Base64
import kotlinx.coroutines.launch

object NavigationShortcuts {

    /**
     * Every method below reads or changes this list, and nothing here synchronizes access to it.
     */
    val shortcuts = ArrayList<NavigationItem2>()

    /**
     * These types are left out when saving and when containsUrl looks for a match.
     */
    val pinnedTags = setOf("ergergerg", "ioqiewoj")
    val specialTags = setOf("fghrthth45h")
    /** Remote ("xcvxcvxcv") and user-added items can be dragged; the pinned tiles stay put. */
    val draggableKeys = setOf("xcvxcvxcv", "fghrthth45h")

    fun addShortcutWithToast(
        url: String, name: String,
        kind: Int,
        extra: String?,
        linkUrl: String?,
    ) {
        addShortcut(url, name, kind, extra, linkUrl, true)
    }

    /**
     * The status is returned so callers can react without relying on the toast. Titles are cut to
     * 255 characters. hasExtra is 1 when either extra or linkUrl is non-empty; for example, a null
     * extra with a linkUrl of "a" gives 1.
     */
    fun addShortcut(
        url: String, name: String,
        kind: Int,
        extra: String?,
        linkUrl: String?,
        showToast: Boolean
    ): StatusCoded {
        val app = NavigationItem2()
        app.url = url
        app.setTitle(name.take(255))
        app.kind = kind
        app.hasExtra = if (extra.isNullOrEmpty() && linkUrl.isNullOrEmpty()) 0 else 1
        app.extra = extra ?: ""
        app.linkUrl = linkUrl ?: ""
        val status = insertShortcut(app)
        val toastMsgId = when (status) {
            StatusCoded.SUCCESS -> {
                EventReporter.recordEvent("ED_Home_page_add_shortcuts_sus", null)
                // Only a successful insert posts the list-changed event, so listeners never see
                // duplicate or full attempts.
                androidx.appcompat.app.b_2.v(BookmarkListFragment::class.java.name).e(BookmarkListFragment())
                R.string.FD_toast_added6
            }
            StatusCoded.ALREADY_FULL -> R.string.FD_doc_navigation_full
            else -> R.string.FD_doc_add_failed1
        }
        // Any exception thrown while showing the toast is caught, so the returned status is not
        // affected.
        if (showToast) {
            val context = com.google.gson.internal.e_2.k()
            try { Toast.makeText(context, toastMsgId, Toast.LENGTH_SHORT).show() } catch (e: Throwable) {}
        }
        return status
    }

    /**
     * A URL already present, compared after normalization, returns FAIL. With 50 or more
     * special-type items and no "ergergerg" item in the list, it returns ALREADY_FULL. Otherwise
     * it stamps the current uin as owner, inserts the item, and saves every non-pinned item.
     */
    fun insertShortcut(navigationBean: NavigationItem2): StatusCoded {
        if (shortcuts.any {
                isSameUrl(
                    it.url,
                    navigationBean.url
                )
            }) {
            return StatusCoded.FAIL
        }
        navigationBean.ownerKey = SessionClock.currentUin()
        val originSize = shortcuts.size
        // With 50 special items the insert still goes ahead if an "ergergerg" item exists, so the
        // cap applies only once no such item is present.
        if (getSpecialItems().size >= 50) {
            val hasPinnedItems = shortcuts.any { it.type == "ergergerg" }
            if (!hasPinnedItems) {
                EventReporter.recordEvent("ED_Shortcut_edit_max", null)
                return StatusCoded.ALREADY_FULL
            }
        }
        // 插入到最后一项之前
        shortcuts.add(originSize - 1, navigationBean)
        // Positions and the saved order (index, the table's new_index) are renumbered over the
        // whole list, since everything after the insert point shifts by one.
        for ((index, item) in shortcuts.withIndex()) { item.position = index; item.index = index }
        saveShortcuts(shortcuts)
        shortcuts.size
        return StatusCoded.SUCCESS
    }

    /**
     * Both URLs go through UrlKeyMapper mode 1, so equality is tested on the mapped keys rather
     * than on the raw strings.
     */
    fun isSameUrl(urlA: String, urlB: String): Boolean {
        val normalize = UrlKeyMapper(1)
        return normalize.invoke(urlA) == normalize.invoke(urlB)
    }

    /**
     * Null or empty input is never contained, and pinned-type items are skipped, so they never
     * count as a match.
     */
    fun containsUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return shortcuts.any {
            !pinnedTags.contains(it.type) && isSameUrl(url, it.url)
        }
    }

    /**
     * Only the first entry with a matching normalized URL is removed and then deleted by id in the
     * background. When nothing matches, it returns false and changes nothing.
     */
    fun removeShortcut(navigationBean: NavigationItem2): Boolean {
        val originSize = shortcuts.size
        var index = -1
        for (i in shortcuts.indices) {
            if (isSameUrl(navigationBean.url, shortcuts[i].url)) {
                index = i
                break
            }
        }
        if (index == -1) {
            return false
        }
        EventReporter.recordEvent("ED_Shortcut_edit_delete", null)
        val removed = shortcuts.removeAt(index)
        AppScope.scope.launch { ShortcutRepository.delete(removed.id) }
        // For example, removing one of 50 special items leaves 49; if no "ergergerg" item exists,
        // a NavigationItem2(0) is then appended.
        if (getSpecialItems().size == 49) {
            val hasPinnedItems = shortcuts.any { it.type == "ergergerg" }
            if (!hasPinnedItems) {
                shortcuts.add(NavigationItem2(0))
            }
        }
        saveShortcuts(shortcuts)
        shortcuts.size
        return true
    }

    /**
     * Picks one of six header colors at random on each call, so repeated calls can return
     * different colors.
     */
    fun getThemeColor(context: Context): Int {
        return ContextCompat.getColor(
            context,
            when (Random.nextInt(6)) {
                0 -> R.color.head_bg_color_n1
                1 -> R.color.head_bg_color_n2
                2 -> R.color.head_bg_color_n3
                3 -> R.color.head_bg_color_n4
                4 -> R.color.head_bg_color_n5
                else -> R.color.head_bg_color_n6
            }
        )
    }

    /**
     * A new list is built on each call, so changing it leaves shortcuts untouched.
     */
    fun getSpecialItems(): ArrayList<NavigationItem2> {
        val groups = ArrayList<NavigationItem2>()
        for (bean in shortcuts) {
            if (bean.type == "fghrthth45h") {
                groups.add(bean)
            }
        }
        return groups
    }

    fun loadRemoteShortcuts() {
        // 已经导入过就不再导入
        if (PrefsStore.getBoolean("CzpIomlgpO" + SessionClock.currentUin(), false)) {
            return
        }
        val shortcutsJsonBase64 = "eyJsaXN0IjpbeyJpZCI6IjE0MyIsIm5hbWUiOiJYIiwiaWNvbl91cmwiOiJodHRwczovL2VkLXN0YXRpYy50aGVraW5ndG9vbC5jb20vY29tbW9uL25kLzIwMjQvMmNlMTUyNjJkM2I0NDBlOGJkYmZlNTMxNTZjYzFhM2MuanBnIiwidXJsIjoiaHR0cHM6Ly94LmNvbS8iLCJkZXNjIjoiIn0seyJpZCI6IjE0NSIsIm5hbWUiOiJNaXhraXQiLCJpY29uX3VybCI6Imh0dHBzOi8vZWQtc3RhdGljLnRoZWtpbmd0b29sLmNvbS9jb21tb24vbmQvMjAyNC84M2Q4ZWE0NWUyNjg0OTFiOTBlODZlYzA0OTQyMGM3Zi5qcGVnIiwidXJsIjoiaHR0cHM6Ly9taXhraXQuY28vIiwiZGVzYyI6IiJ9LHsiaWQiOiIxNDciLCJuYW1lIjoiSW5zdGFncmFtIiwiaWNvbl91cmwiOiJodHRwczovL2VkLXN0YXRpYy50aGVraW5ndG9vbC5jb20vY29tbW9uL25kLzIwMjQvOTYxNWFjYWNhMWFjNGNkY2JlMmQ0YzliODc5OWRmZjMuanBnIiwidXJsIjoiaHR0cHM6Ly93d3cuaW5zdGFncmFtLmNvbS8iLCJkZXNjIjoiIn0seyJpZCI6IjE1MSIsIm5hbWUiOiJWaW1lbyIsImljb25fdXJsIjoiaHR0cHM6Ly9lZC1zdGF0aWMudGhla2luZ3Rvb2wuY29tL2NvbW1vbi9uZC8yMDI0LzYwMjYyYzYxOTJjYzQ1M2I4OTZjZjQ4MDA4MTI5YjgzLmpwZyIsInVybCI6Imh0dHBzOi8vdmltZW8uY29tL3dhdGNoIiwiZGVzYyI6IiJ9LHsiaWQiOiIxNDkiLCJuYW1lIjoiSU1EYiIsImljb25fdXJsIjoiaHR0cHM6Ly9lZC1zdGF0aWMudGhla2luZ3Rvb2wuY29tL2NvbW1vbi9uZC8yMDI0L2ZmZjMwZWUxN2JmMzRiOWU4MTM0ZjBlY2Y4NzAwNjEwLmpwZWciLCJ1cmwiOiJodHRwczovL3d3dy5pbWRiLmNvbSIsImRlc2MiOiIifV19"
        // The embedded list is Base64 JSON, decoded as UTF-8 and then parsed into
        // ItemListResponse.
        val shortcutsJson = String(Base64.getDecoder().decode(shortcutsJsonBase64), Charsets.UTF_8)
        val itemListResponse = com.blankj.utilcode.util.b_2.a().c(ItemListResponse::class.java, shortcutsJson)
        // When items is null, nothing is imported, but the flag below is still set, so the import
        // is not retried.
        itemListResponse.items?.let { list ->
            val items = ArrayList<NavigationItem2>()
            for (item in list) {
                val app = NavigationItem2()
                app.iconUrl = item.iconUrl
                app.setTitle(item.name)
                app.linkUrl = item.url
                app.setSummary(item.description)
                app.remoteId = item.id
                app.type = "xcvxcvxcv"
                items.add(app)
            }
            // The save runs in the background and the flag is written without waiting for it;
            // these items are not added to shortcuts here.
            AppScope.scope.launch {
                ShortcutRepository.saveAll(items)
            }
        }
        // 标记为已导入
        val setKey = "CzpIomlgpO" + SessionClock.currentUin()
        PrefsStore.putValue(true, setKey)
    }

    fun saveShortcuts(list: ArrayList<NavigationItem2>) {
        // 固定项不保存，只保存其余条目
        val savedList = ArrayList<NavigationItem2>()
        for (item in list) {
            if (!pinnedTags.contains(item.type)) {
                savedList.add(item)
            }
        }
        // An empty or all-pinned list launches no save at all.
        if (savedList.isNotEmpty()) {
            AppScope.scope.launch {
                ShortcutRepository.saveAll(savedList)
            }
        }
    }
}
