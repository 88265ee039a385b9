package ads.bidding

/** A header-bidding endpoint: one request for all slots, one response with a bid per placement. */
interface BidService {
    fun requestBids(request: BidRequest): BidResponse?
}

class BidResponse(private val result: Result?) {
    fun result(): Result? = result

    class Result(private val items: List<Item>?) {
        fun items(): List<Item>? = items
    }

    /** A bid for placement [id]; its state is marked read once taken. */
    class Item(private val id: Long, private val state: State?) {
        fun id(): Long = id

        fun state(): State? = state
    }

    class State(private val info: BidInfo?) {
        var read = false
            private set

        fun info(): BidInfo? = info

        fun markRead() {
            read = true
        }
    }
}

class BidInfo(private val price: Double, private val currency: String) {
    fun getPrice(): Double = price

    fun getCurrency(): String = currency
}

/** The winning bid of a placement and the handler its events go to. */
class BidResult(@JvmField val price: Double, @JvmField val currency: String, @JvmField val handler: com.facebook.internal.g_2)

/** Connection type of the device for the bid request. */
enum class JavaScriptInject { NT_UNKNOWN, NT_NO, NT_ETHERNET, NT_VPN, NT_WIFI, NT_2G, NT_3G, NT_4G, NT_5G }
