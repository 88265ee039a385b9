package lazyjava

import com.facebook.d_2
import javastructure.JavaTypeParameter

/** The services of a Java resolver. */
interface ResolverComponents

/** A declaration with annotations. */
interface AnnotatedOwner {
    fun getAnnotations(): Any?
}

/** Resolves the type parameters of one Java declaration. */
interface TypeParameterResolver {
    val context: d_2
    val typeParameters: Map<JavaTypeParameter, Int>
    val containingDeclaration: AnnotatedOwner
    val indexOffset: Int
}

interface AnnotationsHolder {
    val context: Any?
    val owner: Any?
}
