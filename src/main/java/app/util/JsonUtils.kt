package app.util

import app.util2.Tracker

object JsonUtils {
    /** A new storage request: its first answer counts again. */
    fun prepare() {
        Tracker.permissionResultCount = 0
    }
}
