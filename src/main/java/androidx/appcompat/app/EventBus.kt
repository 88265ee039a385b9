package androidx.appcompat.app

/** The app's event bus (b_2) by its other name: a channel per event class name. */
object EventBus {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun get(key: String): b_2.Channel<Any?> = b_2.v(key) as b_2.Channel<Any?>
}
