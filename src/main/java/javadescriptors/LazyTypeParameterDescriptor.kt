package javadescriptors

import javastructure.JavaTypeParameter

/** A Java type parameter, resolved on demand in [context]. */
class LazyTypeParameterDescriptor(
    val context: Any?,
    val typeParameter: JavaTypeParameter,
    val index: Int,
    val containingDeclaration: Any?
)
