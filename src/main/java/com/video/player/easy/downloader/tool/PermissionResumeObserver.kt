/*
 * Waits for the activity to leave and return, then checks whether MANAGE_EXTERNAL_STORAGE was
 * granted meanwhile. Only events from that activity count. The first ON_PAUSE sets paused; the
 * next ON_RESUME sets resumeHandled, passes this observer to activity.lifecycle.b and, unless
 * alreadyGranted is set, checks the permission. The Ref wrappers let the caller share these flags.
 */
package com.video.player.easy.downloader.tool

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.internal.e_2
import com.hjq.permissions.XXPermissions
import kotlin.jvm.internal.Ref
import app.util2.Tracker

class PermissionResumeObserver(
    private val activity: AppCompatActivity,
    private val resumeHandled: Ref.BooleanRef,
    private val alreadyGranted: Ref.BooleanRef,
    private val callback: (Boolean) -> Unit
) : LifecycleEventObserver {
    /**
     * Stays false until a pause, so the ON_RESUME replayed when the observer joins an already
     * resumed activity is ignored.
     */
    private var paused = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (source == activity) {
            when {
                !paused && event == Lifecycle.Event.ON_PAUSE -> paused = true
                paused && event == Lifecycle.Event.ON_RESUME -> {
                    resumeHandled.element = true
                    activity.lifecycle.b(this)
                    if (!alreadyGranted.element) {
                        if (XXPermissions.isGranted(e_2.k(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            // Only the first grant notifies the callback
                            if (Tracker.grantCount == 0) {
                                callback(true)
                            }
                            Tracker.grantCount++
                        }
                    }
                }
                event == Lifecycle.Event.ON_DESTROY -> activity.lifecycle.b(this)
            }
        }
    }
}
