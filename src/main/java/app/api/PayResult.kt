/*
 * Reply to payment and token verification; its result string is private to this class.
 */
package app.api

import com.google.gson.annotations.SerializedName

class PayResult {
    @SerializedName("result")
    private val result: String? = null
}
