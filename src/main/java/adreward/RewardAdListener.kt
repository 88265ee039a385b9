package adreward

/** Rewarded-video events the Kwai ad reports to the app. */
interface RewardAdListener {
    fun onRewardEarned()
    fun onAdPlayComplete()
}
