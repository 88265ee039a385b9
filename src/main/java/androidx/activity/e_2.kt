/*
 * Builds objects for, or runs actions on, several screens from one function object: each call to
 * invoke reads caseIndex and casts target to the type that branch expects. Branches either build
 * and return something (pager adapters, list controllers, adapters, dialogs, question lists) or
 * run a side effect and return Unit, except case 0, which returns null. A caseIndex paired with
 * the wrong target type fails with ClassCastException at the cast. Any index outside 0 to 21,
 * negatives included, falls through to the WebView reload.
 */
package androidx.activity

import android.view.View
import app.actions.ActivityActionDispatch
import app.ads2.AdManager
import android.webkit.WebView
import ui.dialog.BaseActivity
import app.bookmark.ui.BookmarkFolderSelector
import app.bookmark.ui.BookmarkItemListener
import app.bookmark.ui.BookmarkListController
import app.bookmark.ui.BookmarkPagerAdapter
import app.browser2.BrowserController
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.bookmark.BookmarkActivity
import com.video.player.easy.downloader.ui.bookmark.BookmarkFragment
import com.video.player.easy.downloader.ui.bookmark.SelectBookmarkFolderActivity
import com.video.player.easy.downloader.ui.download.DownloadGuideContentActivity
import com.video.player.easy.downloader.ui.download.DownloadPasteUrlActivity
import com.video.player.easy.downloader.ui.download.DownloadSocialGuideActivity
import com.video.player.easy.downloader.ui.file.MediaFileAllActivity
import com.video.player.easy.downloader.ui.file.PrivateFileActivity
import com.video.player.easy.downloader.ui.file.PrivatePwForgetActivity
import com.video.player.easy.downloader.ui.file.PrivatePwSecurityActivity
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import com.video.player.easy.downloader.ui.navigation.NavigationActivity
import com.video.player.easy.downloader.ui.navigation.NavigationItemView
import com.video.player.easy.downloader.ui.navigation.NavigationRecommendFragment
import com.video.player.easy.downloader.ui.navigation.NavigationTableView
import com.video.player.easy.downloader.ui.vip.VipActivity
import app.ui.binding.DialogPlaylistBinding
import app.ui.binding.DownloadTabBinding
import app.ui.binding.MediaFileAllBinding
import app.detect.dialog.DownloadSocialPresenter
import app.dialog2.LoadingDialog
import app.media.FileData
import app.navigation2.NavItemClickListener
import app.navigation2.NavigationAdapter
import app.navigation2.TabPagerAdapter
import app.bookmark.PlaybackSettings
import app.playlist.PlaylistDialog
import app.playlist.QuestionAdapter
import app.playlist.QuestionSelectDialog
import app.browser.PrefsStore
import app.report.EventReporter
import subscription.PrivateFileAdapter
import subscription.PrivateFileController
import subscription.PrivateFileFragment

/**
 * Shared initializers and callbacks for several screens; [caseIndex] selects the one that runs
 * on [target].
 */
