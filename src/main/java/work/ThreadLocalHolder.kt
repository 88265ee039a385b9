package work

import java.util.concurrent.atomic.AtomicReference
import threads.ThreadIdMap

/** A thread-local value kept as a ThreadIdMap in map, starting empty; kind is held as given. */
class ThreadLocalHolder(@JvmField val kind: Int) {
    @JvmField
    val map = AtomicReference<Any?>(ThreadIdMap(0, LongArray(0), arrayOfNulls(0)))
}
