package com.video.player.easy.downloader.ui.main.tabs

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.download.callbacks.WebSiteCategoryItem
import app.download.tasks2.SortKeyProvider
import com.video.player.easy.downloader.ui.file.FolderListLoader
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private val folderData = WeakHashMap<SortKeyProvider, MutableLiveData<List<WebSiteCategoryItem>>>()

/** The player tab's folders, kept with its view model: the downloaded folder first. */
val SortKeyProvider.folders: MutableLiveData<List<WebSiteCategoryItem>>
    get() = synchronized(folderData) { folderData.getOrPut(this) { MutableLiveData() } }

/** Loads the folder list off the main thread, publishes it, then runs [onLoaded] on Main. */
fun SortKeyProvider.loadFolders(context: Context, onLoaded: () -> Unit) {
    viewModelScope.launch(Dispatchers.IO) {
        FolderListLoader(context) { groups ->
            folders.value = groups.map { WebSiteCategoryItem(it.tag) }
            onLoaded()
        }.run()
    }
}

/** The pager's folder pages. */
internal val app.download.callbacks.PlaylistAdapter.items: ArrayList<WebSiteCategoryItem> get() = groups
