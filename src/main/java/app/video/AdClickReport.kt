package app.video

/** The ad-click report (kept-out VideoSniffHelper's part that the foreground tracker calls). */
object VideoSniffHelper {
    /** Sends [event] as the ad layer sends its other events. */
    @JvmStatic
    fun validateJson(event: com.google.gson.p_2) = app.report.EventReporter.send(event)
}
