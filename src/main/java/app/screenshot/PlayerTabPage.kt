package app.screenshot

import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment

/** The Player tab page a shortcut opens. */
internal var PlayerTabFragment.pendingPage: Int
    get() = requestedPage
    set(value) { requestedPage = value }
