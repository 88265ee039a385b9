package com.video.player.easy.downloader.ui.file

import android.content.Context

/** Loads the downloaded files of folder [tag] into the view model and tells whether there are any. */
class PinLoadCoroutine(
    private val tag: String,
    private val context: Context,
    private val viewModel: PinViewModel,
    private val onResult: (Boolean) -> Unit,
) {
    suspend operator fun invoke() {
        loadDownloadedFilesCoroutine(tag, context, viewModel) { files ->
            viewModel.fileListLiveData.value = files
            onResult(files.isNotEmpty())
        }
    }
}
