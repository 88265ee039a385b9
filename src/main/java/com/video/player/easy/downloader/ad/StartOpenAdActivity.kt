/*
 * Runs AdActivity with argument 1. Its own pair of static flags starts false and is separate from
 * InsertAdActivity's.
 */
package com.video.player.easy.downloader.ad

import app.ads2.AdActivity

class StartOpenAdActivity : AdActivity(1) {

    companion object {
        var isShowing = false
        var isTimeout = false
    }

}
