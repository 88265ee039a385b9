package androidx.appcompat.app

import androidx.lifecycle.Observer

/** The audio player's name for the event bus b_2 and its channel calls. */
object LiveBus {
    @JvmStatic
    fun get(key: String): b_2.Channel<Any> = b_2.v(key)
}

fun <T> b_2.Channel<T>.observeForever(observer: Observer<T>) = b(observer)
fun <T> b_2.Channel<T>.removeObserver(observer: Observer<T>) = g(observer)
