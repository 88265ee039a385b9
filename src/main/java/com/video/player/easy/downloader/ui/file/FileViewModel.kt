package com.video.player.easy.downloader.ui.file

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import file.types.AudioFileTypes
import file.types.VideoFileTypes
import app.actions.DownloadUtils
import app.bookmark.StatusCoded
import app.bookmark.PlaybackSettings
import app.sort.ItemComparator
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.db.BrowserDB
import kotlinx.coroutines.withContext
import java.io.File

class FileViewModel : ViewModel() {
    /**
     * Shared by the load and cleanup jobs, which change it from IO threads.
     */
    val items = ArrayList<Any>()

    fun classifyType(type: String): Int {
        // 0 means a supported video type, 1 anything else.
        return if (type in VideoFileTypes.videoExtensions) 0 else 1
    }

    fun loadFiles(
        context: Context,
        isPrivateFolder: Boolean,
        onResult: (List<Any>, Long, Long) -> Any?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            LoadFilesCoroutine(isPrivateFolder, onResult).run()
        }
    }

    fun loadByTag(
        context: Context,
        isPrivate: Boolean,
        tag: String,
        onResult: (List<PlaybackSettings>) -> Unit
    ) {
        // The private folder tag takes its own loader and never reaches the tag loader.
        if (tag == "PRIVATE_FOLDER") {
            viewModelScope.launch(Dispatchers.IO) {
                LoadPrivateFolderCoroutine(this@FileViewModel, onResult).run()
            }
            return
        }
        // Each call starts a new job; earlier loads are not cancelled and may finish later.
        viewModelScope.launch(Dispatchers.IO) {
            LoadTagFilesCoroutine(tag, isPrivate, this@FileViewModel, onResult).run()
        }
    }

    fun loadAllFiles(
        context: Context,
        isPrivateFolder: Boolean,
        onResult: (List<StatusCoded>, Long, Long) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            LoadAllFilesCoroutine(isPrivateFolder, this@FileViewModel, onResult).run()
        }
    }

    // The other forms the screens call.

    /** The stored files of one kind (audio when [audio]), as one list. */
    fun loadFiles(context: Context, audio: Boolean, onResult: (List<StatusCoded>) -> Unit) =
        loadFiles(context, audio) { list: List<Any>, _: Long, _: Long -> onResult(list.filterIsInstance<StatusCoded>()) }

    /** The files of the folder [tag]. */
    fun loadFiles(context: Context, audio: Boolean, tag: String, onResult: (List<Any>) -> Unit) =
        loadByTag(context, audio, tag) { onResult(it) }

    /** Every video of the device (read from the media store), sorted by [sortMode] (see RemoveMissingFilesCoroutine), rows of vanished files dropped. */
    fun loadFiles(sortMode: Int, onResult: (Any) -> Any) {
        viewModelScope.launch(Dispatchers.IO) {
            MediaScan.scan(0)
            val files = BrowserDB.getInstance().getIconDao().getByType(0)
            synchronized(items) { items.clear(); items.addAll(files) }
            // Durations still unknown (-1) are read in the background.
            files.filter { it.duration == -1L }.map { it.path }.takeIf { it.isNotEmpty() }?.let { MediaDurationQueue.enqueue(it) }
            RemoveMissingFilesCoroutine(this@FileViewModel, sortMode) { onResult(it) }.run()
        }
    }

    /** The files of every folder as one list. */
    fun loadAllFiles(context: Context, audio: Boolean, onResult: (List<StatusCoded>) -> Unit) =
        loadAllFiles(context, audio) { folders: List<StatusCoded>, _: Long, _: Long ->
            onResult(folders.flatMap { (it as FileTreeItem).children }.filterIsInstance<StatusCoded>())
        }

    /** The stored files of one kind, last played first. */
    fun loadPlaylists(context: Context, audio: Boolean, onResult: (List<StatusCoded>, Long, Long) -> Unit) =
        loadFiles(context, audio) { list: List<Any>, count: Long, size: Long ->
            onResult(list.filterIsInstance<StatusCoded>().sortedWith(ItemComparator(15)), count, size)
        }

    /** Loads the folders of the stored files, then calls [onDone]. */
    fun loadFolders(context: Context, audio: Boolean, onDone: () -> Unit) =
        loadAllFiles(context, audio) { _: List<StatusCoded>, _: Long, _: Long -> onDone() }

    /** Loads the stored files, then calls [onDone]. */
    fun loadMediaFiles(context: Context, audio: Boolean, onDone: () -> Unit) =
        loadFiles(context, audio) { _: List<Any>, _: Long, _: Long -> onDone() }

    /** Notes that the file at [path] was just played. */
    fun recordPlay(path: String) {
        val dao = BrowserDB.getInstance().getIconDao()
        dao.getFileByPath(path)?.let {
            it.lastPlay = System.currentTimeMillis()
            dao.updateFiles(listOf(it))
        }
    }
}

/** The device's files of one kind (2 audio, 0 video) whose file exists, with their count and total size. */
class LoadFilesCoroutine(private val audio: Boolean, private val onResult: (List<Any>, Long, Long) -> Any?) {
    suspend fun run() {
        MediaScan.scan(if (audio) 2 else 0)
        val files = BrowserDB.getInstance().getIconDao().getByType(if (audio) 2 else 0).filter { File(it.path).exists() }
        withContext(Dispatchers.Main) { onResult(files, files.size.toLong(), files.sumOf { it.size }) }
    }
}

/** The stored files grouped by folder, with the file count and total size. */
class LoadAllFilesCoroutine(
    private val audio: Boolean,
    private val viewModel: FileViewModel,
    private val onResult: (List<StatusCoded>, Long, Long) -> Unit
) {
    suspend fun run() = loadVideoFolders(audio) { (folders, totals) ->
        synchronized(viewModel.items) { viewModel.items.clear(); viewModel.items.addAll(folders) }
        onResult(folders, totals.first, totals.second)
    }
}

/**
 * The completed downloads of the folder [tag] (the download folder's own name stands for all of
 * them) of one kind (audio when [audio], else video) whose file exists, newest first; rows of
 * vanished files are deleted (not those of the vault, whose files have left their download path).
 */
class LoadTagFilesCoroutine(
    private val tag: String,
    private val audio: Boolean,
    private val viewModel: FileViewModel,
    private val onResult: (List<PlaybackSettings>) -> Unit
) {
    suspend fun run() {
        val root = BaseApplication.context.getString(R.string.FD_downloaded_folder)
        val prefix = DownloadUtils.externalDownloadDir + File.separator + (if (tag == root) "" else tag + File.separator)
        val dao = BrowserDB.getInstance().getFileDao()
        val (present, gone) = dao.getCompletedByFilePathPrefix(prefix).partition { File(it.path).exists() }
        if (gone.isNotEmpty()) dao.deleteAll(gone)
        val kinds = if (audio) AudioFileTypes.audioExtensions else VideoFileTypes.videoExtensions
        val files = present.filter { it.summary in kinds }.sortedWith(FileSortComparator(viewModel, 0))
        withContext(Dispatchers.Main) { onResult(files) }
    }
}

/** The files moved into the vault. */
class LoadPrivateFolderCoroutine(private val viewModel: FileViewModel, private val onResult: (List<PlaybackSettings>) -> Unit) {
    suspend fun run() {
        val files = BrowserDB.getInstance().getFileDao().getHiddenFiles()
            .filter { File(it.privatePath ?: it.path).exists() }.sortedWith(FileSortComparator(viewModel, 0))
        withContext(Dispatchers.Main) { onResult(files) }
    }
}
