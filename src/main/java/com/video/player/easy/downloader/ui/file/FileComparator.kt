package com.video.player.easy.downloader.ui.file

import app.bookmark.PlaybackSettings

/** FileSortComparator over a list typed as Any (the browse loader's result list). */
class FileComparator(viewModel: FileViewModel, sortMode: Int) : Comparator<Any> {
    private val sorter = FileSortComparator(viewModel, sortMode)

    override fun compare(a: Any, b: Any): Int = sorter.compare(a as PlaybackSettings, b as PlaybackSettings)
}
