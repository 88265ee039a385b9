package ads.api

/** What a cache or show controller asks of a loaded ad. */
interface AdSource {
    fun isExpired(): Boolean
    fun reportClick()
    fun reportClose()
}
