package app.serialization

import app.reflect.ClassReference
import app.schema.SchemaDescriptor
import app.serializers.Serializer

/** Computes a class's serializer once. */
interface SerializerCache {
    val compute: (ClassReference) -> Any?
}

class CacheEntry(val serializer: Serializer)

interface EnumSerializer {
    val overriddenDescriptor: SchemaDescriptor?
    val values: Array<out Enum<*>>
}

/** The descriptor of an enum: its serial name and its entries in order. */
class EnumDescriptor(val serialName: String, val elementsCount: Int) : SchemaDescriptor {
    val elementNames = ArrayList<String>(elementsCount)
    val optional = ArrayList<Boolean>(elementsCount)

    fun addElement(name: String, isOptional: Boolean) {
        elementNames.add(name)
        optional.add(isOptional)
    }
}
