/*
 * Presenter for the reward-ad fragment that tracks on-screen time and handles show failures.
 * startTime is set by markStartTime or resume and cleared on pause, which adds the elapsed
 * interval to shownDuration, while the ShowTimer follows the same pause and resume calls.
 * onShowFailed shows the empty view, reports "alliance_page_show_finish" with the message and ids,
 * and passes a mapped error to the ad listener.
 */
package com.kwai.network.ads

import android.os.SystemClock
import android.view.View
import com.android.billingclient.api.a_2
import com.kwai.network.feature.reward.kwai.KwaiRewardFragment

class RewardShowPresenter(view: KwaiRewardFragment) : AdPresenter(view) {
    var startTime = 0L // 广告展示开始时间戳
    var showTimer: ShowTimer? = null
    var shownDuration = 0L // 广告展示时长

    override fun markStartTime() {
        startTime = SystemClock.elapsedRealtime()
    }

    override fun onDestroy() {
        Logger.instance.logDebug(getTrackId(), "onDestroy")
        showTimer?.destroy()
        // Closing the screen always reaches the listener's onAdClose, before the base presenter's
        // own cleanup runs.
        model?.getAdListener()?.onAdClose()
        super.onDestroy()
    }

    override fun onResume() {
        Logger.instance.logDebug(getTrackId(), "onResume")
        showTimer?.resume()
        // A startTime of 0 means no interval is running, so resume starts one only if
        // markStartTime has not already done so.
        if (startTime <= 0) {
            startTime = SystemClock.elapsedRealtime()
        }
    }

    override fun onPause() {
        Logger.instance.logDebug(getTrackId(), "onPause")
        showTimer?.pause()
        if (startTime > 0) {
            // Example: resume at 10000 ms and pause at 13500 ms adds 3500 to shownDuration;
            // startTime then returns to 0, so a repeated pause adds nothing.
            shownDuration += (SystemClock.elapsedRealtime().minus(startTime)).toLong()
            startTime = 0
        }
    }

    override fun onShowFailed(code: Int, message: String) {
        // The view is cast to KwaiRewardFragment to reach rewardEmptyView, so any other view type
        // throws here.
        view?.let { (it as KwaiRewardFragment).rewardEmptyView.visibility = View.VISIBLE }
        Logger.instance.logInfo(model?.getTrackId(), message)
        val creativeId = model?.getCreativeId()
        val trackId = model?.getTrackId()
        val properties = a_2.C("success", 0).apply {
            put("msg", message)
            put("track_id", trackId)
            put("creative_id", creativeId)
        }
        (AdEventCenter.reporter as EventService).reportEvent("alliance_page_show_finish", properties)
        model?.getAdListener()?.onAdShowFailed(ErrorCodeMapper.mapError(code, message))
    }

    override fun getTrackId(): String? {
        return model?.getTrackId()
    }

}
