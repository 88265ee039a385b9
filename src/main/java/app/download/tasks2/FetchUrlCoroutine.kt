/*
 * Submits one URL as an ErrorUrlRequest and runs the returned flow to completion, ignoring its
 * values and any upstream error.
 */
package app.download.tasks2

import app.api.ApiClient
import app.api.ErrorUrlRequest
import com.facebook.appevents.j_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch

internal class FetchUrlCoroutine(
    private val url: String
) {
    suspend fun invokeSuspend() {
        val flow = ApiClient.apiService.submitErrorUrl(ErrorUrlRequest(url))
        val async = j_2.Z(flow, Dispatchers.IO)
        async.catch { }.collect { }
    }
}
