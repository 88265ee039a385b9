package app.bookmark

import java.io.Serializable

class PlaybackSettings: StatusCoded, Serializable {

    var source: String = ""

    var mode: Int = 0

    var format: String = ""

    var position: Long = 0

    var index: Int = 0

    var duration: Long = 0

    var retryLimit: Int = 3

    /**
     * Defaults to -1 rather than 0, so index 0 is never picked by default.
     */
    var selected: Int = -1

    var title: String = ""
    var description: String = ""

    var label = ""
    var headline: String? = null
    var subtitle: String = ""
    var looping: Boolean = false
    var muted: Boolean = false
    var quality = 0
    var startTime: Long = 0
    var size: Long = 0
    var subscription: SubscriptionManager? = null
    /**
     * Starts at -1, which keeps an unset value apart from a real timestamp of 0.
     */
    var lastPlayed: Long = -1
    var extra: String? = null
    /**
     * A settings object always counts as a single item.
     */
    override fun getCount(): Int {
        return 1
    }


}
