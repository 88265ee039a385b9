/*
 * Holds the ad error codes, a result callback, an event-recording interface and the builder of the
 * body that every ad request carries. buildCommonParams turns the impressions into a JSON array
 * string and adds the track id, app id, mediation type and current time.
 */
package com.kwai.network.ads

import ad.BidRequest
import com.kwai.network.framework.adRequest.info.Impression
import org.json.JSONArray
import org.json.JSONObject

object AdErrors {
    /** Load and show errors reported to the app; the message of an entry may be replaced (ErrorCodeMapper). */
    enum class ErrorType(@JvmField val code: Int, @JvmField var message: String) {
        NO_FILL(40001, "no fill"),
        INVALID_REQUEST(40002, "invalid request"),
        BID_FLOOR_ERROR(40003, "invalid bid floor"),
        REQUEST_TIMES_ERROR(40004, "a loader loads only once"),
        NETWORK_ERROR(10001, "network error"),
        INTERNAL_ERROR(50001, "internal error"),
        UNKNOWN(-1, "unknown error"),
    }
}

typealias ErrorType = AdErrors.ErrorType

fun interface DataCallback<T> {
    fun onResult(data: T)
}

/** Records ad data events (AdRequestDispatcher). */
interface AdEventService {
    fun record(data: Any?, name: String, fill: (JSONObject) -> Unit)
}

/**
 * Returns the receiver itself.
 */
val AdRequestDispatcher.instance: AdRequestDispatcher get() = this

/** The body every ad request carries. */
object ParamsHelper {
    fun buildCommonParams(impressions: List<Impression>, trackId: String, adRequest: BidRequest): Map<String, Any?> {
        val imps = JSONArray()
        for (imp in impressions) {
            // Only the unit id and floor fields are sent; an empty list gives "[]".
            imps.put(JSONObject().put("adUnitId", imp.adUnitId).put("bidFloor", imp.bidFloor).put("bidFloorCur", imp.bidFloorCur))
        }
        return mapOf(
            "trackId" to trackId,
            "impInfo" to imps.toString(),
            "appId" to ServiceProvider.sdkConfig.appId,
            "mediationType" to adRequest.bidParams["knMediationType"],
            "timestamp" to System.currentTimeMillis(),
        )
    }
}
