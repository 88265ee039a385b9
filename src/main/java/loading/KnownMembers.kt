package loading

/** The members known by qualified name. */
object KnownMembers {
    val names = HashMap<Any?, Any?>()
}

/** Settings per package name. */
interface PackageSettings {
    val values: Map<*, *>
}
