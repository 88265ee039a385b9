/*
 * Reports the outcome of a reward ad bid as a track event. A loss sends code 1302 and a win sends
 * 1301, each with the session's request id, creative id, track info and an empty extra map.
 */
package com.kwai.network.ads

import com.kwai.network.ads.bid.BidNotifier
import java.util.HashMap

class BidResultNotifier(val rewardData: RewardAdSession) : BidNotifier {

    override fun sendBidLose() {
        Logger.logDebug(rewardData.adRequestId, "sendBidLose")
        reportBidEvent(1302)
    }

    override fun sendBidWin() {
        Logger.logDebug(rewardData.adRequestId, "sendBidWin")
        reportBidEvent(1301)

    }

    fun reportBidEvent(type: Int) {
        AdTrackReporter.reportTrack(
            rewardData.adRequestId,
            rewardData.rewardResponse.creativeId,
            type,
            rewardData.rewardResponse.adTrackInfo,
            HashMap()
        )
    }
}
