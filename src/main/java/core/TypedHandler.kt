package core

/** A DAO's insert statement (the Room insertion adapters). */
typealias TypedHandler = binder.ListenerBinder
