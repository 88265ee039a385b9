/*
 * Implements a zero-argument function whose behaviour is picked by the integer kind. Each call
 * either builds and returns a fresh object (ad controllers, an ApiService, a Gson, MMKV, dialogs,
 * fragments, empty lists) or runs one side effect and returns Unit. Persistent state sits outside
 * the class, in DataStoreImpl preferences, EventReporter's registerReported flag and the app
 * coroutine scope. Kinds 19 to 21 build dialogs whose callbacks are new AfterInitCallback
 * instances for kinds 22 to 25 or a QuitFunction, so one kind can lead to another when the user
 * taps.
 */
package app.ads2

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import app.dialogs.BatteryIgnoreDialog
import com.tencent.mmkv.MMKV
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.bookmark.BookmarkFragment
import com.video.player.easy.downloader.ui.bookmark.HistoryFragment
import app.report.EventReporter
import kotlinx.coroutines.launch
import app.browser.PrefsStore as DataStoreImpl
import app.browser.QuitFunction
import app.ads.FullscreenAdController
import app.ads.LayoutAdController
import app.ads.NativeAdLoader
import app.ads.PlacementAdController
import ne.GsonExclusionStrategy
import app.coroutines.CoroutineScopes
import app.api.ApiService
import app.api.AssetAndTimeoutInterceptor
import ads.bidding.SignInterceptor as SignedRequestInterceptor
import app.tasks.CleanupTask
import app.tasks.NetworkPollTask
import app.dialog2.QuitDialog
import app.dialog2.QuitNotifyDialog
import app.download.ItemAddedEvent
import java.util.concurrent.TimeUnit

