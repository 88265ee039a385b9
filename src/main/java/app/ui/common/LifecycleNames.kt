package app.ui.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** removeObserver, under the short name the dialog callbacks call. */
internal fun Lifecycle.b(observer: LifecycleObserver) = removeObserver(observer)
