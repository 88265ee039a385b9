package app.bookmark.ui

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a default bookmark entry.
 */
data class DefaultBookmarkItem(@SerializedName("start") var start: String, @SerializedName("url") var url: String)
