package file.types

/** Base of the extension groups that are no media (archives, documents). */
open class ExtensionSubgroup(val kind: Int)
