/*
 * Body for verifyGooglePay, built by setting its public fields one by one.
 */
package app.api

import com.google.gson.annotations.SerializedName

class PayRequest {
    @SerializedName("goods_id")
    var goodsId: String? = null

    @SerializedName("order_id")
    var orderId: String? = null

    @SerializedName("pay_token")
    var payToken: String? = null

    @SerializedName("resume_pay")
    var resumePay: Int? = null

    @SerializedName("biz_data")
    private var bizData: String? = null

    /**
     * Sets bizData to the empty string; no other member writes it, so it stays null unless this is
     * called.
     */
    fun clearBizData() {
        this.bizData = ""
    }
}
