package app.api

import app.ads2.AfterInitCallback
import http.RequestBody
import mediatype.MediaTypes

/**
 * initialized is volatile so its writes are visible across threads. apiService is built lazily on
 * first access through AfterInitCallback(5).
 */
object ApiClient {
    @Volatile
    var initialized: Boolean = false

    val apiService: ApiService by lazy(AfterInitCallback(5))

    /**
     * This builds a fresh "{}" JSON body on every call.
     */
    fun emptyJsonBody() =
        RequestBody.Companion.create("{}", MediaTypes.parse("application/json; charset=utf-8"))
}
