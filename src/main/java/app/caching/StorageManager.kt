package app.caching

/** Creates the lazy values and caches of a resolver. */
interface StorageManager
