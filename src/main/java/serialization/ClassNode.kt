package serialization

/** A class declaration read from metadata. */
interface ClassNode

/** A function declaration read from metadata. */
interface FunctionNode
