/*
 * Runs AdActivity with argument 0. Its two companion flags are shared across the process and start
 * false.
 */
package com.video.player.easy.downloader.ad

import app.ads2.AdActivity

class InsertAdActivity : AdActivity(0) {

    companion object {
        var isShowing = false
        var isTimeout = false
    }

}
