package app.api

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/** Per-call timeouts: kind 0 the app's server calls (5 s), kind 1 fetching a page's media (15 s). */
class AssetAndTimeoutInterceptor(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val seconds = if (kind == 0) 5 else 15
        return chain.withConnectTimeout(seconds, TimeUnit.SECONDS)
            .withReadTimeout(seconds, TimeUnit.SECONDS)
            .withWriteTimeout(seconds, TimeUnit.SECONDS)
            .proceed(chain.request())
    }
}
