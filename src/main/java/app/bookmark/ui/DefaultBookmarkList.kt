/*
 * Gson model holding default bookmark items grouped under string keys in the JSON field map.
 */
package app.bookmark.ui

import com.google.gson.annotations.SerializedName

data class DefaultBookmarkList(
    @SerializedName("map")
    val map: Map<String, List<DefaultBookmarkItem>>
)
