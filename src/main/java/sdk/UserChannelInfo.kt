package sdk

/** The user id and install channel that the ad server sends back (tag 26 of the ad config). */
data class UserChannelInfo(val userId: String, val channel: String, val tag: String)
