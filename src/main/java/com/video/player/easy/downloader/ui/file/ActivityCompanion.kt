package com.video.player.easy.downloader.ui.file

import com.google.gson.internal.e_2
import com.video.player.easy.downloader.app.BaseApplication

/** The app-wide switch object (the same class as BaseApplication.contextProvider). */
typealias ActivityCompanion = e_2

fun e_2.canShowAds(): Boolean = BaseApplication.canShowAds()
