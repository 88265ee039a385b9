/*
 * Describes one purchasable product in the payment goods list, mapped from the server's snake_case
 * keys. Code outside the class can read only the id, month type, discount, recommendation flag and
 * the two display prices. The other fields are private and appear only in toString.
 */
package app.api

import com.google.gson.annotations.SerializedName

class GoodsItem {
    @SerializedName("goods_id")
    val goodsId: String? = null

    @SerializedName("goods_name")
    private var goodsName: String? = null

    @SerializedName("goods_desc")
    private var goodsDesc: String? = null

    @SerializedName("goods_type")
    private var goodsType: Int? = null

    @SerializedName("power_type")
    private var powerType: Int? = null

    @SerializedName("month_type")
    val monthType: Int? = null

    @SerializedName("trial_day")
    private var trialDay: Int? = null

    @SerializedName("currency")
    private var currency: String? = null

    @SerializedName("discount")
    val discount: String? = null

    @SerializedName("original_price")
    private var originalPrice: String? = null

    @SerializedName("actual_price")
    private var actualPrice: String? = null

    /**
     * An Int flag rather than a Boolean, so callers must compare its value; it is null when the
     * key is absent.
     */
    @SerializedName("is_recommend")
    val isRecommend: Int? = null

    /**
     * Both display prices are var, so callers can overwrite the parsed text after decoding.
     */
    @SerializedName("original_price_display")
    var originalPriceDisplay: String? = null

    @SerializedName("actual_price_display")
    var actualPriceDisplay: String? = null

    /**
     * Prints every field under its snake_case key with strings quoted, so a missing string shows
     * as 'null' in quotes.
     */
    override fun toString(): String {
        return "ItemModel(goods_id=$goodsId, goods_name='$goodsName', " +
               "goods_desc='$goodsDesc', goods_type=$goodsType, power_type=$powerType, " +
               "month_type=$monthType, trial_day=$trialDay, currency='$currency', " +
               "discount='$discount', original_price='$originalPrice', " +
               "actual_price='$actualPrice', is_recommend=$isRecommend, " +
               "original_price_display='$originalPriceDisplay', " +
               "actual_price_display='$actualPriceDisplay')"
    }
}
