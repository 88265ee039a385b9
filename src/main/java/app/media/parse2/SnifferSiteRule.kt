/*
 * Holds a site rule that Gson fills from the JSON keys type, domain and name. The setters are
 * private, and type cannot be read from outside the class.
 */
package app.media.parse2

import com.google.gson.annotations.SerializedName

class SnifferSiteRule {
    @SerializedName("type")
    private var type: Int? = null

    @SerializedName("domain")
    var domain: String? = null
        private set

    @SerializedName("name")
    var name: String? = null
        private set
}
