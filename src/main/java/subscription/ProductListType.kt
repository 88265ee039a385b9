package subscription

import app.api.GoodsItem

class ProductListType : jb.a_2<ArrayList<GoodsItem>>()
