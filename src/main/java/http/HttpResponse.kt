package http

/** A finished HTTP call: status code, message and the parsed body. */
class HttpResponse(val code: Int, val message: String, val body: Any?) {
    fun succeeded(): Boolean = code in 200..299
    override fun toString() = "Response{code=$code, message=$message}"
}

/** A call that ended with a non-2xx status. */
class HttpStatusException(val response: HttpResponse) : RuntimeException("HTTP ${response.code} ${response.message}")
