/*
 * Saves the current page as a bookmark and confirms it with a snackbar built by hand from
 * Material's snackbar layouts. SaveBookmarkTask calls run on Dispatchers.Main. When the holder
 * already has a bookmark, run shows a toast. Otherwise it builds a Bookmark and starts its
 * insertion on AppScope without waiting for it. It then inflates the snackbar, wires the edit
 * action to ActionClickListener and hands the bar to SnackbarQueue under that queue's lock.
 */
package app.download.callbacks

import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import app.bookmark.Bookmark
import app.bookmark.ui.BookmarkKind
import app.bookmark.ui.BookmarkStatus
import app.browser.AppScope
import app.browser.InsertBookmarkCoroutine
import app.browser.NavigationShortcuts
import app.browser.SearchPrefs
import app.browser.SessionClock
import app.ui.actions.ActionClickListener
import app.ui.actions.BaseTransientBar
import app.ui.actions.CustomSnackbar
import app.ui.actions.SnackbarEntry
import app.ui.actions.SnackbarQueue
import com.google.android.material.R as MaterialR
import com.google.android.material.snackbar.SnackbarContentLayout
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.lang.ref.WeakReference

/**
 * bookmarkHolder is shared with the caller. A non-null element means the URL is already
 * bookmarked, and only then is the toast shown instead of inserting.
 */
