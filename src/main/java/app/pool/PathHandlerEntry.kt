package app.pool

/** A path prefix and the handler that serves it, before the loader is built. */
class PathHandlerEntry(val path: String, val handler: Any)
