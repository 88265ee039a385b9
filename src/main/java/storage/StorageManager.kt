package storage

/** Makes the memoized functions and lazy values of the reflection metadata (kotlin-reflect's storage). */
interface StorageManager
