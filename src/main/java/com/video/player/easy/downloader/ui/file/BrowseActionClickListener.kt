/*
 * Routes a click from the picture browser by the mode fixed at construction: it goes back, opens a
 * delete/share popup menu, passes the current file's path to Tracker, or shows the delete dialog.
 * Every branch first writes the current time into clickTimeRef, so all listeners built with the
 * same LongRef share one debounce window.
 */
package com.video.player.easy.downloader.ui.file

import android.view.View
import com.video.player.easy.downloader.R
import databinding.ActivityBrowsePictureBinding as BrowsePictureBinding
import app.ui.common.MenuItem
import app.ui.common.PopupMenu
import app.util2.Tracker
import java.io.File
import kotlin.jvm.internal.Ref

/** Click handler for the picture browser buttons; clicks within 500 ms of the previous one are ignored. */
class BrowseActionClickListener(
    private val clickTimeRef: Ref.LongRef,
    private val activity: BrowsePictureActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val now: Long
        when (mode) {
            0 -> {
                now = System.currentTimeMillis()
                val interval = now - clickTimeRef.element
                // The time is stored before the interval check, so a rejected click still restarts
                // the window: after a click at 0 ms, clicks at 400 and 800 ms are both ignored,
                // because each gap is only 400 ms.
                clickTimeRef.element = now
                if (interval < 500) return
                activity.onBackPressed()
            }
            1 -> {
                now = System.currentTimeMillis()
                val interval = now - clickTimeRef.element
                clickTimeRef.element = now
                if (interval < 500) return
                val items = arrayListOf(
                    MenuItem(
                        R.drawable.king_clear_cache,
                        activity.getString(R.string.FD_operation_doc_delete)
                    ),
                    MenuItem(
                        R.drawable.forward,
                        activity.getString(R.string.FD_doc_share1)
                    )
                )
                // The ref is handed to the menu's action object before the PopupMenu exists and is
                // filled in the also block, so it holds the menu by the time the menu is shown.
                val ref = Ref.ObjectRef<PopupMenu>()
                PopupMenu(
                    activity, items,
                    androidx.fragment.app.d_2(1, activity, ref),
                    false
                ).also {
                    ref.element = it
                    it.showNearAnchor(view!!)
                }
            }
            2 -> {
                now = System.currentTimeMillis()
                val interval = now - clickTimeRef.element
                clickTimeRef.element = now
                if (interval < 500) return
                // When the lookup for the current page returns null, the path becomes an empty
                // string, so Tracker.handlePaths still receives a one-element list.
                val file = activity.adapter.getItemOrNull(
                    (activity.binding!! as BrowsePictureBinding).viewPager.currentItem
                ) as File?
                val filePath = file?.absolutePath ?: ""
                Tracker.handlePaths(activity, listOf(filePath))
            }
            else -> {
                now = System.currentTimeMillis()
                val interval = now - clickTimeRef.element
                clickTimeRef.element = now
                if (interval < 500) return
                // Any mode other than 0, 1 or 2 opens the delete dialog.
                activity.showDeleteDialog()
            }
        }
    }
}
