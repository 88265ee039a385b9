package app.browser

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import app.util2.Tracker

/** The storage check once the user is back from the settings page; [mode] 0 media read access, 1 all-files access. */
class StorageResultCallback(val onGranted: (Boolean) -> Unit, val onDenied: () -> Unit, val mode: Int) {
    fun check(context: Context) {
        if (Tracker.permissionResultCount == 0) {
            if (isGranted(context, mode)) onGranted(true) else onDenied()
        }
        Tracker.permissionResultCount++
    }

    companion object {
        fun isGranted(context: Context, mode: Int): Boolean = when {
            mode == 1 && Build.VERSION.SDK_INT >= 30 -> Environment.isExternalStorageManager()
            Build.VERSION.SDK_INT >= 33 -> ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
            else -> ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }
}

/** Storage access already given runs [onGranted]; else the app's settings page opens to grant it there. */
fun app.util2.Tracker.Companion.requestStorage(activity: androidx.appcompat.app.AppCompatActivity, onGranted: (Boolean) -> Unit) {
    if (StorageResultCallback.isGranted(activity, 0)) {
        onGranted(true)
        return
    }
    activity.startActivity(
        android.content.Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            android.net.Uri.fromParts("package", activity.packageName, null)
        )
    )
}
