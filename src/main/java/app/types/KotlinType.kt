package app.types

import app.descriptors.ClassDescriptor
import app.refinement.TypeRefiner
import app.typemarkers.TypeMarker

interface KotlinType : TypeMarker

interface UnwrappedType : KotlinType {
    fun refine(refiner: TypeRefiner): UnwrappedType
}

/** The type of a class used without arguments. */
class ClassType(val descriptor: ClassDescriptor) : KotlinType

/** A type computed on first use. */
interface LazyType : KotlinType {
    val computation: () -> Any?
}

interface TypeConstructorImpl {
    fun supertypes(): Collection<KotlinType>
}

/** Something that has a type constructor. */
interface TypeConstructorOwner
