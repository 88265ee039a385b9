package app.datastore.internal

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** The scope's context, under the name the message loop calls. */
internal fun CoroutineScope.context(): CoroutineContext = coroutineContext

/** Removes [observer], under the name the lifecycle callback calls. */
internal fun androidx.lifecycle.Lifecycle.b(observer: androidx.lifecycle.LifecycleObserver) = removeObserver(observer)
