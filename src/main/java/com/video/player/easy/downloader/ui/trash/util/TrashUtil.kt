/*
 * Runs a storage check once when the user returns to a screen after leaving it. A lifecycle
 * observer does this, and it removes itself after the check or when the screen is destroyed.
 */
package com.video.player.easy.downloader.ui.trash.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.appcompat.app.AppCompatActivity
import app.browser.StorageResultCallback

object TrashUtil {
    /** Checks storage access once, when [activity] resumes after the user has left it (for the settings page). */
    fun bindCheckStorageLifecycle(activity: AppCompatActivity, callback: StorageResultCallback) {
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            // This is set only on a stop, so the resume after the screen's first start does not
            // run the check.
            var left = false
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_STOP) left = true
                if (event == Lifecycle.Event.ON_RESUME && left) {
                    // The observer is removed before the callback, so later resumes never check
                    // again.
                    source.lifecycle.removeObserver(this)
                    callback.check(activity)
                }
                if (event == Lifecycle.Event.ON_DESTROY) source.lifecycle.removeObserver(this)
            }
        })
    }
}
