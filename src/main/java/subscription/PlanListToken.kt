/*
 * Gson type token used to read the stored ArrayList<GoodsItem> plan list.
 */
package subscription

import app.api.GoodsItem
import com.google.gson.reflect.TypeToken as TypeHolder

class PlanListToken : TypeHolder<ArrayList<GoodsItem>>()
