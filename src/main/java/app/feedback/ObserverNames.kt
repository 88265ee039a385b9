package app.feedback

/** A LiveData observer over the feedback callbacks, which return a value the observer drops. */
internal fun Observer(callback: (Any?) -> Any?): androidx.lifecycle.Observer<Any?> =
    androidx.lifecycle.Observer { callback(it) }
