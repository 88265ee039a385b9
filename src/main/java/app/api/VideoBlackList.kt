/*
 * Reply data for fetchVideoBlackList: the listed ParsedVideo items, null if absent.
 */
package app.api

import com.google.gson.annotations.SerializedName

import app.media.parse2.ParsedVideo

class VideoBlackList {
    @SerializedName("items")
    val items: List<ParsedVideo>? = null
}
