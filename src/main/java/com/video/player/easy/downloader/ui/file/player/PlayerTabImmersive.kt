package com.video.player.easy.downloader.ui.file.player

import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment

/** Full screen with a back button instead of the top padding. */
internal var PlayerTabFragment.immersive: Boolean
    get() = isImmersiveMode()
    set(value) = setImmersiveMode(value)
