package permission

import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.hjq.permissions.XXPermissions
import com.video.player.easy.downloader.app.BaseApplication

object PermissionUtils {
    /** Notifications can be posted: the app's switch is on and, from API 33, the permission granted. */
    fun hasNotificationPermission(@Suppress("UNUSED_PARAMETER") check: Boolean): Boolean {
        val context = BaseApplication.getAppContext()
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return false
        return Build.VERSION.SDK_INT < 33 || XXPermissions.isGranted(context, "android.permission.POST_NOTIFICATIONS")
    }
}
