package playertab

/** The player tab's folder pager. */
typealias PlayerTabAdapter = com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment.PlayerTabAdapter

/** Keeps the folder names row in step with the page shown. */
typealias PageChangeListener = app.download.callbacks.PlayerTabPageCallback
