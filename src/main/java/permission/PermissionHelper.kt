package permission

import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object PermissionHelper {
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
