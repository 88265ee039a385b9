/*
 * Reply data for getPayGoods: the list of goods, null when absent.
 */
package app.api

import com.google.gson.annotations.SerializedName

class GoodsList {
    @SerializedName("items")
    val items: ArrayList<GoodsItem>? = null
}
