package com.video.player.easy.downloader.tool

import kotlinx.coroutines.launch

/** Notifications were just allowed: push starts, as on the start screen's grant (OpenActivity.onResume). */
internal fun com.google.gson.internal.e_2.Companion.g() {
    app.browser.AppScope.launch { com.video.player.easy.downloader.receiver.HdFirebaseMessagingService.initPush() }
}
