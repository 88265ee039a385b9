package androidx.fragment.app

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.browser.ImageStorage
import app.browser.NavigationShortcuts
import app.bookmark.NavigationItem
import app.bookmark.NavigationItem2
import app.search.SearchActivity2
import app.ui.common.PopupMenu
import app.ui.list.ItemClickListener
import app.util2.AppHelper
import app.util2.Tracker
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.bookmark.HistoryFragment
import com.video.player.easy.downloader.ui.file.BrowsePictureActivity
import com.video.player.easy.downloader.ui.navigation.NavigationTableView
import databinding.ActivityBrowsePictureBinding
import kotlin.jvm.internal.Ref
import realtime.RealtimeClient
import java.io.File

/**
 * Callbacks of several screens in one class; [kind] picks what runs with [owner] and [arg]:
 * 0 history row menu, 1 picture menu, 2 speed-dial tile menu, 3 URL prefix tip, 4 end of a
 * realtime-config connection attempt, 18 banner revenue, 19 status bar inset of the search screen.
 */
class d_2(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val arg: Any?) :
    ItemClickListener, ViewTreeObserver.OnGlobalLayoutListener, OnPaidEventListener, Continuation<List<Task<*>>, Any?> {

    override fun onItemClick(position: Int, view: View) {
        when (kind) {
            0 -> {
                val fragment = owner as HistoryFragment
                val entry = arg as NavigationItem
                fragment.popupMenu?.dismiss()
                val ctx = fragment.context ?: return
                // The menu's rows depend on pinned-shortcut support, so the choice is matched by label.
                val shortcutsSupported = fragment.requireActivity().getSystemService(android.content.pm.ShortcutManager::class.java)
                    ?.isRequestPinShortcutSupported == true
                val labels = if (shortcutsSupported) {
                    listOf(R.string.FD_doc_delete3, R.string.FD_doc_add_to_bookmark, R.string.FD_doc_add_to_HM_screen1, R.string.FD_doc_add_to_navigation)
                } else {
                    listOf(R.string.FD_doc_delete3, R.string.FD_doc_add_to_bookmark, R.string.FD_doc_add_to_navigation)
                }
                when (labels.getOrNull(position)) {
                    R.string.FD_doc_delete3 -> fragment.viewModel.deleteHistory(entry)
                    R.string.FD_doc_add_to_bookmark -> fragment.viewModel.addBookmark(entry.name, entry.url)
                    R.string.FD_doc_add_to_HM_screen1 -> AppHelper.addUrlShortcut(fragment.requireActivity(), entry.url, entry.name)
                    R.string.FD_doc_add_to_navigation -> {
                        val iconPath = ImageStorage.iconPathFor(entry.url)
                        NavigationShortcuts.addShortcutWithToast(entry.url ?: return, entry.name ?: ctx.getString(R.string.app_name), entry.colorIndex, iconPath, iconPath)
                    }
                }
            }
            1 -> {
                val activity = owner as BrowsePictureActivity
                @Suppress("UNCHECKED_CAST")
                (arg as Ref.ObjectRef<PopupMenu?>).element?.dismiss()
                // Row 0 deletes the picture on screen, row 1 shares it.
                if (position == 0) {
                    activity.showDeleteDialog()
                } else {
                    val pager = (activity.binding!! as ActivityBrowsePictureBinding).viewPager
                    val file = activity.adapter.getItemOrNull(pager.currentItem) as File?
                    Tracker.handlePaths(activity, listOf(file?.absolutePath ?: ""))
                }
            }
            2 -> {
                val tableView = owner as NavigationTableView
                tableView.popupMenu?.dismiss()
                // Row 0 renames the tile, row 1 removes it.
                if (position == 0) {
                    tableView.tag = arg
                    androidx.activity.e_2(tableView, 18).invoke()
                } else {
                    NavigationTableView.removeNavigation(arg as NavigationItem2, tableView)
                }
            }
            else -> {
                // The tapped prefix ("www.", ".", "/" ...) is typed into the address field at the cursor.
                val activity = owner as SearchActivity2
                val prefix = (arg as androidx.recyclerview.widget.ListAdapter<*, *>).currentList[position] as String
                val input = activity.getBinding().sibInput.binding.inputField
                val start = maxOf(input.selectionStart, 0)
                input.editableText.replace(start, maxOf(input.selectionEnd, start), prefix)
            }
        }
    }

    override fun onGlobalLayout() {
        // The search screen draws behind the status bar: its top padding follows the inset.
        val activity = owner as SearchActivity2
        val topInset = arg as Ref.IntRef
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        if (top > 0 && top != topInset.element) {
            topInset.element = top
            activity.getBinding().rlBg.setPadding(0, top, 0, 0)
        }
    }

    override fun onPaidEvent(value: AdValue) {
        val banner = owner as ads.bidding.BannerAd
        banner.applyWeightedValue(com.facebook.applinks.b_2.b(value, arg as String))
    }

    override fun then(task: Task<List<Task<*>>>): Any? {
        // A failed connection attempt is retried once the backoff window has passed.
        val client = owner as RealtimeClient
        if (!(arg as Task<*>).isSuccessful) client.retryAfterBackoff()
        return null
    }
}
