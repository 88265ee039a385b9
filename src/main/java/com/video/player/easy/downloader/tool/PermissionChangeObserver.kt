package com.video.player.easy.downloader.tool

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.c_2
import com.google.gson.internal.e_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util2.Tracker
import app.report.EventReporter

/**
 * Runs the pending permission check once, on the first onResume after onPause.
 */
class PermissionChangeObserver(
    private val fragment: FragmentActivity
) : DefaultLifecycleObserver {

    private var job: Job? = null

    override fun onResume(owner: LifecycleOwner) {
        if (Tracker.permissionCheckPending) {
            // The flag is cleared first so a repeated onResume does nothing.
            Tracker.permissionCheckPending = false
            // Stops the job started in onPause before reporting the result.
            job?.cancel(null)
            owner.lifecycle.removeObserver(this)
            if (Tracker.isPermissionGranted(true)) {
                e_2.g()
                EventReporter.reportEventWithArg("ED_Perm_notice_enable", "design")
                Tracker.onGranted?.invoke()
            } else {
                Tracker.onDenied?.invoke()
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Marks a check as pending so the next onResume evaluates the permission.
        Tracker.permissionCheckPending = true
        job = c_2.U(fragment).launch {
            handlePermissionChange(owner)
        }
    }

    /**
     * While the user is away (in the settings), checks every half second; once notifications are
     * allowed, brings this screen back to the front.
     */
    private suspend fun handlePermissionChange(owner: LifecycleOwner) {
        repeat(120) {
            delay(500)
            if (Tracker.isPermissionGranted(true)) {
                fragment.startActivity(
                    Intent(fragment, fragment.javaClass).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                )
                return
            }
        }
    }
}
