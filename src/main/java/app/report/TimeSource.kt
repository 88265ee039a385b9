package app.report

/** Clock for report timestamps (wall-clock milliseconds). */
class TimeSource {
    fun now(): Long = System.currentTimeMillis()

    companion object {
        @JvmField
        val shared = TimeSource()
    }
}

/** The report clock under the name the history writer uses. */
object ReportClock {
    @JvmStatic fun currentTime(): Long = TimeSource.shared.now()
}
