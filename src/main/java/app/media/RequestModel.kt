/*
 * Gson model of a request. Outside code can read content (also under the name body) and method,
 * while equality covers all six fields.
 */
package app.media

import com.google.gson.annotations.SerializedName

class RequestModel {
    @SerializedName("content")
    var content: Any? = null
        private set

    /** The name the parser reads the content under. */
    val body: Any? get() = content

    @SerializedName("contentType")
    private var contentType: String? = null

    /**
     * When the "async" key is absent, the value stays false.
     */
    @SerializedName("async")
    private var isAsync: Boolean = false

    @SerializedName("headers")
    private var headers: Map<String, String>? = null

    @SerializedName("method")
    var method: String? = null
        private set

    @SerializedName("url")
    private var url: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestModel) return false

        if (content != other.content) return false
        if (contentType != other.contentType) return false
        if (this.isAsync != other.isAsync) return false
        // Header maps compare by their entries, so maps holding the same pairs are equal whatever
        // their class.
        if (headers != other.headers) return false
        if (method != other.method) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Every nullable field tolerates null; a null content, contentType, headers, method or url
     * hashes as 0.
     */
    override fun hashCode(): Int {
        var result = content?.hashCode() ?: 0
        result = 31 * result + (contentType?.hashCode() ?: 0)
        // A Boolean hashes to 1231 for true and 1237 for false. With every other field null and
        // async false, the result is 1237*31*31*31 = 36851467.
        result = 31 * result + this.isAsync.hashCode()
        result = 31 * result + (headers?.hashCode() ?: 0)
        result = 31 * result + (method?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "XHRRequestModel(content=$content, contentType=$contentType, async=$isAsync, headers=$headers, method=$method, url=$url)"
    }
}
