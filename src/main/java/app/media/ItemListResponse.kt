/*
 * Gson fills items from the JSON "list" array; items stays null when that key is absent.
 */
package app.media

import com.google.gson.annotations.SerializedName

class ItemListResponse {
    @SerializedName("list")
    var items: List<ItemInfo>? = null
        private set

}
