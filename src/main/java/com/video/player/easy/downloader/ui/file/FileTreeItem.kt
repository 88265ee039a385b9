package com.video.player.easy.downloader.ui.file

import app.bookmark.StatusCoded
import app.media.FileData

class FileTreeItem(
    val name: String,
    val path: String,
    val childs: ArrayList<FileData>
) : StatusCoded {
    /**
     * Counts checked children, kept separately from this node's own selected flag.
     */
    var checkedCount = 0
    var selected: Boolean = false

    /** The folder's files while it is closed; an open folder's files follow it in the list. */
    val children: ArrayList<FileData> get() = childs
    var expanded = false

    /**
     * A fixed view type of 1 for every tree node.
     */
    val viewType: Int = 1

    override fun getCount(): Int = viewType

}
