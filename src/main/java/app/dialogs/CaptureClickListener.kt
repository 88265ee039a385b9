/*
 * On click, captures the current fragment's bitmap and launches saveScreenshot in AppScope with it
 * and the current tab's ScreenshotEntry. busy blocks repeat taps: both early exits clear it, while
 * on the launch path it is still set when onClick returns.
 */
package app.dialogs

import android.graphics.Bitmap
import android.view.View
import app.actions.ActionRunner
import app.browser.AppScope
import app.screenshot.saveScreenshot
import app.screenshot.ScreenshotEntry
import app.screenshot.TabNavigator
import com.video.player.easy.downloader.ui.main.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class CaptureClickListener(private val activity: MainActivity) : View.OnClickListener {
    var busy = false

    override fun onClick(v: View?) {
        if (busy) return
        busy = true
        val nextTabId = TabNavigator.nextTabId
        val action = ActionRunner(4, activity, this)

        val fragment = TabNavigator.currentFragment ?: run {
            busy = false
            return
        }

        val bmpRef = Ref.ObjectRef<Bitmap?>()

        val captured = fragment.captureBitmap() ?: run {
            busy = false
            return
        }
        bmpRef.element = captured

        val entryRef = Ref.ObjectRef<ScreenshotEntry?>()
        val tabList = if (TabNavigator.privateMode) TabNavigator.privateTabs else TabNavigator.normalTabs
        // The entry comes from the private or normal list at currentIndex, and the cast throws if
        // that item isn't a ScreenshotEntry.
        entryRef.element = tabList[TabNavigator.currentIndex] as ScreenshotEntry

        AppScope.scope.launch {
            saveScreenshot(bmpRef, entryRef, action)
        }
    }
}
