/*
 * Returns a DurationTracker's total time. While running (lastStartTime > 0), it first adds the
 * realtime elapsed since lastStartTime and moves that mark to now.
 */
package com.kwai.network.ads

class ElapsedTimeFunction(val timer: DurationTracker) : () -> Long {

    override fun invoke(): Long {
        if (timer.lastStartTime > 0L) {
            timer.accumulatedTime += android.os.SystemClock.elapsedRealtime() - timer.lastStartTime
            timer.lastStartTime = android.os.SystemClock.elapsedRealtime()
        }
        return timer.accumulatedTime
    }
}
