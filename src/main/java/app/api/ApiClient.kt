/*
 * Holds the app's shared ApiService and an empty JSON body for calls that send no fields.
 */
package app.api

import app.ads2.AfterInitCallback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

object ApiClient {
    @Volatile
    var initialized: Boolean = false

    /**
     * Built on first access from AfterInitCallback(5), then reused for every later read.
     */
    val apiService: ApiService by lazy { AfterInitCallback(5).invoke() as ApiService }

    fun emptyJsonBody() =
        "{}".toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}
