package com.video.player.easy.downloader.ui.file

/** The icon of a file type by its extension. */
object FileTypeIcons {
    @JvmStatic
    fun iconFor(ext: String?): Int = BrowserLauncher.iconForExtension(ext)
}
