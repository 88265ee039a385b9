/*
 * Holds dismiss-callback setters for three dialogs, two stateless function objects handed to Java
 * callers through getInstance, and a storage-permission request. requestStorage runs onGranted at
 * once when access is already held. Otherwise it asks through XXPermissions, and its callback
 * object picks which lambda runs.
 */
package app.download.callbacks

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.bookmark.menu.ToolsDialog
import app.dialog2.SingleButtonDialog
import app.dialogs.NoVideoDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import permission.PermissionUtils

fun SingleButtonDialog.setDismissCallback(callback: () -> Unit) { dismissCallback = callback }
fun NoVideoDialog.setOnDismissCallback(callback: () -> Unit) { onDismissCallback = callback }
fun ToolsDialog.setOnDismiss(callback: () -> Unit) { onDismiss = callback }

/** The blocked-site notice closed: nothing more to do. */
object DialogDismissCallbacks : () -> Unit {
    /**
     * Returns the object itself, so Java callers reach the same single instance.
     */
    @JvmStatic fun getInstance() = this
    override fun invoke() = Unit
}

/** Storage access was refused: the user is told the download list needs it. */
object PermissionDeniedCallbacks : () -> Unit {
    @JvmStatic fun getInstance() = this
    override fun invoke() {
        val context = BaseApplication.getAppContext()
        // The application context lets the toast show without an activity, and the app name fills
        // the message's format argument.
        Toast.makeText(context, context.getString(R.string.FD_dialog_permisson_faile_desc_storage, context.getString(R.string.app_name)), Toast.LENGTH_SHORT).show()
    }
}

/** Before API 30: asks for write access to shared storage, then runs [onGranted] or [onDenied]. */
fun PermissionUtils.requestStorage(activity: FragmentActivity, onGranted: () -> Unit, onDenied: () -> Unit) {
    val name = "android.permission.WRITE_EXTERNAL_STORAGE"
    if (XXPermissions.isGranted(activity, name)) return onGranted()
    XXPermissions.with(activity).permission(name).request(object : OnPermissionCallback {
        // When allGranted is false, neither lambda runs here.
        override fun onGranted(permissions: List<String>, allGranted: Boolean) { if (allGranted) onGranted() }
        // Runs onDenied whether or not doNotAskAgain is set.
        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) = onDenied()
    })
}
