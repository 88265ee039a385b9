/*
 * Starts one of four storage-permission flows chosen by kind. Kinds 0 and 1 ask XXPermissions for
 * READ_MEDIA_VIDEO or MANAGE_EXTERNAL_STORAGE, passing that kind and both callbacks to
 * StoragePermissionCallback. Kind 2 and any other value call JsonUtils.prepare, start
 * Tracker.requestStorage with onGranted, then bind a lifecycle check through TrashUtil. That
 * check's StorageResultCallback receives 0 for kind 2 and 1 for all other values.
 */
package app.browser

import androidx.appcompat.app.AppCompatActivity
import app.tracking.Tracker
import app.util.JsonUtils
import com.hjq.permissions.XXPermissions
import com.video.player.easy.downloader.ui.trash.util.TrashUtil

class PermissionRequestAction(
    val kind: Int,
    val activity: AppCompatActivity,
    val onDenied: () -> Unit,
    val onGranted: (Boolean) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                XXPermissions.with(activity)
                    .permission("android.permission.READ_MEDIA_VIDEO")
                    .request(StoragePermissionCallback(0, activity, onDenied, onGranted))
            }

            1 -> {
                XXPermissions.with(activity)
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .request(StoragePermissionCallback(1, activity, onDenied, onGranted))
            }

            2 -> {
                // 绑定页面生命周期，回到本 APP 后再统一处理存储权限结果
                JsonUtils.prepare()
                Tracker.requestStorage(activity, onGranted)
                TrashUtil.bindCheckStorageLifecycle(activity, StorageResultCallback(onGranted, onDenied, 0))
            }

            else -> {
                JsonUtils.prepare()
                Tracker.requestStorage(activity, onGranted)
                TrashUtil.bindCheckStorageLifecycle(activity, StorageResultCallback(onGranted, onDenied, 1))
            }
        }
    }
}
