/*
 * Waits for all-files storage access, checking before and after each two-second delay, and reopens
 * the caller's own activity when access appears while no permission result has been handled yet.
 */
package app.browser

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.hjq.permissions.XXPermissions
import com.video.player.easy.downloader.app.BaseApplication
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import app.util2.Tracker
import ui.ErrorLogger

// Polls every 2 s until all-files access is granted, then brings the activity back to the front.
internal suspend fun retryPermission(has:Ref.BooleanRef, activity:AppCompatActivity, flag:Ref.BooleanRef){
    while (true) {
        // Setting has from elsewhere stops the polling; apart from the grant check, the loop has
        // no other exit.
        if (has.element)  break
        val app = BaseApplication
        val mInstance = app.appContext()
        if (XXPermissions.isGranted(mInstance, "android.permission.MANAGE_EXTERNAL_STORAGE")) break
        delay(2000)
        if (XXPermissions.isGranted(app.appContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            try {
                val i = Tracker.permissionResultCount
                if (i == 0) {
                    val it = Intent(activity, activity::class.java)
                    it.addFlags(603979776)
                    activity.startActivity(it)
                    // flag tells the caller that the activity was relaunched; the next pass sees
                    // the grant and exits.
                    flag.element = true
                }
            } catch (xe: Exception) {
                ErrorLogger.report(xe)
            }
        }
    }
}
