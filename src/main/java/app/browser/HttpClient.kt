package app.browser

import network.NetworkClient
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The detectors' HTTP calls: the URL reached after redirects, its headers, body and code. */
object HttpClient {
    class Response(val url: String, val headers: Map<String, List<String>>, val body: String, val code: Int) {
        val finalUrl: String get() = url
        val status: Int get() = code
        operator fun component1() = url
        operator fun component2() = headers
    }

    @JvmField
    val client: NetworkClient = NetworkClient(OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS))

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

    /** The file name the server gives for [url]: its Content-Disposition name, else the last path segment. */
    @JvmStatic
    suspend fun loadName(url: String?, client: NetworkClient?): String? = withContext(Dispatchers.IO) {
        if (url == null) return@withContext null
        (client ?: this@HttpClient.client).newCall(Request.Builder().url(url).head().build()).execute().use { r ->
            r.header("Content-Disposition")?.let { Regex("filename\\*?=\"?(?:UTF-8'')?([^\";]+)").find(it)?.groupValues?.get(1) }
                ?: r.request.url.pathSegments.lastOrNull { it.isNotEmpty() }
        }
    }

    /** Saves [url] into [file], going on from its end when [resume]; the file once the server answered 2xx, else null. */
    @JvmStatic
    suspend fun loadFile(url: String?, file: File?, resume: Boolean): File? = withContext(Dispatchers.IO) {
        if (url == null || file == null) return@withContext null
        val builder = Request.Builder().url(url)
        val from = if (resume && file.exists()) file.length() else 0L
        if (from > 0) builder.header("Range", "bytes=$from-")
        client.newCall(builder.build()).execute().use { r ->
            if (!r.isSuccessful) return@use null
            // A server that ignores the range sends the whole file again.
            java.io.FileOutputStream(file, from > 0 && r.code == 206).use { out -> r.body?.byteStream()?.copyTo(out) }
            file
        }
    }
}
