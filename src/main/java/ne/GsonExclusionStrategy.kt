package ne

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

/** Keeps Kotlin's property-delegate fields (`x$delegate`, e.g. `by lazy`) out of JSON. */
class GsonExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean = f.name.endsWith("\$delegate")

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
