package permission

import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/** Storage permission before a download on Android 10 and older (API 30+ downloads without it). */
object PermissionHelper {
    fun requestStoragePermission(activity: FragmentActivity, onGranted: () -> Unit, onDenied: () -> Unit) {
        XXPermissions.with(activity)
            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (allGranted) onGranted() else onDenied()
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) = onDenied()
            })
    }
}
