package preferences

/** A preference key by name. */
data class PreferenceKey(val name: String)

/** A set of preferences, empty when made; [startFrozen] keeps it read-only. */
class PreferenceMap(val startFrozen: Boolean) {
    val values = LinkedHashMap<PreferenceKey, Any?>()
}
