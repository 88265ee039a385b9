package detector

/**
 * Sites where downloads are blocked: host keywords and, at the same index, the name shown for
 * each. Readers and writers hold [lock] while they scan or replace the lists.
 */
object JavaScriptInject {
    @JvmField val lock = Any()
    @JvmField val blockedKeywords = ArrayList<String>()
    @JvmField val blockedNames = ArrayList<String>()
}
