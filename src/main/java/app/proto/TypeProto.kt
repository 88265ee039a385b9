package app.proto

/** A type entry of serialized metadata with the extensions set on it. */
class TypeProto(val extensions: Set<Any> = emptySet()) {
    fun hasExtension(extension: Any): Boolean = extension in extensions
}
