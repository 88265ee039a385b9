/*
 * Edits one bookmark or folder that arrives as JSON in the starting intent, and lets the user pick
 * its parent folder and pin it to the navigation shortcuts. initViews decodes the Bookmark, fills
 * the fields, turns off URL and folder editing for folders, and wires click listeners and text
 * watchers that are told apart by a kind number. The folder picker writes the chosen parent id
 * straight into the held bookmark, so later actions see it. refresh ends the screen with
 * RESULT_OK.
 */
package com.video.player.easy.downloader.ui.bookmark

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.emoji2.text.ClickRefs
import ext.applyStatusBarColor
import androidx.lifecycle.lifecycleScope
import ui.dialog.BaseActivity
import app.bookmark.ui.ItemType
import app.bookmark.ui.BookmarkNewClickListener
import app.bookmark.ui.BookmarkNewTextWatcher
import app.bookmark.ui.loadFolderName
import app.bookmark.ui.TrimInputFilter
import app.serial.SerialHelpers
import com.blankj.utilcode.util.Utils
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.databinding.ActivityBookmarkNewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.bookmark.Bookmark
import app.browser.NavigationShortcuts
import app.util.ResourceUtils

class BookmarkNewActivity : BaseActivity() {

    /**
     * This is null when the JSON extra is missing, and the setup block in initViews is then
     * skipped.
     */
    var bookmark: Bookmark? = null
    var folderPickerLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * These are read-only views of the two fields for outside callers.
     */
    val selectFolderLauncher get() = folderPickerLauncher
    val currentBookmark get() = bookmark

