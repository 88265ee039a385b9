package ads.bidding

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** Sends the win, billing and loss notice URLs of bidding networks (a GET whose answer is ignored). */
object SubscriptionPlan {
    private val client by lazy { OkHttpClient() }

    @JvmStatic fun ping(url: String) {
        val request = try { Request.Builder().url(url).build() } catch (e: IllegalArgumentException) { return }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}
            override fun onResponse(call: Call, response: Response) = response.close()
        })
    }
}
