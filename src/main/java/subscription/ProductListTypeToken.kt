/*
 * Gson type token that keeps the ArrayList<GoodsItem> element type for deserialization.
 */
package subscription

import app.api.GoodsItem
import com.google.gson.reflect.TypeToken

class ProductListTypeToken : TypeToken<ArrayList<GoodsItem>>()
