package app.javaclass

/** A Java class that maps to a built-in, by its qualified name. */
interface NamedBuiltIn {
    val fqName: Any
}
