package com.video.player.easy.downloader.ui.file

import app.bookmark.StatusCoded

class FileTreeItem(
    val name: String,
    val path: String,
    val childs: ArrayList<FileTreeItem>
) : StatusCoded {
    /**
     * Counts checked children, kept separately from this node's own selected flag.
     */
    var checkedCount = 0
    var selected: Boolean = false

    /**
     * A fixed view type of 1 for every tree node.
     */
    override val viewType: Int = 1

}
