package viewcompat

import java.util.WeakHashMap

object ViewCompatMaps {
    /** Per-view data that must not keep the views alive. */
    @JvmField
    val viewMap = WeakHashMap<Any, Any>()
}
