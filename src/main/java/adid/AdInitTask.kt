/*
 * Runs AdIdFetcher.fetch inside a cold flow, hands that flow and Dispatchers.IO to j_2.Z, and
 * collects the returned flow with ResetFlagCollector.instance.
 */
package adid

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow

class AdInitTask(private val context: Context) {

    suspend fun run() {
        val fetcher = AdIdFetcher(context)
        val rawFlow = com.facebook.appevents.j_2.Z(flow<Any?> { fetcher.fetch(this) }, Dispatchers.IO)
        rawFlow.collect(ResetFlagCollector.instance)
    }
}
