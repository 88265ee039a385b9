package app.api

import com.google.gson.annotations.SerializedName

/** The suggested video of a push: texts, the page it opens and its picture. */
class EdgingVideoData {
    @SerializedName("title")
    val title: String? = null
    @SerializedName("content")
    val content: String? = null
    @SerializedName("link_url")
    val linkUrl: String? = null
    @SerializedName("image_url")
    val imageUrl: String? = null
}
