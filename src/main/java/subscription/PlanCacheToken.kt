/*
 * Gson type token that captures the generic type ArrayList<GoodsItem>.
 */
package subscription

import app.api.GoodsItem
import com.google.gson.reflect.TypeToken as TypeHolder

class PlanCacheToken : TypeHolder<ArrayList<GoodsItem>>()
