/*
 * Runs one of fifteen behaviours from a single Function1 object. The constructor fixes a captured
 * value and an integer selector. On each call, invoke casts both the captured value and the
 * argument to the types the chosen branch expects. Most branches update screens, adapters,
 * preferences or navigation and return Unit. Branches 1, 13 and the last one return a Boolean and
 * act as predicates over bookmarks or playback settings. If an id is paired with the wrong
 * argument type, the cast throws ClassCastException. The object keeps no state of its own between
 * calls; branches write only into the captured object or shared singletons.
 */
package app.report

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.content.Intent
import android.os.Process
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.download.DownloadPasteUrlActivity
import com.video.player.easy.downloader.ui.file.CategoryAdapter
import com.video.player.easy.downloader.ui.file.FileTabAdapter
import com.video.player.easy.downloader.ui.file.FileTagGroup
import com.video.player.easy.downloader.ui.file.PrivateFileAddActivity
import com.video.player.easy.downloader.ui.file.PrivateFileAllAddActivity
import com.video.player.easy.downloader.ui.file.PrivatePwActivity
import com.video.player.easy.downloader.ui.file.PrivatePwForgetActivity
import com.video.player.easy.downloader.ui.file.VideoFileAdapter
import com.video.player.easy.downloader.ui.guide.GuideTabActivity
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import com.video.player.easy.downloader.ui.main.tabs.MeTabFragment
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import app.download.callbacks.LocaleUpdateCoroutine
import app.download.callbacks.PlayerTabAdapter
import app.download.callbacks.WebSiteCategoryItem
import app.download.callbacks.PlaylistAdapter
import locale.LanguageModel
import app.bookmark.menu.LanguageSelectDialog
import app.browser.SearchEngine
import app.browser.PrefsStore
import app.browser.HttpResponse
import app.bookmark.ui.BookmarkKind
import app.bookmark.Bookmark
import app.bookmark.PlaybackSettings
import app.screenshot.TabNavigator
import app.detect.dialog.MultiTypeViewHolder
import app.event.SearchEngineChangedEvent
import app.ui.binding.SocialAppItemBinding
import app.ui.binding.ActivityPrivateFileAddBinding
import com.video.player.easy.downloader.databinding.ActivityPrivateFileAllAddBinding as FileAllAddBinding
import app.ui.binding.FragmentTabPlayerBinding
import com.video.player.easy.downloader.databinding.ActivityPrivatePwBinding
import com.video.player.easy.downloader.databinding.ActivityPrivatePwForgetBinding
import databinding.MeTabBinding as FragmentMeBinding
import app.coroutines.p_2

/**
 * Shared callback; [id] selects which behaviour runs for the [captured] value.
 */
