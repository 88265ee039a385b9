package androidx.lifecycle

/** Kind 1: removes [observer] from [lifecycle] when run (posted to the lifecycle's dispatcher). */
class n1_2(val lifecycle: Lifecycle, val observer: LifecycleObserver, val kind: Int) : Runnable {
    override fun run() = lifecycle.removeObserver(observer)
}
