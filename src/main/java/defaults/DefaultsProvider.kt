package defaults

/** Supplies default values; the app holds one shared instance. */
class DefaultsProvider

/** Registry of default values; the app holds one shared instance. */
class DefaultsRegistry
