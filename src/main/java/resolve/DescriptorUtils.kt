/*
 * Finds the module that holds a declaration by following containing declarations outward to the
 * last one, then reads that module's type refiner and built-in types.
 */
package resolve

import checker.DefaultRefiner
import checker.RefinerHolder
import descriptors.DescriptorHolder
import types.SimpleKind

/** The built-in types of a module. */
interface BuiltInsHolder {
    val nothingType: SimpleKind
}

object DescriptorUtils {
    /** The module: the outermost containing declaration. */
    fun getModule(descriptor: DescriptorHolder): DescriptorHolder =
        generateSequence(descriptor) { it.containingDeclaration }.last()

    fun typeRefinerOf(module: DescriptorHolder): RefinerHolder = module as? RefinerHolder ?: DefaultRefiner

    /**
     * Throws ClassCastException when the outermost declaration is not a BuiltInsHolder.
     */
    fun builtInsOf(descriptor: DescriptorHolder): BuiltInsHolder = getModule(descriptor) as BuiltInsHolder
}
