package web

import android.webkit.GeolocationPermissions
import com.hjq.permissions.OnPermissionCallback

/** Answers a page's location request with the result of the app's location permission request. */
class GeolocationPermissionCallback(
    private val callback: GeolocationPermissions.Callback?,
    private val origin: String?,
    private val kind: Int
) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        callback?.invoke(origin, allGranted, false)
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        callback?.invoke(origin, false, false)
    }
}
