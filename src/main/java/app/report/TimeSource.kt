package app.report

/** Clock for report timestamps (wall-clock milliseconds). */
class TimeSource {
    fun now(): Long = System.currentTimeMillis()

    companion object {
        @JvmField
        val shared = TimeSource()
    }
}
