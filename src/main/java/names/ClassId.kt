package names

/** A class named by its package and its name inside it, e.g. "kotlin/collections/List". */
data class ClassId(@JvmField val packageName: String, @JvmField val relativeName: String) : Scope
