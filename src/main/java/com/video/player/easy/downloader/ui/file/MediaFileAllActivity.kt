/*
 * Shows every media file in a list with header buttons for going back, sorting, and switching to
 * the folder and playlist views. Each load goes through viewModel.loadFiles with a
 * MediaFileListObserver callback, and the refresh spinner shows that a load is running. Deletes
 * return under request code 1000 and renames under 1001 in onActivityResult, then run on
 * AppScope.scope behind one shared LoadingDialog. The two MediaFileUpdateObserver fields are
 * passed to objects keyed by FileByFolderState and FileByFolderSettings in initView, and the same
 * instances are passed back in finish.
 */
package com.video.player.easy.downloader.ui.file

import app.report.EventReporter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import ui.dialog.BaseActivity
import com.video.player.easy.downloader.R
import config.AppConfiguration
import app.browser.AppScope
import app.browser.PrefsStore
import app.ui.binding.MediaFileAllBinding
import app.dialog2.LoadingDialog
import event.FileByFolderSettings
import event.FileByFolderState
import java.io.File
import kotlinx.coroutines.launch
import app.media.FileData
import permission.PermissionHelper
import app.ui.common.PopupMenu as MenuPopup
import screen.ScreenUtils
import statusbar.StatusBarUtils
import app.util.DensityUtils

class MediaFileAllActivity : BaseActivity() {
    override val binding: MediaFileAllBinding get() = super.binding as MediaFileAllBinding
    /**
     * Delete and rename share this dialog, and a new one is created only when none is showing, so
     * overlapping operations never stack dialogs.
     */
    @JvmField
    var progressDialog: LoadingDialog? = null
    var sortMenu: MenuPopup? = null
    var moreMenu: MenuPopup? = null
    var popupMenu: MenuPopup? = null
    val dpOffsetPx = DensityUtils.dpToPx(66f)
    /**
     * Items picked for deletion, which request 1000 copies and then clears.
     */
    val selectedItems = ArrayList<FileData>()
    /**
     * Only the first pending item is renamed, to pendingPath, and nothing happens if the list is
     * empty or pendingPath is null.
     */
    val pendingItems = ArrayList<FileData>()
    var pendingPath: String? = null
    val viewModel: FileViewModel by viewModels()

    var pendingUri: Uri? = null
    /**
     * When false, onResume skips reloading entirely.
     */
    var needsRefresh = true

    override fun onResume() {
        super.onResume()
        try {
            if (!needsRefresh) return

            val binding = bindingOf(this)
            // Reload only while the list is shown and no refresh is already running
            if (binding.llEmpty.visibility == View.GONE &&
                !binding.srvRoot.isRefreshing
            ) {
                // Falls back to sort mode 1 when the preference has never been stored.
                val sortMode = PrefsStore.getInt(
                    "sGGFymHefT",
                    1
                )
                // Setting the spinner before the load makes a second onResume during that load see
                // isRefreshing and skip it.
                binding.srvRoot.isRefreshing = true
                // The same observer class with a second argument of 1 handles the permission
                // callback in requestPermissions.
                val cb = MediaFileListObserver(this, 0)
                viewModel.loadFiles(sortMode, cb)
            }
        } catch (e: Exception) {
        }
    }


    override fun finish() {
        super.finish()
        // These are the exact observer instances given in initView, which is why they are stored
        // as fields rather than created here.
        androidx.appcompat.app.b_2.v(FileByFolderState::class.java.name)
            .g(
                storageObserver
            )
        androidx.appcompat.app.b_2.v(FileByFolderSettings::class.java.name)
            .g(
                playlistObserver
            )
    }