class e_2(
    val target: Any?,
    val caseIndex: Int,
) : () -> Any? {
    /**
     * Each call runs its branch again, so building branches return a new instance every time; a
     * caller that needs one shared instance must keep the first result.
     */
    override operator fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // The one branch that returns null instead of Unit.
                val activity = target as ComponentActivity
                activity.reportFullyDrawn()
                return null
            }

            1 -> {
                // The nullable cast lets a null target through: the reset and the preference write
                // below still run, and only the final call is skipped.
                val activity = target as BaseActivity?

                androidx.appcompat.app.b_2.f = null

                // Runs before the null check, so it happens even without an activity.
                PrefsStore.put(false, "fqWngIxvBy")

                if (activity != null) {
                    com.google.gson.internal.e_2.u(activity, 5, true)
                }
                return Unit
            }

            2 -> {
                val activity = target as BookmarkActivity

                return BookmarkPagerAdapter(
                    activity.supportFragmentManager,
                    activity.lifecycle
                ).apply {
                    // The order fixes the pages: the bookmark fragment is page 0 and the history
                    // fragment is page 1.
                    val list = arrayListOf(
                        activity.bookmarkFragment,
                        activity.historyFragment
                    )
                    // Clearing first means the adapter ends with exactly these two fragments,
                    // whatever its list held before; notifyDataSetChanged then makes the pager
                    // read the new list.
                    fragments.clear()
                    fragments.addAll(list)
                    notifyDataSetChanged()
                }
            }

            3 -> {
                val fragment = target as BookmarkFragment

                // Inside apply, this is the new controller, so the dispatcher gets both the
                // fragment and the controller it is being built for.
                return BookmarkListController().apply {
                    provider = com.google.android.exoplayer2.video.a_2(
                        ActivityActionDispatch(3, fragment, this),
                        0
                    )
                    itemListener = BookmarkItemListener(fragment, 0)
                }
            }

            4 -> {
                val activity = target as SelectBookmarkFolderActivity

                return BookmarkFolderSelector().apply {
                    provider = com.google.android.exoplayer2.video.a_2(activity, 1)
                }
            }

            5 -> {
                val activity = target as DownloadGuideContentActivity
                // While the activity reports busy, nothing happens and the screen stays open; the
                // branch still returns Unit.
                if (!activity.isBusy()) {
                    AdManager.showAd(activity, "FD_Ad_Download_How_Back")

                    // A missing extra reads as false, so the flag is stored only when the screen
                    // was opened with KEY_FIRST set to true.
                    if (activity.intent.getBooleanExtra("KEY_FIRST", false)) {
                        PrefsStore.put(true, "UtFTWKafmV")
                    }
                    // Finishing comes after the ad call and the flag write, so both run on this
                    // activity before it closes.
                    activity.finish()
                }
                return Unit
            }

            6 -> {
                return BrowserController(
                    target as DownloadPasteUrlActivity
                )
            }

            7 -> {
                val activity = target as DownloadSocialGuideActivity
                return DownloadSocialPresenter(activity)
            }

            8 -> {
                @Suppress("UNCHECKED_CAST")
                val onResult = target as (Boolean, List<Any?>) -> Unit
                // Always reports failure with an empty list; this branch never passes true.
                onResult(false, emptyList())
                return Unit
            }

            9 -> {
                // binding!! throws if the binding has not been set yet. The content becomes
                // visible and the pull-to-refresh spinner stops.
                val activity = target as MediaFileAllActivity
                (activity.binding!! as MediaFileAllBinding).contentLayout.setVisibility(View.VISIBLE)
                (activity.binding!! as MediaFileAllBinding).refreshLayout.setRefreshing(false)
                return Unit
            }

            10 -> {
                val activity = target as PrivateFileActivity
                // The safe call makes this a no-op when no dialog is held.
                activity.dialog?.dismiss()
                return Unit
            }

            11 -> {
                val activity = target as PrivatePwForgetActivity

                // Six strings in fixed order, so list position equals question number minus one;
                // case 12 builds the same list, so a position saved on one screen names the same
                // question on the other.
                return listOf(
                    activity.getString(R.string.FD_set_pin_question_1),
                    activity.getString(R.string.FD_set_pin_question_2),
                    activity.getString(R.string.FD_set_pin_question_3),
                    activity.getString(R.string.FD_set_pin_question_4),
                    activity.getString(R.string.FD_set_pin_question_5),
                    activity.getString(R.string.FD_set_pin_question_6)
                )
            }

            12 -> {
                val activity = target as PrivatePwSecurityActivity

                return listOf(
                    activity.getString(R.string.FD_set_pin_question_1),
                    activity.getString(R.string.FD_set_pin_question_2),
                    activity.getString(R.string.FD_set_pin_question_3),
                    activity.getString(R.string.FD_set_pin_question_4),
                    activity.getString(R.string.FD_set_pin_question_5),
                    activity.getString(R.string.FD_set_pin_question_6)
                )
            }

            13 -> {
                val dialog = target as PlaylistDialog
                // Find the first item in the list that matches the current video, to scroll to it
                val fistIndex = dialog.adapter.currentList.indexOfFirst {
                    when (it) {
                        is FileData -> {
                            it.path == dialog.videoPath
                        }

                        is PlaybackSettings -> {
                            // A PlaybackSettings item counts as a match if either field equals the
                            // video path.
                            it.subtitle == dialog.videoPath || it.altTitle == dialog.videoPath
                        }

                        else -> false
                    }
                }
                (dialog.binding!! as DialogPlaylistBinding).recyclerView.scrollToPosition(fistIndex)
                return Unit
            }

            14 -> {
                val dialog = target as QuestionSelectDialog
                return QuestionAdapter(dialog)
            }

            15 -> {
                // Hides the loading view and shows the content; binding!! throws if the fragment
                // has no binding yet.
                val fragment = target as DownloadTabFragment
                (fragment.binding!! as DownloadTabBinding).loadingView.setVisibility(View.GONE)
                (fragment.binding!! as DownloadTabBinding).contentView.setVisibility(View.VISIBLE)
                return Unit
            }

            16 -> {
                val activity = target as NavigationActivity

                return TabPagerAdapter(
                    activity.supportFragmentManager,
                    activity.lifecycle
                ).apply {
                    // Three separate fragment instances, one per page, so no page shares a
                    // fragment object with another.
                    val list = arrayListOf(
                        NavigationRecommendFragment(),
                        NavigationRecommendFragment(),
                        NavigationRecommendFragment()
                    )
                    fragments.clear()
                    fragments.addAll(list)
                    notifyDataSetChanged()
                }
            }

            17 -> {
                val view = target as NavigationItemView

                return NavigationAdapter().apply {
                    // Header clicks and item clicks both go to listeners built on the same view,
                    // told apart only by the second argument.
                    headerListener = NavItemClickListener(view, 0)
                    listener = NavItemClickListener(view, 1)
                }
            }

            18 -> {
                val view = target as NavigationTableView
                // The event is reported before the dialog opens, so it counts rename attempts, not
                // completed renames.
                EventReporter.reportEvent("ED_Shortcut_edit_rename", null)
                view.showRenameDialog()
                return Unit
            }

            19 -> {
                val controller = target as PrivateFileController

                return PrivateFileAdapter(controller)
            }

            20 -> {
                val activity = target as VipActivity
                // The activity itself is passed as the dialog's context.
                return LoadingDialog(activity)
            }

            21 -> {
                val fragment = target as PrivateFileFragment

                // requireContext throws IllegalStateException if the fragment is not attached when
                // this runs.
                return LoadingDialog(fragment.requireContext())
            }

            else -> {
                // The nullable cast plus the safe call make a null target a silent no-op; a
                // non-WebView target still fails at the cast.
                val view = target as WebView?
                view?.reload()
                return Unit
            }
        }
    }
}
