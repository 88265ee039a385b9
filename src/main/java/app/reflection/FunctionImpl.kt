package app.reflection

import app.descriptors.ConstructorDescriptor
import app.descriptors.FunctionDescriptor
import app.names.Name

/** The class or package whose members a reflected function is looked up in. */
interface MemberContainer {
    fun constructorDescriptors(): Collection<ConstructorDescriptor>
    fun getFunctions(name: Name): Collection<FunctionDescriptor>
}

/** A reflected function: where it is declared and its JVM signature. */
interface FunctionImpl {
    val container: MemberContainer
    val signature: String
}

class ReflectionError(message: String) : Error(message)

object ReflectionLambdas {
    val memberRenderer: (Any?) -> CharSequence = { it.toString() }
    val entryRenderer: (Map.Entry<*, *>) -> CharSequence = { "${it.key}=${it.value}" }
}

object SignatureMapper {
    fun mapSignature(function: FunctionDescriptor): Name = Name(function.signature)
}
