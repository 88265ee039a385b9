package app.util2

import serialization.ClassNode
import serialization.FunctionNode

/** Decides whether a platform function is visible on a class. */
interface ResourceHolderListener {
    fun isAllowed(classDescriptor: ClassNode, functionDescriptor: FunctionNode): Boolean
}
