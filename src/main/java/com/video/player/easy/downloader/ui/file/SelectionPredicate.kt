package com.video.player.easy.downloader.ui.file

/** Tells whether an item is selected. */
typealias SelectionPredicate = (Any?) -> Boolean
