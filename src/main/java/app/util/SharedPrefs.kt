package app.util

import app.builtins.ModuleHolder
import app.common.MissingClasses
import app.descriptors.ClassDescriptor

object SharedPrefs {
    /** The class [classId] as the module sees it, or a stand-in for a class it lacks. */
    fun findClass(module: ModuleHolder, classId: Any, notFound: MissingClasses): ClassDescriptor =
        module.findClass(classId) ?: notFound.getClass(classId)
}
