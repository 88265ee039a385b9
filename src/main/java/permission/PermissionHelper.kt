package permission

import androidx.fragment.app.FragmentActivity
import app.util2.Tracker
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/** Storage access before a download on Android 10 and older (Tracker asks for it). */
object PermissionHelper {
    fun requestStoragePermission(activity: FragmentActivity, onGranted: () -> Any?, onDenied: () -> Any?) =
        Tracker.request(activity, onGranted, onDenied)

    /** Asks for the device's videos; [onResult] gets whether all were granted, [onDenied] runs on refusal. */
    fun request(activity: FragmentActivity, onResult: (Any) -> Any, onDenied: () -> Any?) {
        XXPermissions.with(activity).permission("android.permission.READ_MEDIA_VIDEO").request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                onResult(allGranted)
            }

            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                onDenied()
            }
        })
    }
}
