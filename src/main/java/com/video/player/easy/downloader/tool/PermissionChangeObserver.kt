package com.video.player.easy.downloader.tool

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.c_2
import com.google.gson.internal.e_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util2.Tracker
import app.report.EventReporter

/**
 * Runs the pending permission check once, on the first i callback after j.
 */
class PermissionChangeObserver(
    private val fragment: FragmentActivity
) : DefaultLifecycleObserver {

    private var job: Job? = null

    override fun i(owner: LifecycleOwner) {
        if (Tracker.permissionCheckPending) {
            // The flag is cleared first so a repeated i call does nothing.
            Tracker.permissionCheckPending = false
            // Stops the job started in j before reporting the result.
            job?.cancel(null)
            owner.lifecycle.b(this)
            if (Tracker.isPermissionGranted(true)) {
                e_2.g()
                EventReporter.reportEventWithArg("ED_Perm_notice_enable", "design")
                Tracker.onGranted?.invoke()
            } else {
                Tracker.onDenied?.invoke()
            }
        }
    }

    override fun j(owner: LifecycleOwner) {
        // Marks a check as pending so the next i call evaluates the permission.
        Tracker.permissionCheckPending = true
        job = c_2.U(fragment).launch {
            handlePermissionChange(owner)
        }
    }
}
