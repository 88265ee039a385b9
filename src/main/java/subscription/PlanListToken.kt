package subscription

import app.api.GoodsItem
import json.TypeHolder

/**
 * Captures ArrayList<GoodsItem> as the type for typed PrefsStore reads.
 */
class PlanListToken : TypeHolder<ArrayList<GoodsItem>>()
