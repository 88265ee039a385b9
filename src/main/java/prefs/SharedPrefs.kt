package prefs

/** Counts the screens opened in this run of the app (bookmark and download guide screens add to it). */
object SharedPrefs {
    @JvmField
    var openCount = 0
}
