package adcore

/** Shows and clicks of one ad format, counted per scene. */
class AdTracker(@JvmField val format: String) {
    @JvmField val shows = HashMap<String, Int>()
    @JvmField val clicks = HashMap<String, Int>()

    companion object {
        @JvmStatic fun trackShow(tracker: AdTracker, scene: String) = tracker.shows.merge(scene, 1, Int::plus).let { }
        @JvmStatic fun trackClick(tracker: AdTracker, scene: String) = tracker.clicks.merge(scene, 1, Int::plus).let { }
    }
}

/** The trackers of the ad formats. */
class AdTrackers {
    companion object {
        @JvmField val shared = AdTrackers()
    }

    @JvmField val openAd = AdTracker("open")
    @JvmField val insertAd = AdTracker("insert")
    @JvmField val nativeAd = AdTracker("native")
    @JvmField val bannerAd = AdTracker("banner")
}
