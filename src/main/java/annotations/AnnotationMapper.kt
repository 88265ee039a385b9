package annotations

import javamodel.JavaAnnotation

/** Maps Java annotations to their Kotlin equivalents. */
object AnnotationMapper {
    /** The annotation as declared on [owner]; [context] resolves its class. */
    fun mapAnnotation(context: Any?, annotation: JavaAnnotation, owner: Any?): Any? = annotation
}