    override fun initView(savedInstanceState: Bundle?) {
        EventReporter.logEvent("ED_player_page_AllVideos", null)
        StatusBarUtils.setStatusBarColor(
            this,
            getColor(R.color.c1)
        )
        // Dark status bar icons unless the night UI mode is active
        val lightStatusBar = (AppConfiguration.current().uiMode and 0x30) != 32
        try {
            StatusBarUtils.setLightStatusBar(window, lightStatusBar)
        } catch (e: Throwable) {
        }

        val binding = bindingOf(this)
        // The top padding equals the status bar height, so the content starts below the bar.
        binding.root.setPadding(
            0,
            ScreenUtils.statusBarHeight(),
            0,
            0
        )

        // All four header clicks use MediaFileAllClickListener, told apart by the last argument: 0
        // is back, 1 is sort, 2 is folder and 3 is playlist.
        binding.ivGoBack.setOnClickListener(
            MediaFileAllClickListener(androidx.emoji2.text.o_2.u(binding.ivGoBack, "ivGoBack"), this, 0)
        )
        // Turning off the pull gesture means only code drives the spinner, as a loading indicator.
        binding.srvRoot.isEnabled = false

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = MediaFileAdapter(this)

        binding.ivSort.setOnClickListener(
            MediaFileAllClickListener(androidx.emoji2.text.o_2.u(binding.ivSort, "ivSort"), this, 1)
        )
        binding.tvFolder.setOnClickListener(
            MediaFileAllClickListener(androidx.emoji2.text.o_2.v(binding.tvFolder, "tvFolder"), this, 2)
        )
        binding.tvPlaylist.setOnClickListener(
            MediaFileAllClickListener(androidx.emoji2.text.o_2.v(binding.tvPlaylist, "tvPlaylist"), this, 3)
        )

        androidx.appcompat.app.b_2.v(FileByFolderState::class.java.name)
            .b(storageObserver)
        androidx.appcompat.app.b_2.v(FileByFolderSettings::class.java.name)
            .b(playlistObserver)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1000 -> {
                    // Taking a snapshot and then clearing means selections made while the delete
                    // runs cannot change the list being deleted.
                    val allSelection = ArrayList(selectedItems)
                    selectedItems.clear()
                    // This list starts empty and goes to deleteSelectedFiles along with the
                    // snapshot.
                    val deletedSelection = mutableListOf<String>()
                    if (progressDialog == null || !progressDialog!!.isShowing) {
                        LoadingDialog(this).also { progressDialog = it }.show()
                    }

                    AppScope.scope.launch {
                        deleteSelectedFiles(allSelection, deletedSelection, this@MediaFileAllActivity)
                    }
                }

                1001 -> {
                    val newName = pendingPath
                    if (pendingItems.size <= 0 || newName == null) return

                    val fileData = pendingItems[0]
                    // On this path the rename always passes false for includePlaylist.
                    processItem(fileData, newName, false)
                }
            }
        } else if (requestCode == 1000 || requestCode == 1001) {
            // A result that is not RESULT_OK only stops the spinner, and selectedItems and
            // pendingItems keep their contents.
            bindingOf(this).srvRoot.isRefreshing = false
        }
    }

    /**
     * Shows the loading dialog, then renames in the background and hands renameMediaFile the path
     * read before launch along with the FileData itself.
     */
    fun processItem(
        fileData: FileData,
        newName: String,
        includePlaylist: Boolean,
    ) {
        val file = File(fileData.path)
        val originalPath = fileData.path
        if (progressDialog == null || !progressDialog!!.isShowing) {
            LoadingDialog(this).also { progressDialog = it }.show()
        }
        AppScope.scope.launch {
            renameMediaFile(
                file,
                newName,
                includePlaylist,
                this@MediaFileAllActivity,
                originalPath,
                fileData
            )
        }
    }


    override fun requestPermissions() {
        val observer = MediaFileListObserver(this, 1)
        PermissionHelper.request(
            this,
            observer,
            androidx.activity.e_2(this, 9)
        )
    }


    override fun inflateBinding(): ViewBinding =
        MediaFileAllBinding.inflate(this.layoutInflater)

    /**
     * These are built when the activity is constructed, so initView and finish see the same two
     * instances.
     */
    val playlistObserver = MediaFileUpdateObserver(this, 0)
    val storageObserver = MediaFileUpdateObserver(this, 1)

    companion object {
        @JvmStatic
        fun bindingOf(activity: MediaFileAllActivity) = activity.binding!! as MediaFileAllBinding

        // A plain alias of bindingOf.
        fun requireBinding(activity: MediaFileAllActivity) = bindingOf(activity)

        /** Asks the user to let the app write [uris] (API 30+); the answer comes back under request code 1001. */
        @JvmStatic
        fun persistUris(activity: MediaFileAllActivity, uris: ArrayList<Uri>) {
            // Below API 30 this does nothing, so onActivityResult never receives a 1001 result
            // from it.
            if (android.os.Build.VERSION.SDK_INT >= 30) MediaWriteRequestCoroutine(activity, uris, null).invoke(null, null)
        }

    }
}
