package app.feedback

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to a screen's callback; [kind] names the screen. */
class ObserverAdapter(val kind: Int, private val callback: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
