/*
 * Reports the presenter's total play time, first folding the running stretch into accumulatedTime
 * and restarting it at now, so later calls don't count it twice.
 */
package com.kwai.network.ads

import android.os.SystemClock

class PlayTimeSupplier(private val presenter: InterstitialPresenter) : () -> Long {
    override fun invoke(): Long {
        if (presenter.startTime > 0) {
            presenter.accumulatedTime += SystemClock.elapsedRealtime() - presenter.startTime
            presenter.startTime = SystemClock.elapsedRealtime()
        }
        return presenter.accumulatedTime
    }
}
