/*
 * Declares the parts of an upload: the backend's read timeout and JSON encoder, the request sent
 * to a URL, and the server's reply.
 */
package transport

import java.io.Writer
import java.net.URL

/** Writes a request body as JSON. */
interface DataEncoder {
    fun encode(body: Any?, writer: Writer)
}

interface TransportBackend {
    val readTimeout: Int
    val dataEncoder: DataEncoder
}

class UploadRequest(val url: URL, val body: Any?, val apiKey: String?)

class UploadResponse(val code: Int, val redirectUrl: URL?, val nextRequestWaitMillis: Long)