// Bundles several small factories and callbacks; [kind] selects which one runs.
class AfterInitCallback(val kind: Int) : () -> Any? {
    /**
     * Nothing is cached, so invoking the same kind twice yields two separate controllers, clients
     * or dialogs.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> return FullscreenAdController()
            1 -> return PlacementAdController("YOUR_AD_PLACEMENT_ID_1")
            2 -> return PlacementAdController("YOUR_AD_PLACEMENT_ID_2")
            3 -> return NativeAdLoader()
            4 -> return LayoutAdController()
            5 -> {
                // The client allows 5 seconds each for connect, read and write. OkHttp runs
                // application interceptors in the order they are added, so
                // AssetAndTimeoutInterceptor sees each request before SignedRequestInterceptor
                // does.
                val apiBuilder = retrofit2.Retrofit.Builder()
                apiBuilder.baseUrl(config.ApiConfig.BASE_URL)
                val okHttpClientBuilder = okhttp3.OkHttpClient.Builder()
                val seconds = TimeUnit.SECONDS
                okHttpClientBuilder.connectTimeout(5L, seconds)
                okHttpClientBuilder.readTimeout(5L, seconds)
                okHttpClientBuilder.writeTimeout(5L, seconds)
                okHttpClientBuilder.addInterceptor(AssetAndTimeoutInterceptor(0))
                okHttpClientBuilder.addInterceptor(SignedRequestInterceptor())
                apiBuilder.client(okHttpClientBuilder.build())
                val logging = ln.a_2()
                apiBuilder.addCallAdapterFactory(logging)
                // This is a plain Gson and not the one with the exclusion strategy that kind 16
                // builds.
                apiBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(com.google.gson.Gson()))
                return apiBuilder.build().create(ApiService::class.java)
            }
            6 -> {
                // launch returns at once, so the caller gets Unit while the task is still pending
                // on the app scope; kind 7 works the same way.
                CoroutineScopes.appScope().launch { CleanupTask().run() }
                return Unit
            }
            7 -> {
                CoroutineScopes.appScope().launch { NetworkPollTask().run() }
                return Unit
            }
            // Returns a Boolean that is true only when the stored int is above zero; a missing key
            // reads as 0 and gives false.
            8 -> return DataStoreImpl.getInt("WisqCNYCNg", 0) > 0
            9 -> {
                EventReporter.reportEvent("ED_Wifi_popup_cancel", null)
                return Unit
            }
            10 -> {
                EventReporter.reportEvent("ED_Wifi_popup_cancel", null)
                return Unit
            }
            11 -> {
                EventReporter.registerReported = true
                // Both the in-memory flag and the stored value become true; put takes the value
                // first and the key second.
                DataStoreImpl.put(EventReporter.registerReported, "KEY_REGIST_REPORTED")
                return Unit
            }
            12 -> {
                EventReporter.reportLaunch()
                return Unit
            }
            13 -> return ArrayList<Any>()
            14 -> {
                // -1 marks "not stored yet"; a stored time is returned without querying
                // PackageManager.
                var installTime = DataStoreImpl.getLong("first_install_time", -1L)
                if (installTime == -1L) {
                    val context: Context = com.google.gson.internal.e_2.k()
                    installTime = try {
                        (if (Build.VERSION.SDK_INT >= 28) {
                            context.packageManager.getPackageInfo(context.packageName, 128)
                        } else {
                            context.packageManager.getPackageInfo(context.packageName, 0)
                        }).firstInstallTime
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        -1L
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        -1L
                    }
                    // Only a real time is persisted, so after a failed lookup the caller gets -1
                    // and the next call tries PackageManager again.
                    if (installTime != -1L) {
                        DataStoreImpl.put(installTime, "first_install_time")
                    }
                }
                return installTime
            }
            15 -> return MMKV.defaultMMKV()
            16 -> {
                // Registers the strategy for both serialization and deserialization.
                val gsonBuilder = com.google.gson.GsonBuilder()
                val strategy = GsonExclusionStrategy()
                gsonBuilder.setExclusionStrategies(strategy)
                return gsonBuilder.create()
            }
            17 -> {
                // Increments the stored counter by one, starting from 0 when absent; a stored 2
                // becomes 3.
                DataStoreImpl.put(DataStoreImpl.getInt("pref_show_notification_guide_times", 0) + 1, "pref_show_notification_guide_times")
                return Unit
            }
            18 -> return Unit
            19 -> {
                // When fired, the option callback runs kind 24, which reports the enable event
                // with "quit_popup"; cancel runs kind 25, which does nothing; dismissal runs
                // QuitFunction.
                return QuitNotifyDialog().apply {
                    onOptionClick = { AfterInitCallback(24)() }
                    onCancelAction = { AfterInitCallback(25)() }
                    onDismissed = QuitFunction()
                }
            }
            20 -> {
                // Confirm runs kind 22, which reports the battery guide event; cancel runs kind
                // 23, which does nothing; the neutral action runs QuitFunction.
                return BatteryIgnoreDialog().apply {
                    onConfirm = { AfterInitCallback(22)() }
                    onCancel = { AfterInitCallback(23)() }
                    onNeutral = QuitFunction()
                }
            }
            21 -> {
                return QuitDialog().apply {
                    onConfirm = QuitFunction()
                }
            }
            22 -> {
                EventReporter.reportEvent("ED_Battery_guide_opened", null)
                return Unit
            }
            23 -> return Unit
            24 -> {
                EventReporter.reportEventWithArg("ED_Perm_notice_enable", "quit_popup")
                return Unit
            }
            25 -> return Unit
            26 -> return ArrayList<Any>()
            27 -> return BookmarkFragment()
            28 -> return HistoryFragment()
            else -> {
                // Every kind outside 0 to 28 lands here, negative values included.
                androidx.appcompat.app.b_2.v(ItemAddedEvent::class.java.name).e(ItemAddedEvent())
                showToast(R.string.FD_toast_added6)
                return Unit
            }
        }
    }

    // Shows a short toast; failures while showing it are ignored.
    private fun showToast(resId: Int) {
        // The Application serves as the context, so the toast needs no activity.
        val application: Application = com.google.gson.internal.e_2.k()
        try {
            Toast.makeText(application, resId, Toast.LENGTH_SHORT).show()
        } catch (e: Throwable) {
        }
    }
}
