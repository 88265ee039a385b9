package subscription

import app.api.GoodsItem
import jb.a_2

/**
 * A named class that fixes a_2's type argument to ArrayList<GoodsItem>.
 */
class GoodsListType : a_2<ArrayList<GoodsItem>>()
