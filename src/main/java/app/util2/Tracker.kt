package app.util2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import app.browser.PrefsStore
import app.report.EventReporter
import com.google.gson.internal.e_2
import java.io.File

/**
 * Notification permission checks, file sharing and the app-session clock (the companion); an
 * instance is the callback of a fire-and-forget request (RequestSender), which closes the reply.
 */
class Tracker : okhttp3.Callback {
    override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {}

    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) = response.close()

    companion object {
    /** elapsedRealtime of the last pause in this process, or -1. */
    @JvmField
    var startElapsed = -1L

    /** elapsedRealtime of the last session start in this process, or -1. */
    @JvmField
    var pauseElapsed = -1L

    /** Answers to the storage permission request in this process. */
    @JvmField
    var permissionResultCount = 0

    /** Times the storage permission dialog was turned down. */
    @JvmField
    var dismissCount = 0

    /** Times the notification permission came back granted. */
    @JvmField
    var grantCount = 0

    /** Set while the user is in the system settings for the notification permission. */
    @JvmField
    var permissionCheckPending = false

    /** Run when the notification permission check ends granted / refused. */
    @JvmField
    var onGranted: (() -> Unit)? = null

    @JvmField
    var onDenied: (() -> Unit)? = null

    /**
     * Whether the app may post notifications: the system switch, and from Android 13 the
     * POST_NOTIFICATIONS grant. The callers' flag does not change the answer.
     */
    @JvmStatic
    fun isEnabled(report: Boolean): Boolean {
        val context = e_2.k()
        val granted = Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(
            context, Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        return granted && NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    @JvmStatic
    fun canNotify(report: Boolean) = isEnabled(report)

    @JvmStatic
    fun hasPermission(report: Boolean) = isEnabled(report)

    @JvmStatic
    fun shouldRun(report: Boolean) = isEnabled(report)

    @JvmStatic
    fun isAllowed(report: Boolean) = isEnabled(report)

    @JvmStatic
    fun isPermissionGranted(report: Boolean) = isEnabled(report)

    /** The permissions needed to read and save media on this Android version. */
    private fun storagePermissions(): Array<String> = when {
        Build.VERSION.SDK_INT >= 33 -> arrayOf(
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES
        )
        Build.VERSION.SDK_INT >= 29 -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** Asks for media storage access when missing, then runs [onGranted] or [onDenied]. */
    @JvmStatic
    fun request(activity: FragmentActivity, onGranted: () -> Any?, onDenied: () -> Any?) {
        val needed = storagePermissions()
        if (XXPermissions.isGranted(activity, *needed)) {
            onGranted()
            return
        }
        XXPermissions.with(activity).permission(*needed).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                if (allGranted) onGranted() else onDenied()
            }

            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                onDenied()
            }
        })
    }

    @JvmStatic
    fun requestPermission(activity: FragmentActivity, onGranted: () -> Any?, onDenied: () -> Any?) =
        request(activity, onGranted, onDenied)

    @JvmStatic
    fun perform(activity: FragmentActivity, onGranted: () -> Any?, onDenied: () -> Any?) =
        request(activity, onGranted, onDenied)

    @JvmStatic
    fun runWhenReady(activity: FragmentActivity, onGranted: () -> Any?, onDenied: () -> Any?) =
        request(activity, onGranted, onDenied)

    /** Reports the event [name] with the value [value]. */
    @JvmStatic
    fun track(name: String, value: String?) = EventReporter.reportEventWithArg(name, value)

    /** Shares the files at [paths] through the system chooser; missing files are skipped. */
    @JvmStatic
    fun shareFiles(activity: Activity, paths: List<String>) {
        val uris = ArrayList<Uri>()
        for (path in paths) {
            val file = File(path)
            if (file.exists()) {
                uris.add(FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file))
            }
        }
        if (uris.isEmpty()) return
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        val type = activity.contentResolver.getType(uris[0])
        intent.type = if (uris.size == 1 && type != null) type else "*/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }

    @JvmStatic
    fun handlePaths(activity: Activity, paths: List<String>) = shareFiles(activity, paths)

    /** Stores the start time of the current session. */
    @JvmStatic
    fun saveSessionStart(time: Long) {
        PrefsStore.put(time, "liadukhvkudfhnvkuhbdf")
    }

    /** Reports a session start (type 1) or pause (type 2) with its times in milliseconds. */
    @JvmStatic
    fun trackSession(type: Int, start: Long, total: Long, end: Long, duration: Long) {
        val params = Bundle()
        params.putLong("start", start)
        params.putLong("end", end)
        params.putLong("duration", duration)
        params.putLong("total", total)
        EventReporter.reportEvent(if (type == 1) "session_start" else "session_end", params)
    }
}
}