class AddBookmarkAction(
    private val fragment: WebViewTabFragment,
    private val bookmarkHolder: Ref.ObjectRef<Bookmark?>,
    private val pageTitle: String,
    private val pageUrl: String,
) {
    fun run() {
        // A detached fragment returns here, so neither a toast, an insert nor a snackbar happens.
        if (fragment.isDetached) return
        if (bookmarkHolder.element != null) {
            val res = R.string.FD_doc_added_bookmark
            val application = BaseApplication.getApplication()
            // Any Throwable from the toast is swallowed, so a failed toast never reaches the
            // caller.
            try {
                Toast.makeText(application, res, Toast.LENGTH_SHORT).show()
            } catch (e: Throwable) {
            }
        } else {
            // With no context, the whole branch is skipped, including the insert.
            fragment.context?.let { ctx ->
                val state = SearchPrefs.loadSearchState()
                // The folder name from the saved search state only feeds the message text. The
                // bookmark itself is named by pageTitle and filed under parentId.
                val name = state.name
                val parentId = state.parentId
                val userId = SessionClock.getUserIdFromAuth()
                val type = BookmarkKind.URL
                val status = BookmarkStatus.EXIST
                val bookmark = Bookmark(
                    uin = userId,
                    type = type,
                    name = pageTitle,
                    url = pageUrl,
                    iconBgColor = NavigationShortcuts.getThemeColor(BaseApplication.getAppContext()),
                    parentId = parentId,
                )
                // Insertion runs on AppScope with no result callback, so the snackbar below is
                // built whether or not the row has been written yet.
                AppScope.scope.launch(
                    block = InsertBookmarkCoroutine(
                        bookmark = bookmark,
                        onResult = null
                    )
                )
                val actionBg = ContextCompat.getColor(ctx, R.color.c5)
                val parentView = fragment.binding.root
                val bodyText = fragment.getString(R.string.FD_toast_add_to_bookmarks, name)
                val actionText = fragment.getString(R.string.FD_doc_edit1)
                // This is the handler the snackbar action delegates to, made with pos 5 and the
                // new bookmark. It is wrapped again below with pos 0 and the snackbar.
                val actionHandler = ActionClickListener(pos = 5, fragment, bookmark)
                // A null root skips the snackbar, but the insert has already been launched.
                if (parentView != null) {
                    // Walk up to a CoordinatorLayout or the content frame to host the snackbar
                    var view: View? = parentView
                    var group: ViewGroup? = null
                    while (view != null) {
                        if (view is CoordinatorLayout) {
                            group = view
                            break
                        }
                        // A FrameLayout that is not the content frame is remembered and the walk
                        // goes on, so the outermost such frame wins if no stop case is met. For
                        // example, a FrameLayout under a LinearLayout under the content frame ends
                        // at the content frame.
                        if (view is FrameLayout) {
                            if (view.id == android.R.id.content) {
                                group = view
                                break
                            }
                            group = view
                        }
                        val parent = view.parent
                        view = if (parent is View) parent else null
                    }
                    // The walk reached the top without meeting any CoordinatorLayout or
                    // FrameLayout.
                    if (group == null) {
                        throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
                    }

                    val groupContext = group.context
                    val inflater = LayoutInflater.from(groupContext)
                    // The mtrl layout is inflated only when both style attributes resolve. If
                    // either is missing (-1), the design layout is used.
                    val styles = groupContext.obtainStyledAttributes(CustomSnackbar.CONTENT_STYLE_ATTRS)
                    val buttonStyle = styles.getResourceId(0, -1)
                    val textStyle = styles.getResourceId(1, -1)
                    styles.recycle()
                    val content = inflater.inflate(
                        if (buttonStyle != -1 && textStyle != -1) MaterialR.layout.mtrl_layout_snackbar_include
                        else MaterialR.layout.design_layout_snackbar_include,
                        group,
                        false
                    ) as SnackbarContentLayout
                    val bar: BaseTransientBar = CustomSnackbar(groupContext, group, content, content)
                    (bar.view.getChildAt(0) as SnackbarContentLayout).messageView.text =
                        bodyText
                    // Duration 0 is the starting value that the accessibility step below adjusts.
                    bar.duration = 0
                    val snack = WeakReference(bar).get() as CustomSnackbar

                    if (actionText.isNotEmpty()) {
                        if (actionBg != -0x1000001) {
                            (snack.view.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(
                                actionBg
                            )
                        }

                        val actionView = (snack.view.getChildAt(0) as SnackbarContentLayout).actionView
                        // hasAction must match the button's visibility, because the timeout
                        // calculation below reads it.
                        if (!TextUtils.isEmpty(actionText)) {
                            snack.hasAction = true
                            actionView.visibility = View.VISIBLE
                            actionView.text = actionText
                            actionView.setOnClickListener(ActionClickListener(pos = 0, snack, actionHandler))
                        } else {
                            actionView.visibility = View.GONE
                            actionView.setOnClickListener(null)
                            snack.hasAction = false
                        }
                    }

                    val manager = SnackbarQueue.getInstance()
                    var dur = snack.duration
                    val oldDur = dur
                    // A duration of -2 skips the accessibility adjustment and is passed through
                    // unchanged.
                    if (dur != -2) {
                        // From API 29, the system's recommended timeout is used, with flag 4 added
                        // only when the bar has an action. On earlier versions, a bar with an
                        // action under touch exploration gets -2, and every other bar keeps its
                        // duration.
                        val isRec = Build.VERSION.SDK_INT >= 29
                        val acsMgr = snack.accessibilityManager
                        dur = if (isRec) {
                            var flags = 1
                            if (snack.hasAction) {
                                flags = 1 or 4
                            }
                            flags = flags or 2
                            acsMgr.getRecommendedTimeoutMillis(
                                oldDur,
                                flags
                            )
                        } else if (snack.hasAction && acsMgr.isTouchExplorationEnabled) {
                            -2
                        } else {
                            oldDur
                        }
                    }

                    val callback = snack.callback
                    // Queue state is read and changed only under manager.lock. A bar that is
                    // already current just gets the new duration and a rescheduled timeout.
                    // Otherwise it updates or replaces the pending next entry, and showNext runs
                    // when there is no current bar or cancelSnackbarLocked returns false for it.
                    synchronized(manager.lock) {
                        if (manager.isCurrent(callback)) {
                            manager.current!!.duration = dur
                            manager.handler.removeCallbacksAndMessages(manager.current)
                            manager.scheduleTimeout(manager.current!!)
                        } else {
                            val next = manager.next
                            if (next != null && callback != null && next.callback.get() === callback) {
                                next.duration = dur
                            } else {
                                manager.next = SnackbarEntry(dur, callback)
                            }
                            if (manager.current == null || !manager.cancelSnackbarLocked(manager.current!!, 4)) {
                                manager.current = null
                                manager.showNext()
                            }
                        }
                    }
                }
            }
        }
    }
}
