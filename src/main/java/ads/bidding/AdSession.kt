package ads.bidding

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.google.gson.Gson
import config.ConfigBundle
import java.util.Calendar
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.ads.Binding
import ads.model.AdPlacement as AdFormatInfo
import model.AdUnitConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.text.AdSdkConfig
import sdk.UserChannelInfo

/**
 * 广告配置协调器：读取本地或远程配置，并分发等待中的加载请求。
 */
class AdSession {

    val adConfigs = java.util.HashMap<String, AdUnitConfig>()

    val pendingRequests = ConcurrentLinkedQueue<Binding>()
    var configAssetPath = ""
    @Volatile
    var fetching = AtomicBoolean(false)
    var apiService: InitApi? = null

    /**
     * 将配置写入广告单元表，并更新各预加载分组的网络映射。
     */
    fun applyConfig(config: ConfigBundle) {
        val details = config.adUnits
        if (details.isNullOrEmpty()) {
            adConfigs.clear()
            return
        }

        adConfigs.clear()
        val networkNames = java.util.HashMap<String, MutableList<String>>()

        for (detail in details) {
            if (detail == null) continue
            val identifier = detail.adUnitId

            val networks = detail.networks
            if (!networks.isNullOrEmpty()) {
                for (network in networks) {
                    val providerName = network.provider
                    val list = networkNames.getOrPut(providerName) { java.util.ArrayList() }
                    if (!list.contains(identifier)) {
                        list.add(identifier)
                    }
                    network.adUnitId = identifier
                    network.lineItemId = detail.mediationVendorId

                    if (network.vendor == 4) {
                        val savedWoD = RunningAverageStore.getAverage(providerName)
                        if (savedWoD > 1.0E-9) {
                            network.runningAverage = savedWoD
                        }
                        try {
                            AdStatsCache.load(providerName)
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }
                }
            }

            adConfigs[identifier] = detail
        }

        ads.bidding.AdPreloadGroup.BANNER.groups = networkNames
        ads.bidding.AdPreloadGroup.INTERSTITIAL.groups = networkNames
        ads.bidding.AdPreloadGroup.NATIVE.groups = networkNames
        ads.bidding.AdPreloadGroup.REWARDED.groups = networkNames
        ads.bidding.AdPreloadGroup.SPLASH.groups = networkNames
    }

    companion object {
        @JvmStatic
        fun buildConfig(response: AdConfigResponse?): ConfigBundle {
            val result = ConfigBundle(3)
            if (response == null) return result

            val networks = response.config?.networks
            if (networks != null) {
                val details = mutableListOf<AdUnitConfig>()
                for (network in networks) {
                    val placements = mutableListOf<AdFormatInfo>()
                    val placementList = network.placements
                    if (placementList != null) {
                        for (placement in placementList) {
                            val format = when (placement.frequency) {
                                40102 -> 1
                                40103 -> 2
                                else -> 0
                            }
                            val adFormat = AdFormatInfo(
                                placement.name,
                                placement.timeoutMillis,
                                placement.priority,
                                placement.capacity == 1,
                                placement.retryCount == 1,
                                placement.frequency == 110101,
                                format
                            )
                            placements.add(adFormat)
                        }
                    }
                    val detail = AdUnitConfig(
                        network.name,
                        if (network.weight > 0) network.weight else 1,
                        network.id,
                        placements.toList()
                    )
                    details.add(detail)
                }
                result.adUnits = details.toList()
            }

            for (tag in response.config?.tags ?: emptyList()) {
                if (tag.id != 26) continue

                val encryptedText = tag.text
                val plainText = try {
                    val rawBytes = Base64.decode(encryptedText, Base64.DEFAULT)
                    val mySecretKey = "2o0L1KnWhoGv5_k&".toByteArray(Charsets.UTF_8)
                    val secretKey = SecretKeySpec(mySecretKey, "AES")
                    val iv = IvParameterSpec("ZnQj4byyWY29&_E2".toByteArray(Charsets.UTF_8))
                    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                    cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)
                    val stringBytes = cipher.doFinal(rawBytes)
                    String(stringBytes, Charsets.UTF_8)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val parts = plainText?.split("#") ?: emptyList()
                if (parts.size == 2) {
                    val userId = parts[0]
                    val channel = parts[1]
                    AdSdkConfig.userChannel = UserChannelInfo(userId, channel, AdSdkConfig.userChannelTag)
                }
            }

            return result
        }
    }

    fun refresh(context: Context?, silent: Boolean) = fetchRemoteConfig(context, silent)

    fun fetchRemoteConfig(context: Context?, silent: Boolean) {
        if (apiService == null) {
            val loggingInterceptor = HttpLoggingInterceptor(com.monetization.ads.exo.drm.t(2))
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

            val httpClient = OkHttpClient.Builder().apply {
                addInterceptor(SignInterceptor())
                addInterceptor(loggingInterceptor)
                connectTimeout(10, TimeUnit.SECONDS)
                readTimeout(25, TimeUnit.SECONDS)
                writeTimeout(25, TimeUnit.SECONDS)
            }.build()

            val retrofit = Retrofit.Builder()
                .baseUrl(AdSdkConfig.baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
            apiService = retrofit.create(InitApi::class.java)

        }
        if (fetching.compareAndSet(false, true)) {
            try {
                GlobalScope.launch(Dispatchers.IO) { syncConfig(this@AdSession, context, silent) }
            } catch (e: Throwable) {
                fetching.set(false)
            }
        }
    }

    fun loadLocalConfig(context: Context?) {
        val cachedJson = MmkvStore.decodeString("data0") ?: ""
        var parsed: AdConfigResponse? = GsonProvider.gson.fromJson(cachedJson, AdConfigResponse::class.java)
        val hasNetworks = parsed?.config?.networks != null
        if (hasNetworks) {
            applyConfig(buildConfig(parsed))
            return
        }
        if (configAssetPath.isEmpty()) return

        context ?: return

        var stream: java.io.InputStreamReader? = null
        try {
            stream = java.io.InputStreamReader(context.assets.open(configAssetPath))
            parsed = GsonProvider.gson.fromJson(stream, AdConfigResponse::class.java)
            applyConfig(buildConfig(parsed))
        } catch (e: Exception) {
        } finally {
            stream?.close()
        }
    }

    fun loadWithCallback(context: Context?, request: Binding?) {
        synchronized(pendingRequests) {
            if (request != null) {
                pendingRequests.add(request)
            }

            if (adConfigs.isEmpty()) {
                loadLocalConfig(context)
            }

            if (adConfigs.isNotEmpty()) {
                if (com.bumptech.glide.c_2.i.isEmpty() && context != null) {
                    try {
                        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                        if (com.bumptech.glide.c_2.j == 0) {
                            val versionCode = packageInfo.versionCode
                            if (versionCode != 0) {
                                com.bumptech.glide.c_2.j = versionCode
                            }
                        }
                        if (TextUtils.isEmpty(com.bumptech.glide.c_2.i) && !TextUtils.isEmpty(packageInfo.versionName)) {
                            com.bumptech.glide.c_2.i = packageInfo.versionName
                        }
                    } catch (ignored: Throwable) {
                    }
                }

                val currentVersion = com.bumptech.glide.c_2.i ?: ""
                val storedVersion = MmkvStore.decodeString("data1") ?: ""

                val versionChanged = storedVersion != currentVersion

                var timestamp = 0L
                try {
                    val store = MmkvStore.getMmkv()
                    timestamp = store!!.decodeLong("data2", 0L)
                } catch (ignored: Exception) {
                }

                // 版本变化或距上次同步超过 3 小时才重新拉取
                val elapsed = System.currentTimeMillis() - timestamp
                val needSync = versionChanged || elapsed > 10800000L
                if (needSync) {
                    if (AdSdkConfig.staggeredSync && Calendar.getInstance().get(Calendar.MINUTE) == 0) {
                        GlobalScope.launch(Dispatchers.IO) { NativeTimeoutTask(this@AdSession, context).run() }
                    } else {
                        fetchRemoteConfig(context, false)
                    }
                }

                var pending = pendingRequests.poll()
                while (pending != null) {
                    (pending.target.adapter as BaseAdAdapter).tryLoad(pending.enabled, pending.callback)
                    pending = pendingRequests.poll()
                }
            } else {
                fetchRemoteConfig(context, true)
            }
        }
    }
}
