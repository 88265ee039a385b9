/*
 * Gson maps the snake_case JSON keys onto these fields, and thumbnail returns the same value as
 * thumbnailUrl.
 */
package app.media.parse2

import com.google.gson.annotations.SerializedName

class PlaylistInfo {
    @SerializedName("media_id")
    private val mediaId: String? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("thumbnail_url")
    val thumbnailUrl: String? = null

    @SerializedName("video_url")
    val videoUrl: String? = null

    val thumbnail: String? get() = thumbnailUrl
}
