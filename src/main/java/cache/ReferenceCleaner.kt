package cache

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** A weak reference to a resource in use, queued once the resource is collected; [key] names it. */
class ResourceReference(val key: Any, resource: Any, queue: ReferenceQueue<Any>) : WeakReference<Any>(resource, queue)

/** Drops the entries of collected resources from [active] as their references are queued. */
class ReferenceCleaner {
    val referenceQueue = ReferenceQueue<Any>()
    val active = java.util.concurrent.ConcurrentHashMap<Any, ResourceReference>()

    fun track(key: Any, resource: Any) {
        active[key] = ResourceReference(key, resource, referenceQueue)
    }

    fun cleanupReference(ref: ResourceReference) {
        active.remove(ref.key, ref)
    }
}
