package modules

import serialization.Serializer
import kotlin.reflect.KClass

/** Serializers looked up by class at run time, each built from the type-argument serializers. */
class SerializerModule(private val contextual: Map<KClass<*>, (List<Serializer<*>>) -> Serializer<*>> = emptyMap()) {
    fun getContextual(kClass: KClass<*>, typeArgumentsSerializers: List<Serializer<*>>): Serializer<*>? =
        contextual[kClass]?.invoke(typeArgumentsSerializers)
}
