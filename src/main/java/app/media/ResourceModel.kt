/*
 * Gson model that ties a location, a request and a response carrying payload type T together with
 * a duration and a type string. equals, hashCode and toString cover all five fields.
 */
package app.media

import com.google.gson.annotations.SerializedName

class ResourceModel<T> {
    @SerializedName("location")
    var location: LocationModel? = null
        private set

    @SerializedName("request")
    var request: RequestModel? = null
        private set

    @SerializedName("response")
    var response: XHRResponseModel<T>? = null
        private set

    @SerializedName("duration")
    private var duration: Int = 0

    @SerializedName("type")
    private var type: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Type arguments are erased, so a ResourceModel<A> and a ResourceModel<B> with equal
        // fields compare equal.
        if (other !is ResourceModel<*>) return false

        if (location != other.location) return false
        if (request != other.request) return false
        if (response != other.response) return false
        if (duration != other.duration) return false
        if (type != other.type) return false

        return true
    }

    /**
     * A null location, request, response or type hashes as zero; duration is a primitive and
     * always hashes.
     */
    override fun hashCode(): Int {
        var result = location?.hashCode() ?: 0
        result = 31 * result + (request?.hashCode() ?: 0)
        result = 31 * result + (response?.hashCode() ?: 0)
        // An Int hashes to itself. With every other field null and duration 5, the result is 31*5
        // = 155.
        result = 31 * result + duration.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "XHRResourceModel(location=$location, request=$request, response=$response, duration=$duration, type=$type)"
    }
}
