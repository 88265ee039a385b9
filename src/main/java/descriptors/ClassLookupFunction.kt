package descriptors

import names.ClassId

/**
 * Builds the stand-in for what module metadata names but the module lacks: kind 0 a class for a
 * ClassRequest, any other kind a package for a package name.
 */
class ClassLookupFunction(val owner: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? =
        if (kind == 0) (key as ClassRequest).let { MissingClass(it.classId, it.typeParametersCount.firstOrNull() ?: 0) }
        else MissingPackage(key.toString())

    /** A class that is named but absent, with its type parameter count. */
    data class MissingClass(val classId: ClassId, val typeParameterCount: Int) : ClassDescriptor

    /** A package that is named but absent. */
    data class MissingPackage(val name: String)
}
