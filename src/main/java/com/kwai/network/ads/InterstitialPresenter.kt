/*
 * Drives an interstitial fragment: it tracks play time across pauses, reports load failures to
 * logs, the reporter and the ad listener, and notifies the listener on close before the base
 * presenter closes.
 */
package com.kwai.network.ads

import android.os.SystemClock
import android.view.View
import com.kwai.network.feature.interstitial.kwai.KwaiInterstitialFragment

class InterstitialPresenter(view: KwaiInterstitialFragment) : BaseInterstitialPresenter(view) {

    var playTimer: PlayTimer? = null

    /**
     * A startTime of 0 means timing is stopped; accumulatedTime holds the finished stretches, e.g.
     * start at 10000 and pause at 13000 adds 3000.
     */
    var startTime = 0L
    var accumulatedTime = 0L

    override fun startTiming() {
        startTime = SystemClock.elapsedRealtime()
    }

    override fun pausePlayTime() {
        playTimer?.pause()

        if (startTime > 0) {
            accumulatedTime += SystemClock.elapsedRealtime() - startTime
            startTime = 0
        }
    }

    override fun resumePlayTime() {
        playTimer?.resume()

        // Restarts only when stopped, so a second resume does not discard the running stretch.
        if (startTime <= 0) {
            startTime = SystemClock.elapsedRealtime()
        }
    }

    override fun getAdId() = (model as InterstitialModel?)?.getAdId()

    override fun onLoadFailed(code: Int, message: String?) {
        val logger = InterstitialLog.logger
        logger.logFailure((model as InterstitialModel?)?.getAdId(), message)
        (view as KwaiInterstitialFragment?)?.let { fragment ->
            logger.logEvent(fragment.presenter().getAdId(), "showNoDataView")
            // The empty view is shown before the failure is reported and the listener is told.
            fragment.interstitialEmptyView.visibility = View.VISIBLE
        }
        val adId = (model as InterstitialModel?)?.getAdId()
        val creativeId = (model as InterstitialModel?)?.getCreativeId()
        InterstitialReporter.reportShowFailed(
            adId,
            creativeId,
            (model as InterstitialModel?)?.getReportInfo()?.reportTag,
            false,
            message
        )
        (model as InterstitialModel?)?.getAdListener()?.onAdShowFailed(ErrorCodeMapper.mapError(code, message))
    }

    // 统一处理关闭事件
    override fun onClose() {
        playTimer?.stop()
        (model as InterstitialModel?)?.getAdListener()?.onAdClose()
        super.onClose()
    }
}
