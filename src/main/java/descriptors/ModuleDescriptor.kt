package descriptors

/** The module whose metadata is being read. */
interface ModuleDescriptor
