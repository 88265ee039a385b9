package ads.bidding

import com.google.gson.Gson

/** The ad layer's Gson. */
object GsonProvider {
    @JvmField val gson = Gson()
}
