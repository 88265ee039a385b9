/*
 * A user's entitlement snapshot from checkUserPower. Only vipFlag can be read outside the class;
 * the expiry, remaining seconds, subscription, trial, lifetime and goods fields are private.
 */
package app.api

import com.google.gson.annotations.SerializedName

class UserPowerInfo {
    @SerializedName("vip_flag")
    val vipFlag: Int? = null

    @SerializedName("vip_expire_time")
    private val vipExpireTime: Long? = null

    @SerializedName("vip_left_second")
    private val vipLeftSecond: Long? = null

    @SerializedName("sub_status")
    private val subStatus: Int? = null

    @SerializedName("try_flag")
    private val tryFlag: Int? = null

    @SerializedName("life_time_flag")
    private val lifeTimeFlag: Int? = null

    @SerializedName("goods_id")
    private val goodsId: String? = null
}
