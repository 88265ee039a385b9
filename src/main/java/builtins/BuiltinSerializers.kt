package builtins

import descriptors.Descriptor
import descriptors.SerialKind
import descriptors.StructureKinds
import jsonformat.JsonFormat
import serialization.Serializer
import kotlin.reflect.KClass

/** Serializers of the built-in classes, by class. */
object BuiltinSerializers {
    @JvmField
    val map: MutableMap<KClass<*>, Serializer<*>> = java.util.concurrent.ConcurrentHashMap()
}

/** A list (variant 0), HashSet (1) or other set (2) of [element] values. */
class CollectionSerializer(val element: Serializer<*>, val variant: Int) : Serializer<Collection<*>>

/** A HashMap (variant 0) or other map (1). */
class MapTypeSerializer(val key: Serializer<*>, val value: Serializer<*>, val variant: Int) : Serializer<Map<*, *>>

/** A Map.Entry (variant 0) or a Pair (1). */
class KeyValueSerializer(val key: Serializer<*>, val value: Serializer<*>, val variant: Int) : Serializer<Any>

class ObjectArraySerializer(val elementClass: KClass<Any>, val element: Serializer<*>) : Serializer<Array<Any?>>

/** The single element of an inline class: the wrapped primitive. */
class InlineElementSerializer(val primitive: Serializer<*>) : Serializer<Any?>

/** An inline class wrapping one primitive value. */
class InlineDescriptor(override val serialName: String, private val element: InlineElementSerializer) : Descriptor {
    override val kind: SerialKind get() = StructureKinds.CLASS
    override val isInline: Boolean get() = true
    override val elementsCount: Int get() = 1

    override fun getElementName(index: Int): String = index.toString()

    override fun getElementIndex(name: String): Int = if (name == "0") 0 else -3

    override fun getElementDescriptor(index: Int): Descriptor =
        element.primitive as? Descriptor ?: throw IllegalArgumentException("$serialName has no element descriptor $index")
}

/** Builds the name-to-index map of the descriptor's elements (case-insensitive names when [mode] is 1). */
class NameMapBuilder(private val mode: Int, private val descriptor: Descriptor, private val json: JsonFormat) : () -> Map<String, Int> {
    override fun invoke(): Map<String, Int> {
        val map = HashMap<String, Int>()
        for (i in 0 until descriptor.elementsCount) {
            val name = descriptor.getElementName(i)
            map[if (mode == 1) name.lowercase() else name] = i
        }
        return map
    }
}
