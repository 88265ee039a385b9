package containers

import keys.EntryKey
import types.EntryType

/** Holds entries, each filed under a key and a type. */
interface Container

/** One entry of [container]: its [key] and [type]. */
class ContainerEntry(val container: Container, val key: EntryKey, val type: EntryType)
