/*
 * Runs PushStatusSyncJob on AppScope when the job fires, swallows any failure it throws, then
 * reports the job done without asking for a reschedule.
 */
package com.video.player.easy.downloader.notify

import android.app.job.JobParameters
import android.app.job.JobService
import app.browser.AppScope
import app.notify.PushStatusSyncJob
import kotlinx.coroutines.launch

/** Periodic job (scheduled by AppInitTask) that re-posts the resident notification. */
class JobSchedulerService : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean {
        AppScope.launch {
            runCatching { PushStatusSyncJob.run() }
            jobFinished(params, false)
        }
        // true tells the system the work goes on in the coroutine, which must call jobFinished.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean = false
}
