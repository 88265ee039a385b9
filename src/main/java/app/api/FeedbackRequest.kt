/*
 * Feedback body whose content comes from the constructor; images stay null and email stays empty,
 * because no member here sets them.
 */
package app.api

import com.google.gson.annotations.SerializedName

class FeedbackRequest(@SerializedName("content") private var content: String) {
    @SerializedName("images")
    private var images: Array<String>? = null

    @SerializedName("email")
    private var email: String = ""
}
