/*
 * Gson TypeToken that captures ArrayList<GoodsItem> for generic list parsing.
 */
package subscription

import app.api.GoodsItem

class ProductListType : com.google.gson.reflect.TypeToken<ArrayList<GoodsItem>>()
