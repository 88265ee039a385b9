package com.video.player.easy.downloader.tool

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Lifecycle.removeObserver under the name the permission observers call it by. */
internal fun Lifecycle.b(observer: LifecycleObserver) = removeObserver(observer)
