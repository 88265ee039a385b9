/*
 * Works out an advertising id, saves it in PrefsStore, and then emits a new AdTracker to the given
 * collector. The id comes from AppInfo first and from the stored "key_ad_id" second. When the id
 * is non-empty, the d0_2.O0 check decides between two paths. One path may store a 32-character
 * form of the id under "key_app_dud". The other replaces the id with a random UUID and copies the
 * old stored id there. Both paths then save the id as "key_ad_id".
 */
package adid

import android.content.Context
import android.text.TextUtils
import app.browser.PrefsStore
import kotlinx.coroutines.flow.FlowCollector
import yl.d0_2

class AdIdFetcher(private val context: Context) {

    suspend fun fetch(collector: FlowCollector<Any?>) {
        var adIdString: String? = null
        try {
            AppInfo.fetchAdInfo(context)
            adIdString = AppInfo.instance.advertisingId
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var result: String? = adIdString
        // A null or empty id, including one left null by the caught exception, falls back to the
        // stored key_ad_id and then to an empty string; with an empty string nothing below is
        // written.
        if (result == null || TextUtils.isEmpty(result)) {
            result = PrefsStore.getString("key_ad_id", null)
            if (result == null) {
                result = ""
            }
        }

        if (!TextUtils.isEmpty(result)) {
            if (d0_2.O0(result, true)) {
                val cached = DeviceIdHelper.getCachedId(context)
                if (!d0_2.O0(cached, false)) {
                    // The 32-character form is stored only when no cached id passes the check;
                    // PrefsStore.putValue takes the value first and the preference name second.
                    val key = DeviceIdHelper.normalizeId(result)
                    try {
                        PrefsStore.putValue(key, "key_app_dud")
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
            } else {
                // Here a fresh UUID replaces the id, and the previously stored key_ad_id is copied
                // to key_app_dud before the save below overwrites it.
                result = java.util.UUID.randomUUID().toString()
                val saved = PrefsStore.getString("key_ad_id", null)
                try {
                    PrefsStore.putValue(saved, "key_app_dud")
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
            try {
                PrefsStore.putValue(result, "key_ad_id")
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        // Reached on every path, even when no id was found or every write failed.
        collector.emit(AdTracker())
    }
}
