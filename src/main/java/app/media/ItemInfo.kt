/*
 * Gson maps JSON keys such as icon_url and desc onto these properties. The private setters leave
 * writes to Gson, and a missing id or name stays an empty string.
 */
package app.media

import com.google.gson.annotations.SerializedName

class ItemInfo {
    @SerializedName("id")
    var id = ""
        private set

    @SerializedName("name")
    var name = ""
        private set

    @SerializedName("icon_url")
    var iconUrl: String? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set

    @SerializedName("desc")
    var description: String? = null
        private set
}
