/*
 * Polls the ad manager until ads are ready, then has the start screen show one and finish. Two
 * one-second checks run first. After that, a loop wakes every 300 ms and adds 300 to the
 * activity's shared progressStep. The loop stops at 11000, when the screen drops below STARTED, or
 * when the activity is going away.
 */
package app.open

import androidx.lifecycle.Lifecycle

import app.ads2.AdManager
import com.video.player.easy.downloader.ui.open.OpenActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class AdLoadPollJob(
    private val activity: OpenActivity,
    private val isFirstCheck: Boolean,
    private val isSecondCheck: Boolean,
    private val callback: Job,
) {
    suspend fun run() {
        delay(1000L)
        if (AdManager.isAllAdsLoaded()) {
            activity.showAdAndFinish()
            return
        }
        delay(1000L)
        if (AdManager.isAllAdsLoaded()) {
            activity.showAdAndFinish()
            return
        }
        // The cap is checked before the loop too, so a progressStep already at or past 11000 ends
        // the poll with no rounds.
        if (activity.progressStep >= 11000L) {
            return
        }
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        delay(300L)
        while (true) {
            // For example, from 10400 one round makes 10700 and the next makes 11000, which meets
            // the cap and ends the poll.
            activity.progressStep += 300
            // Once an ad was shown, a round only counts toward the cap.
            if (!activity.adShown) {
                if (activity.isDestroyed || activity.isFinishing) {
                    return
                }
                val canShowResult = AdManager.isAllAdsLoaded()
                val hasOpenAd = AdManager.openLoader.getAd() != null
                // hasAd stays true only when an open ad exists, or when an insert ad exists
                // outside the second check.
                var hasAd = true
                if (!hasOpenAd) {
                    hasAd = AdManager.insertLoader.getAd() != null
                    // On the second check only an open ad counts
                    if (isSecondCheck) {
                        hasAd = false
                    }
                }

                if (canShowResult || hasAd) {
                    // The given job is cancelled before showing so it cannot also act on this
                    // result.
                    callback.cancel(null)
                    activity.showAdAndFinish()
                    return
                }
            }
            if (activity.progressStep >= 11000L) {
                return
            }
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                break
            }
            delay(300L)
        }
    }
}
