package app.prefs

/** How often the download guide screens were opened in this process. */
object SharedPrefs {
    @JvmField var openCount = 0
    @JvmField var launchCount = 0
}
