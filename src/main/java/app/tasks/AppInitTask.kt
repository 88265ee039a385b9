/*
 * Runs delayed background startup for BaseApplication: a remote config fetch, the hold
 * notification, an optional session sync, push and receiver registration, and then a periodic job
 * and a one-time notification worker. The steps run in sequence inside the suspend run, with
 * pauses of one and two seconds, and the IO work moves off the caller's dispatcher.
 */
package app.tasks

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.browser.AdCountdownConfig
import app.notify.NotifyWorker
import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfigSettingsBuilder
import app.browser.ConfigUrlLambda
import app.browser.SessionClock
import app.notify.HoldNotification
import app.notify.HomeKeyReceiver
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.notify.JobSchedulerService
import com.video.player.easy.downloader.receiver.HdFirebaseMessagingService
import com.video.player.easy.downloader.receiver.NetworkReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.HashMap

class AppInitTask(private val app: BaseApplication) {

    suspend fun run() {
        delay(1000)

        // getAndSet(true) lets only the caller that flips the flag from false start a fetch; while
        // the flag stays true, later runs skip this block.
        if (!AdCountdownConfig.fetching.getAndSet(true)) {
            val remote = RemoteConfig.getInstance()
            val settingsBuilder = RemoteConfigSettingsBuilder()
            ConfigUrlLambda(0).invoke(settingsBuilder)
            remote.setConfigSettings(settingsBuilder)

            // Byte array defaults are stored as text, everything else via toString().
            val defaultValues = HashMap<String, String>()
            for (entry in AdCountdownConfig.defaults.entries) {
                val value: Any = entry.value
                if (value is ByteArray) {
                    defaultValues[entry.key as String] = String(value)
                } else {
                    defaultValues[entry.key as String] = value.toString()
                }
            }
            remote.setDefaults(defaultValues)
            // applyRemoteConfig gets the completed task whether the fetch succeeded or failed.
            remote.fetchAndActivate().addOnCompleteListener { AdCountdownConfig.applyRemoteConfig(it) }
        }

        withContext(Dispatchers.IO) {
            HoldNotification.postHoldNotification(false)
        }

        delay(2000)
        // A user id of -1 skips the sync entirely.
        if (SessionClock.userIdFromAuth != -1L) {
            withContext(Dispatchers.IO) {
                SessionClock.syncData()
            }
        }

        val smsReceiver = HdFirebaseMessagingService.sharedState
        HdFirebaseMessagingService.initPush()
        NetworkReceiver.Companion.register(app)
        HomeKeyReceiver.register(app)

        // Any exception from building or scheduling the job is printed, and startup continues to
        // the worker step.
        runCatching {
            val jobInfo = JobInfo.Builder(
                23214,
                ComponentName(com.google.gson.internal.e_2.k(), JobSchedulerService::class.java)
            )
                .setPeriodic(JobInfo.getMinPeriodMillis(), JobInfo.getMinFlexMillis())
                .setPersisted(true)
                .build()

            val scheduler = com.google.gson.internal.e_2.k()
                .getSystemService("jobscheduler") as JobScheduler
            scheduler.schedule(jobInfo)
        }.onFailure { it.printStackTrace() }

        val workConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val workRequest = OneTimeWorkRequest.Builder(NotifyWorker::class.java)
            .setConstraints(workConstraints)
            .addTag("NotifyWorker")
            .build()

        // APPEND chains this request after any pending work with the same unique name instead of
        // replacing it.
        WorkManager.getInstance(app).enqueueUniqueWork(
            "NotifyWorker",
            ExistingWorkPolicy.APPEND,
            workRequest
        )
    }
}
