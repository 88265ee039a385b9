package pm

import net.HttpClient
import okhttp3.OkHttpClient
import session.DatabaseSession
import java.util.concurrent.TimeUnit

/** An HTTP client's settings: [a] the dispatcher, then the connect, read and write timeouts. */
class i0_2 {
    @JvmField var a: DatabaseSession? = null
    private val builder = OkHttpClient.Builder()

    fun b(timeout: Long, unit: TimeUnit) = apply { builder.connectTimeout(timeout, unit) }

    fun c(timeout: Long, unit: TimeUnit) = apply { builder.readTimeout(timeout, unit) }

    fun d(timeout: Long, unit: TimeUnit) = apply { builder.writeTimeout(timeout, unit) }

    fun build(): OkHttpClient = builder.apply { a?.let { dispatcher(it) } }.build()
}

/** An HTTP client built from [settings]. */
class j0_2(settings: i0_2) : HttpClient(settings.build())
