package subscription

import app.api.GoodsItem
import com.google.gson.reflect.TypeToken

/**
 * A named class that fixes TypeToken's type argument to ArrayList<GoodsItem>.
 */
class GoodsListType : TypeToken<ArrayList<GoodsItem>>()
