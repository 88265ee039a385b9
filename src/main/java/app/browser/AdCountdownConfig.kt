/*
 * Copies two ad countdown values from remote config into PrefsStore once a fetch task succeeds.
 * When a remote value is missing or not an integer, it falls back to the matching value in
 * defaults.
 */
package app.browser

import app.remoteconfig.RemoteConfig
import com.google.android.gms.tasks.Task
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告倒计时配置的薄封装。
 */
object AdCountdownConfig {
    // 广告倒计时配置 key
    const val k_CONFIG_AD_CD_TIME = "FD_Ad_cd_time"
    const val k_CONFIG_AD_OPEN_CD_TIME = "FD_Ad_Open_CD_Time"

    const val k_PREF_AD_CD_TIME = "FD_Ad_cd_time"
    const val k_PREF_AD_OPEN_CD_TIME = "FD_Ad_Open_CD_Time"

    val defaults: Map<String, Int> = mapOf(
        k_CONFIG_AD_CD_TIME to 40,
        k_CONFIG_AD_OPEN_CD_TIME to 20
    )

    val fetching = AtomicBoolean(false)

    fun applyRemoteConfig(task: Task<*>) {
        // A failed fetch writes nothing, so values stored earlier stay in place.
        if (!task.isSuccessful) return
        val updated = task.result as Boolean?

        val adCd = RemoteConfig.getInstance().getString(k_CONFIG_AD_CD_TIME).toIntOrNull()
        // Non-numeric remote text such as "abc" parses to null, so 40 is stored.
        PrefsStore.putValue(adCd ?: (defaults[k_CONFIG_AD_CD_TIME] ?: 40), k_PREF_AD_CD_TIME)

        val adOpenCd = RemoteConfig.getInstance().getString(k_CONFIG_AD_OPEN_CD_TIME).toIntOrNull()
        PrefsStore.putValue(adOpenCd ?: (defaults[k_CONFIG_AD_OPEN_CD_TIME] ?: 20), k_PREF_AD_OPEN_CD_TIME)
    }
}
