/*
 * Gson maps the account_type, id and fcm_token JSON fields onto these nullable values, which stay
 * null when a field is absent.
 */
package app.browser

import com.google.gson.annotations.SerializedName

class AppUser {

    /** 账号类型 */
    @SerializedName("account_type")
    val accountType: Int? = null

    /** 用户id */
    @SerializedName("id")
    val userId: Long? = null

    @SerializedName("fcm_token")
    val fcmToken: String? = null
}
