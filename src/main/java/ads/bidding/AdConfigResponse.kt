package ads.bidding

/** The ad config that /shell/dinit serves: the ad units with their network lines, and tagged values. */
class AdConfigResponse {
    var config: Config? = null

    class Config {
        var networks: List<Unit>? = null
        var tags: List<Tag>? = null
    }

    /** One ad unit: [name] its id, [id] the mediation vendor, [placements] its network lines. */
    class Unit {
        var name: String = ""
        var weight: Int = 0
        var id: Int = 0
        var placements: List<Placement>? = null
    }

    /** One network line: [name] the network, [capacity] 1 for bidding, [frequency] the format code. */
    class Placement {
        var name: String = ""
        var timeoutMillis: Long = 10_000L
        var priority: Int = 0
        var capacity: Int = 0
        var retryCount: Int = 0
        var frequency: Int = 0
    }

    class Tag {
        var id: Int = 0
        var text: String = ""
    }
}
