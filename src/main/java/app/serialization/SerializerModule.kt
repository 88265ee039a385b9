/*
 * Registers twelve classes in pairs, with each pair sharing one handler object, on a builder that
 * is cast to ma.d_2. The remaining overrides delegate d to r5.m_2.b with the reader and scale,
 * return 0L from i, and accept only Long values in l. The companion exposes two distinct
 * instances.
 */
package app.serialization

class SerializerModule : r5.c0, rh.h_2 {
    fun registerTypes(builder: la.a_2) {
        (builder as ma.d_2).apply {
            a(SubscriptionManager::class.java, ValueState)
            a(SubscriptionStore::class.java, ValueState)
            a(CollectContinuation::class.java, BookmarkViewHolder)
            a(ReadStateChange::class.java, BookmarkViewHolder)
            a(SubscriptionPlan::class.java, TabAdapter)
            a(DownloadProgressEvent::class.java, TabAdapter)
            a(LoadingState::class.java, LanguageRegistry)
            a(FailedState::class.java, LanguageRegistry)
            a(Transform::class.java, TransformCodec)
            a(PendingDownload::class.java, TransformCodec)
            a(AdManager::class.java, PriceFormatter)
            a(PriceQuote::class.java, PriceFormatter)
        }
    }

    @Throws(w1.a_2::class)
    override fun d(reader: s5.a_2?, scale: Float): Any {
        return r5.m_2.b(reader, scale)
    }

    override fun i(): Any {
        // The value 0L returned here is a Long, so it passes the check in l below.
        return 0L
    }

    override fun l(value: Any): Boolean {
        return value is Long
    }

    companion object {
        @JvmField
        val instance = SerializerModule()

        /**
         * This is a separate object from instance, not an alias for it.
         */
        @JvmField
        val defaultInstance = SerializerModule()
    }
}
