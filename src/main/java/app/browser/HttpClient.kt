package app.browser

import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/** The detectors' HTTP calls: the URL reached after redirects, its headers, body and code. */
object HttpClient {
    class Response(val url: String, val headers: Map<String, List<String>>, val body: String, val code: Int) {
        val finalUrl: String get() = url
        val status: Int get() = code
        operator fun component1() = url
        operator fun component2() = headers
    }

    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()

    @JvmStatic
    fun getClient() = client

    /** GET url with the given request headers; withBody false leaves the body unread. */
    @JvmStatic
    @JvmOverloads
    fun fetch(url: String, headers: Map<String, *>? = null, withBody: Boolean = true): Response {
        val builder = Request.Builder().url(url)
        headers?.forEach { (k, v) -> if (v != null) builder.header(k, v.toString()) }
        client.newCall(builder.build()).execute().use { r ->
            return Response(r.request.url.toString(), r.headers.toMultimap().mapKeys { (k, _) -> canonical(k) },
                if (withBody) r.body?.string() ?: "" else "", r.code)
        }
    }

    // OkHttp gives lower-case names; callers look up "Content-Type", "Content-Length".
    private fun canonical(name: String) = name.split('-').joinToString("-") { it.replaceFirstChar(Char::uppercaseChar) }

    fun fetchWithHeaders(url: String, headers: Map<String, *>) = fetch(url, headers)
    fun get(url: String) = fetch(url)
    fun get(url: String, headers: Map<String, *>?) = fetch(url, headers)
    fun get(url: String, referer: String?) = fetch(url, referer?.let { mapOf("Referer" to it) })

    /** Only the final URL and headers. */
    fun probe(url: String) = fetch(url, null, false)
    fun resolve(url: String) = probe(url)
    fun requestInfo(url: String) = probe(url)
    fun requestInfoWithHeaders(url: String, headers: Map<String, *>) = fetch(url, headers, false)

    /** The page of videoId on the host that shows it. */
    fun fetchResponse(videoId: String, hostUrl: String) =
        fetch(UrlUtils.resolveUrl(hostUrl, videoId), mapOf("Referer" to hostUrl))
}
