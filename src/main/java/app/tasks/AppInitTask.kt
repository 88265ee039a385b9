package app.tasks

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.util.Log
import androidx.emoji2.text.y_2
import androidx.work.d0_2
import androidx.work.e0_2
import androidx.work.u_2
import app.browser.AdCountdownConfig
import app.browser.ConfigUrlLambda
import app.browser.SessionClock
import app.components.ModeCallback
import app.events.DroppedEventRecorder
import app.notify.HoldNotification
import app.notify.HomeKeyReceiver
import app.utils.ListUtils
import com.google.android.gms.tasks.Tasks
import com.monetization.ads.exo.drm.t
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.notify.JobSchedulerService
import com.video.player.easy.downloader.receiver.HdFirebaseMessagingService
import com.video.player.easy.downloader.receiver.NetworkReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

/**
 * Deferred startup work run in sequence, with pauses of one and then two seconds between stages.
 */
class AppInitTask(private val app: BaseApplication) {

    suspend fun run() {
        delay(1000)

        // getAndSet makes remote config setup run at most once per process. The flag is never
        // reset here.
        if (!AdCountdownConfig.fetching.getAndSet(true)) {
            val remote = za.d_2.b()
            if (remote != null) {
                val settingsBuilder = za.j_2()
                ConfigUrlLambda(0).invoke(settingsBuilder)
                val settings = y_2(settingsBuilder)
                val callResult = com.airbnb.lottie.f_2(5, remote, settings)
                Tasks.call(remote.c, callResult)

                // Byte array defaults are stored as text, everything else via toString().
                val defaultValues = HashMap<String, String>()
                // A key that is not a String throws ClassCastException. Byte arrays are decoded
                // with the default charset, so the bytes of "on" become "on".
                for (entry in AdCountdownConfig.defaults.entries) {
                    val value = entry.value
                    if (value is ByteArray) {
                        defaultValues[entry.key as String] = String(value)
                    } else {
                        defaultValues[entry.key as String] = value.toString()
                    }
                }

                val defaultsConfig = try {
                    ab.e_2(
                        JSONObject(defaultValues),
                        ab.e_2.h,
                        JSONArray(),
                        JSONObject(),
                        0L,
                        JSONArray()
                    )
                } catch (error: JSONException) {
                    // Bad defaults are logged and skipped, and the fetch below still runs.
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", error)
                    Tasks.forResult(null)
                    null
                }

                if (defaultsConfig != null) {
                    remote.f.d(defaultsConfig).onSuccessTask(v9.h_2.INSTANCE, ModeCallback(20))
                }

                val fetchHandler = remote.g
                val metadata = fetchHandler.h
                // Falls back to the default constant when no interval has been stored.
                val minimumFetchInterval = metadata.a.getLong("minimum_fetch_interval_in_seconds", ab.h_2.j)
                // The headers are copied, so adding the fetch-type header leaves fetchHandler.i
                // unchanged.
                val headers = HashMap(fetchHandler.i)
                headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
                val fetchTask = fetchHandler.f.b().continueWithTask(
                    fetchHandler.c,
                    DroppedEventRecorder(fetchHandler, minimumFetchInterval, headers)
                ).onSuccessTask(v9.h_2.INSTANCE, ModeCallback(21)).onSuccessTask(
                    remote.c,
                    za.c_2(remote)
                )
                fetchTask?.addOnCompleteListener(t(2))
            }

            if (remote != null) {
                // Register the update listener and start listening once any listener exists.
                val updateListener = ab.l_2(remote, 1)
                val realtimeHandler = remote.j
                synchronized(realtimeHandler) {
                    (realtimeHandler.a as MutableSet<Any?>).add(updateListener)
                    // The same monitor is entered again; Java monitors are reentrant, so this
                    // cannot deadlock.
                    synchronized(realtimeHandler) {
                        if (!(realtimeHandler.a as Set<*>).isEmpty()) {
                            (realtimeHandler.b as ab.m_2).e(0L)
                        }
                    }
                }
            }
        }

        withContext(Dispatchers.IO) {
            HoldNotification.instance.postHoldNotification(false)
        }

        delay(2000)
        // -1 means no user id, so the session sync is skipped.
        if (SessionClock.getUserIdFromAuth() != -1L) {
            withContext(Dispatchers.IO) {
                syncSessionData()
            }
        }

        val smsReceiver = HdFirebaseMessagingService.sharedState
        com.google.gson.internal.e_2.g()
        NetworkReceiver.Companion.register(app)
        HomeKeyReceiver.pool.register(app)

        // A scheduling failure, such as a persisted job without boot permission, is only printed,
        // and the rest of the startup continues.
        runCatching {
            // Scheduling again with the same fixed id replaces the existing job instead of adding
            // a second one.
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

        // The work needs a connected network.
        val workConstraints = androidx.work.e_2(
            u_2.CONNECTED,
            false,
            false,
            false,
            false,
            -1L,
            -1L,
            ListUtils.toSet(LinkedHashSet<Any>())
        )
        val workRequestBuilder: androidx.work.j0_2 = d0_2(TimeUnit.MINUTES)
        workRequestBuilder.b.j = workConstraints
        workRequestBuilder.c.add("NotifyWorker")
        val workRequest = workRequestBuilder.a() as e0_2

        t4.x_2(
            t4.g0_2.h0(app),
            "NotifyWorker",
            2,
            Collections.singletonList(workRequest)
        ).s()
    }
}
