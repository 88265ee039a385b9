package app.components

import java.util.Locale

/** Shared state of the ad loading dialog shown before an interstitial, and a byte-size formatter. */
object DatastoreBuilder {
    /** An interstitial loading dialog is on screen; only one is shown at a time. */
    @JvmStatic
    @Volatile
    var isShowing = false

    /** A byte count as text: 1536 gives "1.5 KB". */
    @JvmStatic
    fun formatSize(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = bytes / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit])
    }
}
