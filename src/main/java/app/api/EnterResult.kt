/*
 * Reply to the enter call, holding the access token and the user; the token defaults to empty and
 * the user to null.
 */
package app.api

import com.google.gson.annotations.SerializedName

import app.browser.AppUser

class EnterResult {
    @SerializedName("access_token")
    var accessToken: String? = ""

    @SerializedName("app_user")
    var appUser: AppUser? = null
}