    /** Reports the saved entry to the screen that opened this one and closes. */
    fun refresh() {
        // RESULT_OK is sent with no data, and the caller reloads on its own.
        setResult(RESULT_OK)
        finish()
    }
    override fun createBinding(): ActivityBookmarkNewBinding {
        return ActivityBookmarkNewBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // The callback changes the parent id and the folder label only on RESULT_OK with data
        // attached.
        folderPickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val selectedParentId: String? = data.getStringExtra("SpzKHhHxyY")
                    // A missing id leaves the parent unchanged, but the label still falls back to
                    // the select-folder text. An empty id is stored and also shows that fallback
                    // text.
                    if (selectedParentId != null) bookmark?.parentId = selectedParentId
                    requireBinding().tvSelectFolder.text =
                        if (selectedParentId != null && !selectedParentId.isEmpty()) getString(R.string.FD_doc7_icon_folder) else Utils.getApp().getString(
                            R.string.FD_bcmark_selectbar
                        )
                }
            }
        }

        val json = intent.getStringExtra("QhWpiVHCdw")
        bookmark = com.google.gson.Gson().fromJson(json, Bookmark::class.java)

        bookmark?.let { entry ->
            requireBinding().edtName.setText(entry.name)
            requireBinding().edtUrl.setText(entry.url)

            // A folder gets no URL and cannot be moved here. The URL row, the arrow and the folder
            // picker are hidden or disabled, and the folder label uses color t4 instead of t1.
            val isFolder = entry.type == ItemType.FOLDER
            requireBinding().tvUrl.visibility = if (isFolder) View.GONE else View.VISIBLE
            requireBinding().edtUrl.visibility = if (isFolder) View.GONE else View.VISIBLE
            requireBinding().ivArrow.visibility = if (isFolder) View.GONE else View.VISIBLE
            requireBinding().llFolder.setEnabled(!isFolder)
            val color = ContextCompat.getColor(this, if (isFolder) R.color.t4 else R.color.t1)
            requireBinding().tvSelectFolder.setTextColor(color)
            requireBinding().tvTitle.setText(if (isFolder) R.string.FD_toasts_edit_folder else R.string.FD_toasts_edit_bookmark)

            // Only folder names get TrimInputFilter. A bookmark name keeps whatever filters the
            // field already has.
            if (isFolder) requireBinding().edtName.setFilters(arrayOf<InputFilter>(TrimInputFilter()))

            // The folder name is looked up on the IO dispatcher, off the main thread.
            lifecycleScope.launch(Dispatchers.IO) { loadFolderName(this@BookmarkNewActivity, entry) }

            // The shortcut list counts as full past 50 entries, or at exactly 50 without the marker entry
            val size = NavigationShortcuts.shortcuts.size
            // For example, 49 shortcuts is not full; 50 is full unless one has the marker type; 51
            // is always full.
            val isFull: Boolean = if (size <= 50) {
                if (size == 50) {
                    NavigationShortcuts.shortcuts.none { it.type == "ergergerg" }
                } else {
                    false
                }
            } else {
                true
            }
            // The full notice appears only for bookmarks, but the star is disabled whenever the
            // list is full, for folders too.
            requireBinding().tvFull.visibility = if (isFolder || !isFull) View.GONE else View.VISIBLE
            if (isFolder) {
                requireBinding().llAddNavigation.visibility = View.GONE
            } else {
                requireBinding().llAddNavigation.visibility = View.VISIBLE
                requireBinding().llAddNavigation.setEnabled(!isFull)
            }
            requireBinding().ivStart.setEnabled(!isFull)
            // The star always starts unselected and is not taken from the bookmark.
            requireBinding().ivStart.setSelected(false)
        }

        val ivTitleBack = requireBinding().ivTitleBack
        val backClickRef = ClickRefs.forImageView(ivTitleBack, "ivTitleBack")
        // Click kinds 0 to 4 go to back, folder picker, star, add to navigation and save. Text
        // watcher kinds 0 and 1 go to the name and URL fields.
        ivTitleBack.setOnClickListener(BookmarkNewClickListener(backClickRef, this, 0))
        requireBinding().edtName.addTextChangedListener(BookmarkNewTextWatcher(this, 0))
        requireBinding().edtUrl.addTextChangedListener(BookmarkNewTextWatcher(this, 1))
        val llFolder = requireBinding().llFolder
        val folderClickRef = ClickRefs.forLinearLayout(llFolder, "llFolder")
        llFolder.setOnClickListener(BookmarkNewClickListener(folderClickRef, this, 1))
        val ivStart = requireBinding().ivStart
        val startClickRef = ClickRefs.forImageView(ivStart, "ivStart")
        ivStart.setOnClickListener(BookmarkNewClickListener(startClickRef, this, 2))
        val llAddNavigation = requireBinding().llAddNavigation
        val navigationClickRef = ClickRefs.forLinearLayout(llAddNavigation, "llAddNavigation")
        llAddNavigation.setOnClickListener(BookmarkNewClickListener(navigationClickRef, this, 3))
        val btnSave = requireBinding().btnSave
        val saveClickRef = ClickRefs.forTextView(btnSave, "btnSave")
        btnSave.setOnClickListener(BookmarkNewClickListener(saveClickRef, this, 4))
    }

    // Runs once the binding exists (setupWindow runs before it is made).
    override fun setupViews(savedInstanceState: Bundle?) {
        applyStatusBarColor(getColor(R.color.c1))

        val statusBarHeight: Int = SerialHelpers.getSavedSize()
        // The root is padded at the top by the saved status bar height, so the content starts
        // below the status bar.
        requireBinding().clRoot.setPadding(0, statusBarHeight, 0, 0)

        // Light status bar mode is asked for whenever night mode is not YES, including when it is
        // undefined.
        val mode = ResourceUtils.getConfiguration2().uiMode and Configuration.UI_MODE_NIGHT_MASK
        setStatusBarLightMode(mode != Configuration.UI_MODE_NIGHT_YES)
    }

    fun requireBinding(): ActivityBookmarkNewBinding {
        return this.binding as ActivityBookmarkNewBinding
    }

    companion object {
        // Save needs a name, and a URL whenever the URL field is shown
        @JvmStatic
        fun updateSaveButton(activity: BookmarkNewActivity) {
            // For example, a name of only spaces counts as empty and disables Save. An empty URL
            // disables it only while the URL field is visible, so a folder saves with just a name.
            val isEmptyEdtName: Boolean = activity.requireBinding().edtName.getText().toString().trim().isBlank()
            val isEmptyEdtUrl: Boolean = activity.requireBinding().edtUrl.getText().toString().trim().isBlank()
            activity.requireBinding().btnSave.setEnabled(!(isEmptyEdtName || (isEmptyEdtUrl && activity.requireBinding().edtUrl.visibility == View.VISIBLE)))
        }
    }
}
