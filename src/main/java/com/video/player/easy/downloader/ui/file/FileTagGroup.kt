package com.video.player.easy.downloader.ui.file

/**
 * Groups items under one tag, together with flags for whether the group is expanded or selected.
 */
class FileTagGroup(
        @JvmField
        val tag: String,
) {
    @JvmField
    val items: ArrayList<Any> = ArrayList()

    @JvmField
    var expanded: Boolean = false

    @JvmField
    var selected: Boolean = false
}
