package app.deferred

/** A value computed on first read. */
interface LazyValue<T> {
    val value: T
}
