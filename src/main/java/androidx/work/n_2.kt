package androidx.work

import androidx.work.impl.utils.futures.SettableFuture

/** A future that a coroutine job completes: [n] holds the result. */
class n_2(@JvmField val n: SettableFuture<Any?>)