class ActionLambda(val captured: Any?, val id: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Any id outside 0 to 13, including negative ones, falls through to the last branch, which
     * expects captured to be a Set.
     */
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                val resp = p1 as HttpResponse
                // A status below 300 counts as success, so 200 or 204 runs the callback while 301
                // or 404 does not. A null callback is skipped.
                val onDone = captured as (() -> Unit)?
                if (resp.code < 300) onDone?.invoke()
                // The flag is reset whatever the status, so a failed send also clears it.
                EventReporter.registerSent = false
                Unit
            }
            1 -> {
                val defaultFolderUuid = captured as String
                val item = p1 as Bookmark
                // Matches only a folder-type bookmark whose uuid equals the captured one; a
                // non-folder item with the same uuid gives false.
                item.type == BookmarkKind.FOLDER && item.uuid == defaultFolderUuid
            }
            2 -> {
                val act = captured as DownloadPasteUrlActivity
                val url = p1 as String
                // Opens the URL through the navigator with index 0, then finishes this screen.
                TabNavigator.openUrl(0, url)
                act.finish()
                Unit
            }
            3 -> {
                val vh = captured as MultiTypeViewHolder
                val selected = p1 as Boolean
                // A selected item gets the stroked background; deselecting sets the background to
                // null instead of restoring another drawable.
                if (selected) {
                    (vh.binding as SocialAppItemBinding).container.setBackgroundResource(R.drawable.bg_c5_7_r8_stroke_c5)
                } else {
                    (vh.binding as SocialAppItemBinding).container.background = null
                }
                Unit
            }
            4 -> {
                val act = captured as PrivateFileAddActivity
                val groups = p1 as List<FileTagGroup>
                val categoryAdapter = (act.binding!! as ActivityPrivateFileAddBinding).rvCategory.adapter as CategoryAdapter
                // groups[0] throws on an empty list, so this branch needs at least one group; the
                // first group's name becomes the selected category.
                categoryAdapter.selectedKey = groups[0].name
                categoryAdapter.submitList(groups)
                val tabAdapter = (act.binding!! as ActivityPrivateFileAddBinding).rvContent.adapter as FileTabAdapter
                // The content adapter is refilled by clear then addAll and fully redrawn, so it
                // holds the same groups as the category list.
                tabAdapter.items.clear()
                tabAdapter.items.addAll(groups)
                tabAdapter.notifyDataSetChanged()
                Unit
            }
            5 -> {
                val act = captured as PrivateFileAllAddActivity
                val files = p1 as List<*>
                // When the activity is finishing or destroyed, all view work is skipped and the
                // views stay untouched.
                if (act.isFinishingOrDestroyed()) {
                    Unit
                } else {
                    (act.binding!! as FileAllAddBinding).refreshLayout.isRefreshing = false
                    // The refreshing state is cleared above for both outcomes. An empty list shows
                    // the empty view and still clears the adapter, so earlier files do not stay on
                    // screen.
                    if (files.isEmpty()) {
                        (act.binding!! as FileAllAddBinding).emptyView.visibility = View.VISIBLE
                        (act.binding!! as FileAllAddBinding).contentView.visibility = View.GONE
                        val videoAdapter = (act.binding!! as FileAllAddBinding).recyclerView.adapter as VideoFileAdapter
                        videoAdapter.items.clear()
                        videoAdapter.notifyDataSetChanged()
                    } else {
                        (act.binding!! as FileAllAddBinding).emptyView.visibility = View.GONE
                        (act.binding!! as FileAllAddBinding).contentView.visibility = View.VISIBLE
                        val videoAdapter = (act.binding!! as FileAllAddBinding).recyclerView.adapter as VideoFileAdapter
                        videoAdapter.items.clear()
                        // The cast to Collection<Nothing> only satisfies the compiler; the
                        // elements are added without a type check.
                        videoAdapter.items.addAll(files as Collection<Nothing>)
                        videoAdapter.notifyDataSetChanged()
                    }
                    Unit
                }
            }
            6 -> {
                val act = captured as PrivatePwActivity
                // A null result is handled the same as false, so it goes to the keyboard path.
                val valid = p1 as Boolean?
                if (valid == true) {
                    act.onVerified()
                } else {
                    val view: View = (act.binding!! as ActivityPrivatePwBinding).edtPin
                    // Hide the soft keyboard for the PIN field
                    try {
                        // Any failure while getting the manager or hiding the keyboard is printed
                        // and otherwise ignored, and the screen stays open for another attempt.
                        val manager = act.getSystemService("input_method") as InputMethodManager
                        view.requestFocus()
                        manager.hideSoftInputFromWindow(view.windowToken, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                Unit
            }
            7 -> {
                val act = captured as PrivatePwForgetActivity
                // Same flow as branch 6, but using the forget-PIN screen's binding.
                val valid = p1 as Boolean?
                if (valid == true) {
                    act.onVerified()
                } else {
                    val view: View = (act.binding!! as ActivityPrivatePwForgetBinding).edtPin
                    // Hide the soft keyboard for the PIN field
                    try {
                        val manager = act.getSystemService("input_method") as InputMethodManager
                        view.requestFocus()
                        manager.hideSoftInputFromWindow(view.windowToken, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                Unit
            }
            8 -> {
                val act = captured as GuideTabActivity
                val url = p1 as String
                // Same navigation as branch 2, triggered from the guide screen.
                TabNavigator.openUrl(0, url)
                act.finish()
                Unit
            }
            9 -> {
                val fr = captured as DownloadTabFragment
                val text = p1 as String
                // The query is stored on the fragment and also forwarded to the view model, so the
                // two hold the same text.
                fr.query = text
                fr.viewModel.updateQuery(text)
                Unit
            }
            10 -> {
                val fr = captured as MeTabFragment
                val engine = p1 as SearchEngine
                // The icon and label are updated from the engine's resources before the choice is
                // persisted.
                val name = fr.getString(engine.nameRes)
                (fr.binding!! as FragmentMeBinding).itemSearchEngine.binding.ivIcon.setImageResource(engine.iconRes)
                (fr.binding!! as FragmentMeBinding).itemSearchEngine.binding.tvValue.text = name
                // The preference is written before the change event is posted.
                PrefsStore.putString(engine.id, "KEY_CURRENT_SEARCH_ENGINE")
                androidx.appcompat.app.b_2.v(SearchEngineChangedEvent::class.java.name).e(SearchEngineChangedEvent())
                Unit
            }
            11 -> {
                val dlg = captured as LanguageSelectDialog
                val language = p1 as LanguageModel
                val context = dlg.context
                // A null context skips the whole switch and returns Unit.
                if (context != null) {
                    // The locale update is launched in the dialog's lifecycle scope and not
                    // awaited before the relaunch below.
                    dlg.lifecycleScope.launch { LocaleUpdateCoroutine(context, language).invokeSuspend() }
                    com.google.gson.internal.e_2.i()
                    // Relaunch the app and kill the current process
                    val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                    // getLaunchIntentForPackage can return null, in which case no flag is added.
                    launchIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    context.startActivity(launchIntent)
                    // Ending the current process means the relaunched activity starts in a new
                    // process.
                    Process.killProcess(Process.myPid())
                }
                Unit
            }
            12 -> {
                val fr = captured as PlayerTabFragment
                val groups = p1 as List<WebSiteCategoryItem>
                val activity = fr.activity
                // The adapters are filled only while the host activity is alive; otherwise only
                // the loading flag is cleared.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val categoryAdapter = (fr.binding!! as FragmentTabPlayerBinding).rvCategory.adapter as PlayerTabAdapter
                    // As in branch 4, an empty list throws at groups[0].
                    categoryAdapter.selectedKey = groups[0].name
                    categoryAdapter.submitList(groups)
                    val tabAdapter = (fr.binding!! as FragmentTabPlayerBinding).rvContent.adapter as PlaylistAdapter
                    tabAdapter.items.clear()
                    tabAdapter.items.addAll(groups)
                    tabAdapter.notifyDataSetChanged()
                    Unit
                } else {
                    // isLoading is reset only on this path; the live path leaves it unchanged.
                    fr.isLoading = false
                    Unit
                }
            }
            13 -> {
                val selected = captured as PlaybackSettings
                val setting = p1 as PlaybackSettings
                // Predicate that is true when the setting has the same subtitle as the captured
                // selection.
                setting.subtitle == selected.subtitle
            }
            else -> {
                val selected = captured as Set<*>
                val setting = p1 as PlaybackSettings
                // Predicate over a set of chosen subtitles; membership follows the set's own
                // equality rules.
                selected.contains(setting.subtitle)
            }
        }
    }
}
