/*
 * A custom layout that inflates an item row, checks that its list, two text views and divider
 * exist, and lets a caller toggle whether an entry in list is kept as a navigation shortcut.
 * toggleItem asks NavigationShortcuts to remove or insert the entry, depending on its enabled
 * flag. On success it flips the flag, resubmits the list to the lazily built adapter and shows a
 * toast. A full shortcut set, or any other result, only shows a toast. Callers must fill list
 * before toggling, because positions index into it directly.
 */
package com.video.player.easy.downloader.ui.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.e_2
import androidx.appcompat.app.b_2
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintBinding
import app.bookmark.NavigationItem2
import app.browser.StatusCoded as NavigationResult
import app.browser.NavigationShortcuts
import com.video.player.easy.downloader.R
import app.download.BookmarkListFragment
import app.navigation2.NavigationAdapter
import util.ViewFinder

class NavigationItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned once in init. Only the root and the divider are kept; the list and the two text
     * views are checked for presence only.
     */
    var binding: ConstraintBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.view_navigation_item, this, false)
        addView(view)
        // Each nested check updates id first, so the exception below reports the first view that
        // was missing.
        var id = R.id.recyclerview
        binding = run {
            if (ViewFinder.findChildViewById(id, view) as RecyclerView? != null) {
                id = R.id.tv_more
                if (ViewFinder.findChildViewById(id, view) as AppCompatTextView? != null) {
                    id = R.id.tv_start
                    if (ViewFinder.findChildViewById(id, view) as AppCompatTextView? != null) {
                        id = R.id.v_line
                        val vLine = ViewFinder.findChildViewById(id, view) as View?
                        if (vLine != null) {
                            return@run ConstraintBinding(view as ConstraintLayout, vLine)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    private val adapterLazy = lazy(e_2(this, 17))

    private val adapter: NavigationAdapter
        get() = adapterLazy.value as NavigationAdapter

    /**
     * Holds the entries that positions refer to. toggleItem writes back into it and submits it
     * whole.
     */
    var list = ArrayList<NavigationItem2>()

    /**
     * Alias for toggleItem, so selecting an entry that is already enabled removes it.
     */
    fun selectItem(position: Int) = toggleItem(position)

    fun toggleItem(position: Int) {
        // Throws IndexOutOfBoundsException if position is outside list.
        val selected = list[position]
        // removal reports a Boolean, insertion a NavigationResult
        var result = if (selected.enabled) {
            NavigationShortcuts.removeShortcut(selected)
        } else {
            NavigationShortcuts.insertShortcut(selected)
        }
        // Both success forms take this branch: a removal that returns true, or an insertion that
        // returns SUCCESS.
        if (result == NavigationResult.SUCCESS || result == true) {
            // The message is chosen before the flag flips, so enabled still describes the state
            // being left. Removing an enabled entry shows the removal text.
            val toastMessage = context.getString(
                if (selected.enabled) R.string.FD_doc_remove_navigation else R.string.FD_toast_added6
            )
            // Toast errors are swallowed, so a failure to show the message does not stop the state
            // update below.
            try {
                Toast.makeText(com.google.gson.internal.e_2.k(), toastMessage, Toast.LENGTH_SHORT).show()
            } catch (ignored: Throwable) {
            }
            // The flag flips only after the store call succeeded, which keeps it in step with
            // NavigationShortcuts.
            selected.enabled = !selected.enabled
            list[position] = selected
            adapter.submitList(list as List<Any>)
            b_2.v(BookmarkListFragment::class.java.name).e(BookmarkListFragment())
        } else if (result == NavigationResult.ALREADY_FULL) {
            val toastMessage = context.getString(R.string.FD_doc_navigation_full)
            try {
                Toast.makeText(com.google.gson.internal.e_2.k(), toastMessage, Toast.LENGTH_SHORT).show()
            } catch (ignored: Throwable) {
            }
        } else {
            val toastMessage = context.getString(R.string.FD_doc_add_failed1)
            try {
                Toast.makeText(com.google.gson.internal.e_2.k(), toastMessage, Toast.LENGTH_SHORT).show()
            } catch (ignored: Throwable) {
            }
        }
    }
}
