package app.monitor

import app.util2.Tracker

/** The notification-permission check while the user is in the system settings. */
object ForegroundMonitor {
    val pending: Boolean get() = Tracker.permissionCheckPending

    fun isReady(report: Boolean): Boolean = Tracker.isPermissionGranted(report)
}
