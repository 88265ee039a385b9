/*
 * Runs one deferred player action for a VideoPlayManager, chosen by id. Ids 0 and 1 start playback
 * when the view is shown, with 1 acting only if no player exists yet, and then pause when
 * savedPlayWhenReady is false. Id 2 hides the controller, and any other id calls
 * checkPlayerStarted.
 */
package com.video.player.easy.downloader.ui.file

class VideoPlayTask(
    private val manager: VideoPlayManager,
    private val id: Int
) : Runnable {
    override fun run() {
        val mgr = manager
        when (id) {
            0 -> {
                val pv = mgr.playerView
                if (pv.isShown()) {
                    val hp = mgr.playHelper
                    hp.startPlayback()
                }
                // A null savedPlayWhenReady does not pause; only an explicit false does.
                if (mgr.savedPlayWhenReady == false) {
                    val hp2 = mgr.playHelper
                    hp2.pausePlayback()
                }
            }

            1 -> {
                val pv2 = mgr.playerView
                if (pv2.isShown()) {
                    val hp3 = mgr.playHelper
                    if (hp3.player == null) {
                        hp3.startPlayback()
                    }
                }
                if (mgr.savedPlayWhenReady == false) {
                    val hp5 = mgr.playHelper
                    hp5.pausePlayback()
                }
            }

            2 -> {
                val pv3 = mgr.playerView
                pv3.hideController()
            }

            3 -> {
                mgr.checkPlayerStarted()
            }

            else -> {
                mgr.checkPlayerStarted()
            }
        }
    }
}
