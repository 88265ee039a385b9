package app.dispatch

/** The observers registered for the shared callback, guarded by [lock]. */
object PriceFormatter {
    val lock = Any()
    val observers = ArrayList<Function1<Any?, Any?>>()
}
