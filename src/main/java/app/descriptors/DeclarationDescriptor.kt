package app.descriptors

import app.annotations.Annotations
import app.names.Name
import app.types.KotlinType

/** A declaration and the one that holds it (null at the top). */
interface DeclarationDescriptor {
    val name: Name
    val containingDeclaration: DeclarationDescriptor?
}

interface Annotated {
    val annotations: Annotations
}

interface ClassDescriptor : DeclarationDescriptor {
    val defaultType: KotlinType
    val isInline: Boolean
}

interface FunctionDescriptor : DeclarationDescriptor {
    /** The JVM name and descriptor, e.g. "foo(I)V". */
    val signature: String
}

interface ConstructorDescriptor : FunctionDescriptor {
    override val containingDeclaration: ClassDescriptor
    fun isPrimary(): Boolean
}

enum class ClassKind { CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT }

enum class Modality { FINAL, SEALED, OPEN, ABSTRACT }
