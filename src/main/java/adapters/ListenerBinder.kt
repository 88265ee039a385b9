package adapters

/** A DAO's insert statement (the Room insertion adapters). */
typealias ListenerBinder = binder.ListenerBinder
