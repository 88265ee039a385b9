package config

/** The social apps the download guide has steps for, in tab order. */
object SubscriptionPlan {
    @JvmField
    val PLATFORMS = listOf("TikTok", "X", "Instagram", "Facebook")
}
