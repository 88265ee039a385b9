package resolve

/** A declaration looked up by qualified name. */
interface ResolveUrlContinuation {
    val fqName: names.QualifiedName
}
