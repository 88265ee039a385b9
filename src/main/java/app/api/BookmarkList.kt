/*
 * Reply data for the shortcut bookmark fetch: a nullable list of ItemInfo.
 */
package app.api

import com.google.gson.annotations.SerializedName

import app.media.ItemInfo

class BookmarkList {
    @SerializedName("items")
    val items: ArrayList<ItemInfo>? = null
}
