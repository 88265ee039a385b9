package app.bookmark.ui

import com.video.player.easy.downloader.ui.file.PrivateFileActivity

// Names the vault file-list result (BookmarkItemListener type 3) uses on PrivateFileActivity.
var PrivateFileActivity.itemCount: Int
    get() = fileCount
    set(value) { fileCount = value }

fun PrivateFileActivity.refreshSummary() = updateSummary()
