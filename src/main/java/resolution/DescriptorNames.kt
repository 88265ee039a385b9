package resolution

import descriptors.ClassDescriptor

object DescriptorNames {
    /** The qualified name a class is keyed by. */
    fun getFqName(descriptor: ClassDescriptor): Any = descriptor.toString()
}
