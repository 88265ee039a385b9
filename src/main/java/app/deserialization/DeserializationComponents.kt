package app.deserialization

import app.proto.ClassProto
import app.proto.EntryProto
import app.resolvers.NameResolver

/** Reads the annotations stored with serialized declarations. */
interface AnnotationLoader {
    fun loadClassAnnotations(proto: ClassProto, nameResolver: NameResolver): List<Any?>
    fun loadEntryAnnotations(container: Any?, proto: EntryProto): List<Any?>
}

interface DeserializationComponents {
    val annotationLoader: AnnotationLoader
}

interface DeserializationContext {
    val components: Any?
    val nameResolver: Any?
}

interface MemberDeserializer {
    val context: DeserializationContext
}
