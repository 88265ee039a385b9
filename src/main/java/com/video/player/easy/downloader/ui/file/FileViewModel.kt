package com.video.player.easy.downloader.ui.file

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import file.types.VideoFileTypes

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
        onResult: (List<Any>, Long, Long) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            LoadFilesCoroutine(isPrivateFolder, onResult).run()
        }
    }

    fun loadByTag(
        context: Context,
        isPrivate: Boolean,
        tag: String,
        onResult: (List<Any?>) -> Unit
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
        onResult: (List<Any>, Long, Long) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            LoadAllFilesCoroutine(isPrivateFolder, this@FileViewModel, onResult).run()
        }
    }
}
