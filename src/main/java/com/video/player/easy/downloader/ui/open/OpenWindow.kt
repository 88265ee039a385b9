package com.video.player.easy.downloader.ui.open

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.WeakHashMap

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
    runOnUiThread { if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) task() else pendingTasks.add(task) }
}
