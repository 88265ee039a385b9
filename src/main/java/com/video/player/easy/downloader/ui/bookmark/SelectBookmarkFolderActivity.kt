package com.video.player.easy.downloader.ui.bookmark

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.bookmark.ui.BookmarkListItem
import app.bookmark.ui.SelectBookmarkFolderCoroutine
import app.bookmark.ui.SelectFolderResultCoroutine
import app.ui.list.ItemClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultLauncher
import androidx.emoji2.text.o_2
import ui.dialog.BaseActivity
import androidx.viewbinding.ViewBinding as LayoutBinding
import app.bookmark.ui.BookmarkFolderSelector
import app.bookmark.ui.FolderLoader
import app.bookmark.ui.SelectFolderClickListener
import config.ConfigHelper
import databinding.SelectBookmarkFolderBinding

class SelectBookmarkFolderActivity : BaseActivity() {
    var folders: ArrayList<Any?>? = null
    var initialFolder: String? = null
    var selectedFolder: String? = null
    // As androidx.activity.e_2 kind 4 builds it: a tap on a folder row picks that folder.
    val folderAdapter = lazy { BookmarkFolderSelector().apply { provider = ItemClickListener { p, _ -> onFolderClick(p) } } }
    var folderPicker: ActivityResultLauncher<Intent>? = null
    val createFolderLauncher get() = folderPicker
    val selectedFolderId get() = selectedFolder
    val original get() = initialFolder
    val selected get() = selectedFolder
    val result get() = pendingName
    var pendingName: String? = null


    override fun bindListeners() {
        // Launchers must be registered before the activity reaches STARTED, so this stays in
        // setup.
        // A folder made on the create screen shows up at once.
        folderPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) loadFolders()
        }

        // Take over the shared folder list and clear it
        val lazyRoot = lazy { pendingFolders }
        // Copy before clearing: the shared list is emptied, so a later reader finds nothing and
        // only this copy keeps the folders.
        folders = ArrayList(lazyRoot.value as ArrayList<*>)
        (lazyRoot.value as ArrayList<*>).clear()

        initialFolder = intent.getStringExtra("SpzKHhHxyY")
        // The selection starts at the folder passed in, or null when the extra is absent.
        selectedFolder = initialFolder

        (binding!! as SelectBookmarkFolderBinding).recyclerview.adapter =
            folderAdapter.value as BookmarkFolderSelector

        val ivTitleBack = (binding!! as SelectBookmarkFolderBinding).ivTitleBack
        ivTitleBack.setOnClickListener(SelectFolderClickListener(o_2.u(ivTitleBack, "ivTitleBack"), this, 0))
        val ivTitleAdd = (binding!! as SelectBookmarkFolderBinding).ivTitleAdd
        ivTitleAdd.setOnClickListener(SelectFolderClickListener(o_2.u(ivTitleAdd, "ivTitleAdd"), this, 1))

        // Runs after the adapter is attached, on the background dispatcher.
        loadFolders()
    }

    fun loadFolders() {
        lifecycleScope.launch(Dispatchers.IO) { FolderLoader(this@SelectBookmarkFolderActivity).load() }
    }

    /** A folder row was tapped: it becomes the choice and the screen answers with it. */
    fun onFolderClick(position: Int) {
        val item = (folderAdapter.value as BookmarkFolderSelector).getItemOrNull(position) as BookmarkListItem? ?: return
        selectedFolder = item.bookmark.uuid
        pendingName = item.bookmark.name
        lifecycleScope.launch { SelectFolderResultCoroutine(this@SelectBookmarkFolderActivity).run() }
    }

    /** Moves the bookmarks handed to this screen into the chosen folder. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadSelectedFolder(activity: SelectBookmarkFolderActivity) {
        (SelectBookmarkFolderCoroutine(activity, null) as suspend CoroutineScope.() -> Unit).invoke(activity.lifecycleScope)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Light status bar unless the app is in night mode
        setLightStatusBar((ConfigHelper.current().uiMode and 0x30) != 32)
    }

    override fun inflateBinding(): LayoutBinding {
        return SelectBookmarkFolderBinding.inflate(layoutInflater)
    }

    companion object {
        /** The bookmarks to move, handed from the screen that opens the picker. */
        @JvmField
        val pendingFolders = ArrayList<Any?>()

        /** Opens the picker at [parentId]; [items] (or none) are moved to the folder picked. */
        @JvmStatic
        fun intent(context: Context, items: List<Any?>?, parentId: String, mode: Int): Intent {
            pendingFolders.clear()
            if (items != null) pendingFolders.addAll(items)
            return Intent(context, SelectBookmarkFolderActivity::class.java).putExtra("SpzKHhHxyY", parentId).putExtra("mode", mode)
        }
    }

}
