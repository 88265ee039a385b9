package app.common

import app.builtins.ModuleHolder
import app.caching.StorageManager
import app.descriptors.ClassDescriptor
import app.descriptors.ClassKind
import app.descriptors.Modality
import app.impl.ClassDescriptorImpl
import app.names.Name

/** Where a layout is shown (the error transformers read it). */
interface Environment

/** The classes a module could not find: each gets an empty final class of that name, made once. */
class MissingClasses(val storageManager: StorageManager, val module: ModuleHolder) {
    private val classes = HashMap<Any, ClassDescriptor>()

    fun getClass(classId: Any): ClassDescriptor = classes.getOrPut(classId) {
        ClassDescriptorImpl(module, Name(classId.toString()), Modality.FINAL, ClassKind.CLASS, emptyList(), storageManager)
    }
}
