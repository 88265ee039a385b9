package app.builtins

import app.caching.StorageManager
import app.descriptors.ClassDescriptor
import app.descriptors.DeclarationDescriptor
import app.lambdas.IndexedLambda
import app.names.Name
import app.types.KotlinType

/** A module: its built-in types. */
interface ModuleHolder : DeclarationDescriptor {
    val builtIns: BuiltInsHolder
    fun findClass(classId: Any): ClassDescriptor?
}

interface BuiltInsHolder {
    val anyType: KotlinType
    fun getBuiltInClassByFqName(fqName: Any): ClassDescriptor
}

/** Makes the Cloneable class of the built-ins. */
interface BuiltInClassFactory {
    val module: ModuleHolder
    val computeContainingDeclaration: (ModuleHolder) -> Any?

    companion object {
        @JvmField val CLASS_NAME: Name = Name.identifier("Cloneable")
        @JvmField val CLASS_ID: Any = "kotlin/Cloneable"
    }
}

/** The (empty) member scope of a built-in class. */
class BuiltInMemberScope(val storageManager: StorageManager, val containingClass: ClassDescriptor)

interface JvmBuiltInsHolder {
    val builtInsModule: ModuleHolder
}

class CustomizerSettings(val ownerModule: ModuleHolder)

/** Adds the JVM members to the built-in classes of [module]; [settingsComputation] gives its settings. */
class BuiltInsCustomizer(
    val module: ModuleHolder,
    val storageManager: StorageManager,
    val settingsComputation: IndexedLambda
) {
    fun settings(): CustomizerSettings = settingsComputation.invoke() as CustomizerSettings
}
