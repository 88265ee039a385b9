/*
 * Gson model of a response whose typed content can be read from outside; content type, headers and
 * status stay private, yet all of them still count in equals and hashCode.
 */
package app.media

import com.google.gson.annotations.SerializedName

data class XHRResponseModel<T>(
    @SerializedName("content")
    val content: T?,
    @SerializedName("contentType")
    private val contentType: String?,
    @SerializedName("headers")
    private val headers: Map<String, String>?,
    @SerializedName("status")
    private val status: Int
) {
    /** The name the parser reads the content under. */
    val body: T? get() = content
}
