package app.browser

object SplashAdapter {
    /** The current time in ms, as the database rows store it. */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}
