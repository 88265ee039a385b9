package model

import metadata.NameResolver

object NameUtils {
    /** The name stored at [index] of the resolver's string table. */
    @JvmStatic
    fun getName(resolver: NameResolver, index: Int): String = resolver.getString(index)
}
