package com.video.player.easy.downloader.ui.open

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import util.StatusBarUtils
import java.util.WeakHashMap

/** Lays the start screen out edge to edge, under the status and navigation bars. */
fun Activity.prepareWindow() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
}

/** Whether the activity's theme makes its window translucent. */
fun Activity.isTranslucentTheme(): Boolean {
    val attrs = obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent))
    return try { attrs.getBoolean(0, false) } finally { attrs.recycle() }
}

/** Dark status-bar icons when [light] is true. */
fun Activity.setLightStatusBar(light: Boolean) = StatusBarUtils.setLightStatusBar(window, light)

private val heldTasks = WeakHashMap<OpenActivity, MutableList<() -> Unit>>()

/** Tasks that runOnUi holds back until the screen is resumed. */
val OpenActivity.pendingTasks: MutableList<() -> Unit>
    get() = heldTasks.getOrPut(this) {
        mutableListOf<() -> Unit>().also { list ->
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    val tasks = list.toList()
                    list.clear()
                    tasks.forEach { it() }
                }
            })
        }
    }

/** Runs [task] on the main thread now when the screen is resumed, else on its next resume. */
fun OpenActivity.runOnUi(task: () -> Unit) {
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) runOnUiThread(task) else pendingTasks.add(task)
}
