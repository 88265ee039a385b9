/*
 * Payload of fetchEdgingVideo, whose own data field sits inside ApiResponse.data.
 */
package app.api

import com.google.gson.annotations.SerializedName

class EdgingVideoResponse {
    @SerializedName("data")
    val data: EdgingVideoData? = null
}
