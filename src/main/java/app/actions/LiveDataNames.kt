package app.actions

import androidx.lifecycle.MutableLiveData

/** setValue, under the short name the merged listeners call. */
@Suppress("UNCHECKED_CAST")
internal fun MutableLiveData<*>.g(value: Any?) {
    (this as MutableLiveData<Any?>).value = value
}
