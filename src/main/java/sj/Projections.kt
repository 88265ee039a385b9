package sj

/** A type's classifier. */
interface ClassifierHolder {
    fun classifier(): Any?
}

object TypeListMapper {
    /** The classifier's types as a list (none for null). */
    fun map(classifier: Any?): List<Any?> = when (classifier) {
        null -> emptyList()
        is Collection<*> -> classifier.toList()
        else -> listOf(classifier)
    }
}

interface ProjectionSource
interface StarProjectionSource
interface TypeProjectionSource

class ProjectionProvider(val source: ProjectionSource)
class StarProjectionProvider(val source: StarProjectionSource)
class TypeProjectionProvider(val source: TypeProjectionSource)

interface TypeParameterDescriptor {
    val upperBounds: List<Any?>
}

interface TypeParameterDescriptorHolder {
    val descriptor: TypeParameterDescriptor
}

/** A type parameter bound: the bound type, and the parameter it belongs to. */
class TypeParameterImpl(val type: Any?, val owner: Any?)
