package permission

import androidx.fragment.app.FragmentActivity
import app.util2.Tracker

/** Storage access before a download on Android 10 and older (Tracker asks for it). */
object PermissionHelper {
    fun requestStoragePermission(activity: FragmentActivity, onGranted: () -> Any?, onDenied: () -> Any?) =
        Tracker.request(activity, onGranted, onDenied)
}
