package app.notify

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/** Background work queued at start (AppInitTask): keeps the resident notification current. */
class NotifyWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        PushSyncCheckJob.run()
        return Result.success()
    }
}
