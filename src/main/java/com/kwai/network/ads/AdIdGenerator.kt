/*
 * Builds a per-request track id by joining the configured app id, the ad unit id, a random UUID
 * and a suffix with "#", then Base64-encoding the text.
 */
package com.kwai.network.ads

import android.os.SystemClock
import android.util.Base64
import java.util.UUID

object AdIdGenerator {

    fun generateTrackId(adUnitId: String?): String {
        val data = StringBuilder().apply {
            // A null app id or ad unit id becomes an empty field, so all four "#"-separated slots
            // stay in place.
            append(ServiceProvider.sdkConfig?.appId.orEmpty()).append("#")
            append(adUnitId.orEmpty()).append("#")
            append(UUID.randomUUID()).append("#")
            append(IdSuffix.get())
        }
        return try {
            Base64.encodeToString(data.toString().toByteArray(), Base64.DEFAULT)
        } catch (ex: Exception) {
            ex.printStackTrace()
            SystemClock.elapsedRealtime().toString()
        }
    }
}
