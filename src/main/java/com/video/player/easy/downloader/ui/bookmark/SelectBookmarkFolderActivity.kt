package com.video.player.easy.downloader.ui.bookmark

import android.os.Bundle
import androidx.activity.e_2
import androidx.activity.result.ActivityResultLauncher
import androidx.emoji2.text.o_2
import ui.dialog.BaseActivity
import androidx.viewbinding.ViewBinding as LayoutBinding
import app.bookmark.ui.BookmarkFolderSelector
import app.bookmark.ui.FolderLoader
import app.bookmark.ui.SelectFolderClickListener
import app.browser.SearchPrefs
import com.bumptech.glide.c_2
import com.my.target.pb_2
import config.ConfigHelper
import contracts.StartActivityContract
import coroutines.DispatcherProvider
import databinding.SelectBookmarkFolderBinding
import app.coroutines.p_2

class SelectBookmarkFolderActivity : BaseActivity() {
    var folders: ArrayList<Any?>? = null
    var initialFolder: String? = null
    var selectedFolder: String? = null
    val folderAdapter = lazy(e_2(this, 4))
    var folderPicker: ActivityResultLauncher<*>? = null
    var pendingName: String? = null


    override fun bindListeners() {
        // Launchers must be registered before the activity reaches STARTED, so this stays in
        // setup.
        folderPicker = registerForActivityResult(StartActivityContract(), pb_2(this, 12))

        // Take over the shared folder list and clear it
        val lazyRoot = SearchPrefs.lazyRoot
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
        p_2.D0(c_2.U(this), DispatcherProvider.background, 0, FolderLoader(this, null), 2)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Light status bar unless the app is in night mode
        setLightStatusBar((ConfigHelper.current().uiMode and 0x30) != 32)
    }

    override fun inflateBinding(): LayoutBinding {
        return SelectBookmarkFolderBinding.inflate(layoutInflater)
    }

}
