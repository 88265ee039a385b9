package descriptors

/** A class of the reflected module. */
interface ClassDescriptor
