package app.media

import com.google.gson.annotations.SerializedName

/** The response half of an XHR the page script reports to JsBridge: status, headers and the parsed body. */
class XhrResponseModel<T> {
    @SerializedName("status")
    var status: Int = 0
        private set

    @SerializedName("headers")
    var headers: Map<String, Any?>? = null
        private set

    @SerializedName("body")
    var body: T? = null
        private set
}
