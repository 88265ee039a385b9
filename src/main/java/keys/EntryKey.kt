package keys

/** The key an entry is filed under in a containers.Container. */
interface EntryKey
