/*
 * Reply data for checkUserPower, wrapping the user's entitlement info.
 */
package app.api

import com.google.gson.annotations.SerializedName

class UserPowerResult {
    @SerializedName("user_power_info")
    val userPowerInfo: UserPowerInfo? = null
}
