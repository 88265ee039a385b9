package playertab

/** The player tab's folder names row. */
typealias CategoryAdapter = com.video.player.easy.downloader.ui.file.CategoryAdapter
