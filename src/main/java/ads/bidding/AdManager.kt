package ads.bidding

/** A unit's load coordinator under the name its coroutines give it. */
class AdManager(unitId: String, cache: AdCache2) : AdConfig(unitId, cache) {
    companion object {
        /** Starts a round for [owner], forcing a reload over a cached ad when [force]. */
        @JvmStatic
        suspend fun load(owner: AdManager, force: Boolean) {
            owner.forceLoad = force
            owner.load(null as LoadConfig?)
        }
    }
}
