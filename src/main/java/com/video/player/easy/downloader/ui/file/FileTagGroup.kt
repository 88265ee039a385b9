package com.video.player.easy.downloader.ui.file

import app.bookmark.PlaybackSettings

/**
 * Groups items under one tag, together with flags for whether the group is expanded or selected.
 */
class FileTagGroup(
        @JvmField
        val tag: String,
) {
    @JvmField
    val items: ArrayList<PlaybackSettings> = ArrayList()

    @JvmField
    var expanded: Boolean = false

    @JvmField
    var selected: Boolean = false

    // The names the screens use for the tag and the files, and the load state of the files.
    val name: String get() = tag
    val key: String get() = tag
    val files: ArrayList<PlaybackSettings> get() = items
    var loading = false
    var loaded = false
    fun getItems(): ArrayList<PlaybackSettings> = items
}
