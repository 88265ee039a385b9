package ki

import mi.CachedDatabase

interface DatabaseHolder {
    val cachedDatabase: CachedDatabase
}

/** A value a provider hands out. */
interface ProviderValue

class ProviderWrapper(val value: Any?) : ProviderValue
