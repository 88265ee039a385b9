/*
 * Describes a class whose member scope and constructors are supplied after it is built. The
 * constructor fixes its name, kind, modality and supertypes. memberScope, constructors and
 * primaryConstructor change only through initialize, so callers must call initialize before
 * reading them.
 */
package app.impl

import app.builtins.BuiltInMemberScope
import app.caching.StorageManager
import app.descriptors.ClassDescriptor
import app.descriptors.ClassKind
import app.descriptors.DeclarationDescriptor
import app.descriptors.Modality
import app.names.Name
import app.types.ClassType
import app.types.KotlinType

/** A class built in code rather than read from a class file. */
class ClassDescriptorImpl(
    override val containingDeclaration: DeclarationDescriptor,
    override val name: Name,
    val modality: Modality,
    val kind: ClassKind,
    val supertypes: List<KotlinType>,
    val storageManager: StorageManager
) : ClassDescriptor {
    /**
     * Null until initialize runs, so readers must handle null before then.
     */
    var memberScope: BuiltInMemberScope? = null
        private set
    var constructors: Set<Any?> = emptySet()
        private set
    var primaryConstructor: Any? = null
        private set

    /**
     * Built during construction from this, so ClassType receives the object before initialize has
     * run.
     */
    override val defaultType: KotlinType = ClassType(this)
    /**
     * Always false, so isInlineClass reports false for every instance.
     */
    override val isInline get() = false

    fun initialize(memberScope: BuiltInMemberScope, constructors: Set<Any?>, primaryConstructor: Any?) {
        this.memberScope = memberScope
        this.constructors = constructors
        this.primaryConstructor = primaryConstructor
    }
}
