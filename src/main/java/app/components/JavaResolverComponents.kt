package app.components

import app.annotations.Annotations
import app.qualifiers.DefaultQualifiers

/** Merges the default nullability qualifiers with those of annotations. */
interface QualifierResolver {
    fun mergeDefaultQualifiers(defaults: DefaultQualifiers, annotations: Annotations): DefaultQualifiers
}

/** The services a Java-class resolver is built from; passed on as they are. */
class JavaResolverComponents(
    val storageManager: Any?,
    val finder: Any?,
    val kotlinClassFinder: Any?,
    val deserializedDescriptorResolver: Any?,
    val signaturePropagator: Any?,
    val errorReporter: Any?,
    val propertyInitializerEvaluator: Any?,
    val samConversionResolver: Any?,
    val sourceElementFactory: Any?,
    val moduleClassResolver: Any?,
    val packagePartProvider: Any?,
    val supertypeLoopChecker: Any?,
    val lookupTracker: Any?,
    val module: Any?,
    val reflectionTypes: Any?,
    val qualifierResolver: QualifierResolver,
    val typeEnhancementSettings: Any?,
    val signatureEnhancement: Any?,
    val classesTracker: Any?,
    val typeCheckerSettings: Any?,
    val typeEnhancementState: Any?,
    val moduleResolver: Any?
)

/** Resolves the type parameters of Java declarations. */
interface TypeParameterResolver

interface JavaPackageProvider {
    val context: com.facebook.d_2
}
